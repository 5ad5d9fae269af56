// Stand-in for EasyPopup (com.zyyoona7:EasyPopup, which no registry serves): a PopupWindow made from
// a layout. setContentView() names the layout and size; apply() inflates it (findViewById works from
// then on) and builds the window, focusable and dismissed by outside touches when
// setFocusAndOutsideEnable(true) (the default). Showing applies first if needed. On dismissal
// onPopupWindowDismiss() runs, then the OnDismissListener.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class EasyPopup {
    private PopupWindow popupWindow;
    private Context context;
    private View contentView;
    private int layoutId;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutsideEnable = true;
    private PopupWindow.OnDismissListener onDismissListener;

    public EasyPopup() {
    }

    public EasyPopup setContentView(Context context, int layoutId, int width, int height) {
        this.context = context;
        this.layoutId = layoutId;
        this.width = width;
        this.height = height;
        contentView = null;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        this.focusAndOutsideEnable = focusAndOutsideEnable;
        if (popupWindow != null) {
            popupWindow.setFocusable(focusAndOutsideEnable);
            popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        }
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public EasyPopup apply() {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
        }
        if (popupWindow == null || popupWindow.getContentView() != contentView) {
            popupWindow = new PopupWindow(contentView, width, height);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOnDismissListener(() -> {
                onPopupWindowDismiss();
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            });
        }
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        return this;
    }

    protected void onPopupWindowDismiss() {
    }

    public void showAsDropDown(View anchor) {
        show(anchor, 0, 0);
    }

    public void showAsDropDown(View anchor, int offsetX, int offsetY) {
        show(anchor, offsetX, offsetY);
    }

    private void show(View anchor, int offsetX, int offsetY) {
        if (popupWindow == null) {
            apply();
        }
        popupWindow.showAsDropDown(anchor, offsetX, offsetY);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
