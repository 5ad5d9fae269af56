/*
 * Null-safe emptiness checks and number parsing that returns the caller's default instead of
 * throwing.
 */
package cn.talrator.utils.app;

public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * The number in text, surrounding spaces ignored; defValue when text is null or not a whole
     * number in int range.
     */
    public static int toInt(String text, int defValue) {
        if (text == null) {
            return defValue;
        }
        try {
            // trim removes characters up to U+0020 at both ends; "2147483648" or "1.5" still
            // throws and falls back to defValue.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static long toLong(String text, long defValue) {
        if (text == null) {
            return defValue;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static double toDouble(String text, double defValue) {
        if (text == null) {
            return defValue;
        }
        try {
            // Double.parseDouble accepts forms such as "NaN", "1e3" or "1.5f", so these come back
            // as numbers rather than defValue.
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
