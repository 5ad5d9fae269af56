// Stand-in for the JPush client SDK's JPushMessageReceiver (no registry serves the Android SDK).
// onReceive() dispatches the SDK's broadcast to the callbacks; the callbacks do nothing here, the
// app overrides them. The broadcast scheme (JPushInterface's stand-in sends "register", "connected"
// and "alias"; a test or the push host sends the rest):
//   action  cn.jpush.android.intent.RECEIVE_MESSAGE (other actions are ignored)
//   extra   cn.jpush.android.EVENT (String) names the callback:
//   "message"                -> onMessage; CustomMessage.message = cn.jpush.android.MESSAGE
//   "notification_arrived"   -> onNotifyMessageArrived   } NotificationMessage from
//   "notification_opened"    -> onNotifyMessageOpened    } cn.jpush.android.TITLE, .ALERT (content),
//   "notification_dismissed" -> onNotifyMessageDismiss   } .BIG_TEXT, .CHANNEL_ID, .EXTRA (extras
//                                                          JSON), .STYLE (int), .PRIORITY (int)
//   "multi_action"           -> onMultiActionClicked(context, this intent), which carries the
//                               button's cn.jpush.android.NOTIFIACATION_ACTION_EXTRA
//   "register"               -> onRegister; cn.jpush.android.REGISTRATION_ID
//   "connected"              -> onConnected; cn.jpush.android.CONNECTION_CHANGE (boolean)
//   "command"                -> onCommandResult; CmdMessage from cn.jpush.android.CMD (int),
//                               .ERROR_CODE (int), .MSG
//   "tag", "check_tag", "alias", "mobile_number"
//                            -> onTagOperatorResult, onCheckTagOperatorResult,
//                               onAliasOperatorResult, onMobileNumberOperatorResult; JPushMessage
//                               from cn.jpush.android.SEQUENCE (int), .ERROR_CODE (int), .ALIAS
//   "notification_settings"  -> onNotificationSettingsCheck; cn.jpush.android.IS_ON (boolean),
//                               .SOURCE (int)
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    private static final String P = "cn.jpush.android.";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"cn.jpush.android.intent.RECEIVE_MESSAGE".equals(intent.getAction())) {
            return;
        }
        String event = intent.getStringExtra(P + "EVENT");
        if (event == null) {
            return;
        }
        switch (event) {
            case "message":
                CustomMessage custom = new CustomMessage();
                custom.message = intent.getStringExtra(P + "MESSAGE");
                onMessage(context, custom);
                break;
            case "notification_arrived":
                onNotifyMessageArrived(context, notification(intent));
                break;
            case "notification_opened":
                onNotifyMessageOpened(context, notification(intent));
                break;
            case "notification_dismissed":
                onNotifyMessageDismiss(context, notification(intent));
                break;
            case "multi_action":
                onMultiActionClicked(context, intent);
                break;
            case "register":
                onRegister(context, intent.getStringExtra(P + "REGISTRATION_ID"));
                break;
            case "connected":
                onConnected(context, intent.getBooleanExtra(P + "CONNECTION_CHANGE", false));
                break;
            case "command":
                onCommandResult(context, new CmdMessage(intent.getIntExtra(P + "CMD", 0),
                        intent.getIntExtra(P + "ERROR_CODE", 0), intent.getStringExtra(P + "MSG")));
                break;
            case "tag":
                onTagOperatorResult(context, result(intent));
                break;
            case "check_tag":
                onCheckTagOperatorResult(context, result(intent));
                break;
            case "alias":
                onAliasOperatorResult(context, result(intent));
                break;
            case "mobile_number":
                onMobileNumberOperatorResult(context, result(intent));
                break;
            case "notification_settings":
                onNotificationSettingsCheck(context, intent.getBooleanExtra(P + "IS_ON", false),
                        intent.getIntExtra(P + "SOURCE", 0));
                break;
            default:
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = intent.getStringExtra(P + "TITLE");
        message.notificationContent = intent.getStringExtra(P + "ALERT");
        message.notificationBigText = intent.getStringExtra(P + "BIG_TEXT");
        message.notificationChannelId = intent.getStringExtra(P + "CHANNEL_ID");
        message.notificationExtras = intent.getStringExtra(P + "EXTRA");
        message.notificationStyle = intent.getIntExtra(P + "STYLE", 0);
        message.notificationPriority = intent.getIntExtra(P + "PRIORITY", 0);
        return message;
    }

    private static JPushMessage result(Intent intent) {
        return new JPushMessage(intent.getIntExtra(P + "SEQUENCE", 0), intent.getIntExtra(P + "ERROR_CODE", 0),
                intent.getStringExtra(P + "ALIAS"));
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
