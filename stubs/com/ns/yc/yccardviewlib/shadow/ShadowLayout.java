// Stand-in for YCCardView's ShadowLayout, which no registry serves: the app only inflates it as a
// container in layouts and toggles its visibility, so it is a plain FrameLayout (no shadow drawn).
package com.ns.yc.yccardviewlib.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
