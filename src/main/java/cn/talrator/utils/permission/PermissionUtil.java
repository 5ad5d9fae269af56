package cn.talrator.utils.permission;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import cn.talrator.utils.permission.dialog.NotifySettingDialog;
import io.reactivex.functions.Consumer;

/**
 * Asks for runtime permissions, or checks that notifications are on, and reports the outcome to
 * one RequestPermission callback. Built with with(activity)...build(); build() starts the work.
 */
public class PermissionUtil {
    private final Builder builder;

    private PermissionUtil(Builder builder) {
        this.builder = builder;
    }

    public static Builder with(FragmentActivity activity) {
        return new Builder(activity);
    }

    private void start() {
        if (builder.notificationCheck) {
            checkNotification();
        } else if (builder.permissions.length == 0) {
            success();
        } else {
            RxPermissions rxPermissions = builder.rxPermissions != null ? builder.rxPermissions
                    : new RxPermissions(builder.activity);
            rxPermissions.request(builder.permissions).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) {
                    if (granted) {
                        success();
                    } else {
                        failure();
                    }
                }
            });
        }
    }

    /**
     * With notifications on, the callback succeeds at once. Otherwise a dialog offers the app's
     * notification settings; turning it down is a failure, while going to the settings reports
     * nothing, as the choice made there is not known here.
     */
    private void checkNotification() {
        final FragmentActivity activity = builder.activity;
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            success();
            return;
        }
        NotifySettingDialog dialog = new NotifySettingDialog(activity);
        dialog.setSureClick(new NotifySettingDialog.SureClick() {
            @Override
            public void sure() {
                Intent intent = new Intent();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                } else {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                }
                activity.startActivity(intent);
            }

            @Override
            public void cancel() {
                failure();
            }
        });
        dialog.show();
    }

    private void success() {
        if (builder.callBack != null) {
            builder.callBack.onRequestPermissionSuccess();
        }
    }

    private void failure() {
        if (builder.callBack != null) {
            builder.callBack.onRequestPermissionFailure();
        }
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure();
    }

    public static class Builder {
        private final FragmentActivity activity;
        private RxPermissions rxPermissions;
        private String[] permissions = new String[0];
        private boolean notificationCheck;
        private RequestPermission callBack;

        private Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public RxPermissions getRxPermissions() {
            return rxPermissions;
        }

        /**
         * The requester to ask through; without one, the builder's activity asks.
         */
        public void setRxPermissions(RxPermissions rxPermissions) {
            this.rxPermissions = rxPermissions;
        }

        /**
         * Succeeds only when every one of permissions is granted.
         */
        public Builder request(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /**
         * Checks that the app may post notifications instead of requesting permissions.
         */
        public Builder notificationCheck() {
            this.notificationCheck = true;
            return this;
        }

        public Builder callBack(RequestPermission callBack) {
            this.callBack = callBack;
            return this;
        }

        public PermissionUtil build() {
            PermissionUtil permissionUtil = new PermissionUtil(this);
            permissionUtil.start();
            return permissionUtil;
        }
    }
}
