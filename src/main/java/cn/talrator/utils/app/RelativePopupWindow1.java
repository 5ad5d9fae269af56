package cn.talrator.utils.app;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

/**
 * A PopupWindow placed relative to an anchor view. A MATCH_PARENT size means the size of rootView,
 * and a MATCH_PARENT height shown above or below the anchor fills only the part of rootView on
 * that side of it, so the popup never covers the anchor.
 */
public class RelativePopupWindow1 extends PopupWindow {
    private final View rootView;
    /**
     * Sizes as configured before the first show; each show computes the pixel size from them
     * again, so a layout change between shows is followed.
     */
    private Integer configuredWidth;
    private Integer configuredHeight;

    public RelativePopupWindow1(Context context, View rootView) {
        super(context);
        this.rootView = rootView;
    }

    /**
     * vertPos: 0 centre, 1 above, 2 below, 3 top edges aligned, 4 bottom edges aligned.
     * horizPos: 0 centre, 1 left of, 2 right of, 3 left edges aligned, 4 right edges aligned.
     */
    public void showOnAnchor(View anchor, int vertPos, int horizPos) {
        if (configuredWidth == null) {
            configuredWidth = getWidth();
            configuredHeight = getHeight();
        }
        int[] anchorAt = new int[2];
        int[] rootAt = new int[2];
        anchor.getLocationInWindow(anchorAt);
        rootView.getLocationInWindow(rootAt);

        int heightLimit = rootView.getHeight();
        if (vertPos == 2) {
            heightLimit = rootAt[1] + rootView.getHeight() - anchorAt[1] - anchor.getHeight();
        } else if (vertPos == 1) {
            heightLimit = anchorAt[1] - rootAt[1];
        }
        View content = getContentView();
        content.measure(measureSpec(configuredWidth, rootView.getWidth()),
                measureSpec(configuredHeight, heightLimit));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        setWidth(width);
        setHeight(height);

        int x;
        switch (horizPos) {
            case 1:
                x = -width;
                break;
            case 2:
                x = anchor.getWidth();
                break;
            case 3:
                x = 0;
                break;
            case 4:
                x = anchor.getWidth() - width;
                break;
            default:
                x = (anchor.getWidth() - width) / 2;
        }
        // showAsDropDown measures from the anchor's bottom edge
        int y;
        switch (vertPos) {
            case 1:
                y = -anchor.getHeight() - height;
                break;
            case 2:
                y = 0;
                break;
            case 3:
                y = -anchor.getHeight();
                break;
            case 4:
                y = -height;
                break;
            default:
                y = -(anchor.getHeight() + height) / 2;
        }
        PopupWindowCompat.showAsDropDown(this, anchor, x, y, Gravity.NO_GRAVITY);
    }

    private static int measureSpec(int configured, int available) {
        if (configured == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(Math.max(0, available), View.MeasureSpec.EXACTLY);
        }
        if (configured >= 0) {
            return View.MeasureSpec.makeMeasureSpec(configured, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(Math.max(0, available), View.MeasureSpec.AT_MOST);
    }
}
