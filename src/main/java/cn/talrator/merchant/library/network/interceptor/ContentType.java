/*
 * Classifies OkHttp media types for the interceptors. notParseable flags binary downloads (APK,
 * generic stream, PNG, JPG, JPEG) whose bodies must stay unread as text. isParseable flags textual
 * types: any text type, plus JSON, form, HTML and XML subtypes. Both return false for a null type.
 */
package cn.talrator.merchant.library.network.interceptor;

import okhttp3.MediaType;

/**
 * content type
 */

public class ContentType {

    private static final String APK_CONTENT_TYPE = "application/vnd.android.package-archive";
    private static final String STREAM_CONTENT_TYPE = "application/octet-stream";
    private static final String PNG_CONTENT_TYPE = "image/png";
    private static final String JPG_CONTENT_TYPE = "image/jpg";
    private static final String JPEG_CONTENT_TYPE = "image/jpeg";


    /**
     * Any "text" top-level type qualifies on its own. Otherwise the subtype decides, so
     * "application/problem+json" and "application/xhtml+xml" both return true.
     */
    public static boolean isParseable(MediaType mediaType) {
        if (mediaType == null || mediaType.type() == null) return false;
        return isText(mediaType) || isPlain(mediaType)
                || isJson(mediaType) || isForm(mediaType)
                || isHtml(mediaType) || isXml(mediaType);
    }

    /**
     * 是否需要格式化数据true不需要 false需要
     */
    public static boolean notParseable(MediaType mediaType) {
        // Null yields false, so an untyped body is treated as readable and logged.
        if (mediaType == null || mediaType.type() == null) return false;
        // Matches by substring on the full type string, so "image/png; charset=binary" still
        // counts as binary.
        String str = mediaType.toString();
        if(str.contains(APK_CONTENT_TYPE)){
            return true;
        }else if(str.contains(STREAM_CONTENT_TYPE)){
            return true;
        }else if(str.contains(PNG_CONTENT_TYPE)){
            return true;
        }else if(str.contains(JPG_CONTENT_TYPE)){
            return true;
        }else if(str.contains(JPEG_CONTENT_TYPE)){
            return true;
        }
        return false;
    }


    private static boolean isText(MediaType mediaType) {
        if (mediaType != null && mediaType.type() != null) {
            // Exact match on the top-level type: "text/csv" qualifies, "application/text" does
            // not.
            return "text".equals(mediaType.type());
        }
        return false;
    }

    private static boolean isPlain(MediaType mediaType) {
        if (mediaType != null && mediaType.subtype() != null) {
            String subtype = mediaType.subtype();
            // Lowercasing before the substring test makes "Plain" and "PLAIN" match alike; the
            // other helpers do the same.
            subtype = subtype.toLowerCase();
            return subtype.contains("plain");
        }
        return false;
    }

    private static boolean isJson(MediaType mediaType) {
        if (mediaType != null && mediaType.subtype() != null) {
            String subtype = mediaType.subtype();
            subtype = subtype.toLowerCase();
            return subtype.contains("json");
        }
        return false;
    }

    private static boolean isXml(MediaType mediaType) {
        if (mediaType != null && mediaType.subtype() != null) {
            String subtype = mediaType.subtype();
            subtype = subtype.toLowerCase();
            return subtype.contains("xml");
        }
        return false;
    }

    private static boolean isHtml(MediaType mediaType) {
        if (mediaType != null && mediaType.subtype() != null) {
            String subtype = mediaType.subtype();
            subtype = subtype.toLowerCase();
            return subtype.contains("html");
        }
        return false;
    }

    private static boolean isForm(MediaType mediaType) {
        if (mediaType != null && mediaType.subtype() != null) {
            String subtype = mediaType.subtype();
            subtype = subtype.toLowerCase();
            // Matches only URL-encoded forms; "multipart/form-data" is not treated as parseable.
            return subtype.contains("x-www-form-urlencoded");
        }
        return false;
    }
}
