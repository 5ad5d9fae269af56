// Stand-in for the JPush client SDK's CustomMessage (no registry serves the Android SDK): a
// pass-through message, as JPushMessageReceiver.onMessage receives it.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "'}";
    }
}
