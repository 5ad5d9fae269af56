package cn.talrator.merchant.library;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The stored login, in one SharedPreferences file. Strings and booleans are kept as they are; any
 * other value is kept as its Gson JSON.
 */
public class LoginPreferences {
    private static final String NAME = "login_preferences";
    private static final String ACCESS_TOKEN = "accessToken";
    private static LoginPreferences instance;

    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    private LoginPreferences(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized LoginPreferences getPreferences() {
        if (instance == null) {
            instance = new LoginPreferences(MyApplication.getInstance());
        }
        return instance;
    }

    public String getAccessToken() {
        return getString(ACCESS_TOKEN);
    }

    public void setAccessToken(String accessToken) {
        putValue(ACCESS_TOKEN, accessToken);
    }

    /**
     * A null value removes the key.
     */
    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, gson.toJson(value));
        }
        editor.apply();
    }

    /**
     * "" when the key is absent.
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    /**
     * Reads the key as the type of defValue, which is returned when the key is absent.
     */
    public Object getValue(String key, Object defValue) {
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        }
        if (defValue instanceof Number) {
            String json = sp.getString(key, null);
            return json == null ? defValue : gson.fromJson(json, defValue.getClass());
        }
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }

    /**
     * The value stored by putValue as JSON, or null when absent.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        String json = sp.getString(key, null);
        return json == null ? null : gson.fromJson(json, clazz);
    }
}
