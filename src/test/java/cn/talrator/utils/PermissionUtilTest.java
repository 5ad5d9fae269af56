/*
 * Each test starts a real FragmentActivity, gives PermissionUtil's builder an RxPermissions for
 * it, and appends every callback to outcomes. JUnit makes a new instance per test, so outcomes
 * holds the calls of one test only. A user's answer is injected by replaying the shadow's last
 * permission request through onRequestPermissionsResult. The notification case instead clicks a
 * button on the dialog that appears.
 */
package cn.talrator.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.talrator.permission.R;
import cn.talrator.utils.permission.PermissionUtil;
import cn.talrator.utils.permission.RxPermissions;

/**
 * The callback every permission-guarded job waits on: it succeeds only once all asked permissions
 * are granted, and fails when the user says no.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionUtilTest {
    private final List<String> outcomes = new ArrayList<>();
    private final PermissionUtil.RequestPermission recorder = new PermissionUtil.RequestPermission() {
        @Override
        public void onRequestPermissionSuccess() {
            outcomes.add("success");
        }

        @Override
        public void onRequestPermissionFailure() {
            outcomes.add("failure");
        }
    };

    private FragmentActivity activity() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void grantedSucceedsAtOnce_askedSucceedsOrFailsOnTheAnswer() {
        FragmentActivity activity = activity();
        // CALL_PHONE is granted beforehand, so build() reports success at once, before the
        // assertion, with no request made.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        PermissionUtil.Builder granted = PermissionUtil.with(activity);
        granted.setRxPermissions(new RxPermissions(activity));
        granted.request(Manifest.permission.CALL_PHONE).callBack(recorder).build();
        assertEquals(List.of("success"), outcomes);

        // Each row answers READ then WRITE. The first row grants READ and denies WRITE, so that
        // request fails. The second grants both, so it succeeds. Together with the first success,
        // the list becomes success, failure, success.
        int[][] answers = {{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED},
                {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED}};
        for (int[] answer : answers) {
            // an activity takes one request at a time until the system answers, so each has its own
            activity = activity();
            PermissionUtil.Builder asked = PermissionUtil.with(activity);
            asked.setRxPermissions(new RxPermissions(activity));
            asked.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callBack(recorder).build();
            // The request's code and permissions are fed back with the row's results, as the
            // system would do after the user answers.
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answer);
        }
        assertEquals(List.of("success", "failure", "success"), outcomes);
    }

    @Test
    public void notificationsOffShowsTheSettingDialog_declineFails() {
        FragmentActivity activity = activity();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications off, build() calls back nothing yet, and the setting dialog waits for
        // a choice.
        shadowOf(manager).setNotificationsEnabled(false);
        PermissionUtil.Builder builder = PermissionUtil.with(activity);
        builder.setRxPermissions(new RxPermissions(activity));
        builder.notificationCheck().callBack(recorder).build();
        assertEquals(List.of(), outcomes);

        // checkedPerformClick clicks tv_left on the latest dialog, and the resulting failure shows
        // that this button declines.
        shadowOf((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_left)).checkedPerformClick();
        assertEquals(List.of("failure"), outcomes);
    }
}
