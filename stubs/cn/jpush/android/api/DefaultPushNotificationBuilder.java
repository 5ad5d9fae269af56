// Stand-in for the JPush client SDK's notification style base type (no registry serves the Android
// SDK): what JPushInterface.setPushNotificationBuilder accepts, so both builder kinds fit.
package cn.jpush.android.api;

public abstract class DefaultPushNotificationBuilder {
}
