// Stand-in for the JPush client SDK's MultiActionsNotificationBuilder (no registry serves the
// Android SDK): a notification style with action buttons, kept in the order they are added. The
// push host, which is not part of this build, shows them; a tap reaches
// JPushMessageReceiver.onMultiActionClicked with the button's extra.
package cn.jpush.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MultiActionsNotificationBuilder extends DefaultPushNotificationBuilder {
    private final List<Object[]> actions = new ArrayList<>();

    public MultiActionsNotificationBuilder(Context context) {
    }

    public void addJPushAction(int drawableRes, String label, String actionExtra) {
        actions.add(new Object[]{drawableRes, label, actionExtra});
    }
}
