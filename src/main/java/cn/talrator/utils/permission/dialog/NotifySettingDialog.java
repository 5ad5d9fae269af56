/*
 * Shows a centered confirm dialog with two buttons and reports the user's choice to a SureClick
 * callback. onCreate inflates the view binding, then styles the window and wires the buttons.
 * Either button dismisses the dialog before it calls the callback, so setSureClick has to run
 * before a button can be tapped.
 */
package cn.talrator.utils.permission.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.talrator.permission.R;
import cn.talrator.permission.databinding.DialogNotifySetting1Binding;

public class NotifySettingDialog extends Dialog {
    private Context context;
    private DialogNotifySetting1Binding binding;
    /**
     * Read on each click with no null check, so it must be set before the user can press either
     * button.
     */
    private SureClick sureClick;

    public NotifySettingDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setSureClick(SureClick sureClick) {
        this.sureClick = sureClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding exists only after onCreate, so the other init steps must run after this line
        // and in this order.
        binding = DialogNotifySetting1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initDialogStyle();
        initView();
        setListener();
    }

    private void setListener() {
        binding.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss first and then call the callback.
                dismiss();
                sureClick.cancel();
            }
        });
        binding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                sureClick.sure();
            }
        });
    }

    private void initDialogStyle() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // 280 dp converted to pixels: at density 1.5 this is 420.5, which the cast truncates
            // to 420.
            layoutParams.width = dp2px(280);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setBackgroundDrawableResource(R.drawable.notify_setting_bg);
            window.setGravity(Gravity.CENTER);
            // Outside taps do not close the dialog; this runs only when a window exists.
            setCanceledOnTouchOutside(false);
        }
    }

    private int dp2px(float dpVal) {
        // Adding 0.5 before the int cast rounds positive values to nearest: 3 dp at density 1.5
        // gives 4.5 + 0.5 = 5, not 4.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void initView() {

    }

    public interface SureClick {
        void sure();

        void cancel();
    }
}
