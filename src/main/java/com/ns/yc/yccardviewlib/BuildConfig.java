package com.ns.yc.yccardviewlib;

/**
 * 自动生成的BuildConfig文件用于配置构建时的变量。
 * 这个类包含了应用程序构建时所需的常量，比如包名、构建类型以及调试模式状态。
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true"); // 应用程序是否处于调试模式
  public static final String LIBRARY_PACKAGE_NAME = "com.ns.yc.yccardviewlib"; // 应用程序的包名
  public static final String BUILD_TYPE = "debug"; // 构建类型，如debug或release
}
