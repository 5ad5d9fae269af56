package com.welverex.ykf;

/**
 * 自动生成的BuildConfig文件用于配置应用程序的构建信息。
 * <p>
 * 此类通常由构建系统自动生成，包含构建时的常量，如应用程序ID、版本名称和版本代码等。
 * </p>
 */
public final class BuildConfig {
    /** 判断是否为调试模式 */
    public static final boolean DEBUG = false;

    /** 应用程序ID */
    public static final String APPLICATION_ID = "com.welverex.ykf";

    /** Bugly 应用ID */
    public static final String BUGGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    /** 构建类型，例如调试型或发布型 */
    public static final String BUILD_TYPE = "release";

    /** 版本名称 */
    public static final String VERSION_NAME = "1.3.19";

    /** 版本代码 */
    public static final int VERSION_CODE = 24011916;

    /** 构建风味，例如在线或离线 */
    public static final String FLAVOR = "online";

    /** 接口请求基础地址 */
    public static final String HTTP_BASE = "https://app.example/";

    /** 录音播放基础地址 */
    public static final String VOICE_BASE = "https://record.example:4143/ykfRecord?url=";
}
