// Stand-in for FloatingX's AppHelper (io.github.petterpx:floatingx, which no registry serves): the
// settings of an app-wide floating view, made with builder(). Margins and directions are given as
// (top, left, bottom, right) in pixels.
package com.petterp.floatingx.assist.helper;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.petterp.floatingx.assist.FxGravity;
import com.petterp.floatingx.impl.FxScrollImpl;
import com.petterp.floatingx.impl.lifecycle.FxTagActivityLifecycleImpl;
import com.petterp.floatingx.listener.IFxViewLifecycle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppHelper {
    public final Application context;
    public final int layoutId;
    public final FxGravity gravity;
    /** Offsets of the first position from the gravity's edges. */
    public final float[] assistDirection;
    /** The band along each edge that dragging keeps the view out of. */
    public final float[] borderMargin;
    public final boolean enableEdgeAdsorption;
    public final float edgeOffset;
    public final boolean enableScrollOutsideScreen;
    public final boolean enableAnimation;
    public final boolean enableAllInstall;
    public final List<Class<?>> blackList;
    public final View.OnClickListener clickListener;
    public final FxTagActivityLifecycleImpl tagActivityLifecycle;
    public final IFxViewLifecycle viewLifecycle;
    public final FxScrollImpl scrollListener;
    public final boolean enableTouch;
    public final boolean enableLog;
    public final boolean enableFx;

    private AppHelper(Builder b) {
        context = b.context;
        layoutId = b.layoutId;
        gravity = b.gravity;
        assistDirection = b.assistDirection;
        borderMargin = b.borderMargin;
        enableEdgeAdsorption = b.enableEdgeAdsorption;
        edgeOffset = b.edgeOffset;
        enableScrollOutsideScreen = b.enableScrollOutsideScreen;
        enableAnimation = b.enableAnimation;
        enableAllInstall = b.enableAllInstall;
        blackList = new ArrayList<>(b.blackList);
        clickListener = b.clickListener;
        tagActivityLifecycle = b.tagActivityLifecycle;
        viewLifecycle = b.viewLifecycle;
        scrollListener = b.scrollListener;
        enableTouch = b.enableTouch;
        enableLog = b.enableLog;
        enableFx = b.enableFx;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Application context;
        private int layoutId;
        private FxGravity gravity = FxGravity.RIGHT_OR_TOP;
        private float[] assistDirection = new float[4];
        private float[] borderMargin = new float[4];
        private boolean enableEdgeAdsorption = true;
        private float edgeOffset;
        private boolean enableScrollOutsideScreen;
        private boolean enableAnimation;
        private boolean enableAllInstall = true;
        private final List<Class<?>> blackList = new ArrayList<>();
        private View.OnClickListener clickListener;
        private FxTagActivityLifecycleImpl tagActivityLifecycle;
        private IFxViewLifecycle viewLifecycle;
        private FxScrollImpl scrollListener;
        private boolean enableTouch = true;
        private boolean enableLog;
        private boolean enableFx;

        public Builder setContext(Application context) {
            this.context = context;
            return this;
        }

        public Builder setLayout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setGravity(FxGravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setEnableAssistDirection(float top, float left, float bottom, float right) {
            assistDirection = new float[]{top, left, bottom, right};
            return this;
        }

        public Builder setBorderMargin(float top, float left, float bottom, float right) {
            borderMargin = new float[]{top, left, bottom, right};
            return this;
        }

        public Builder setEnableEdgeAdsorption(boolean enable) {
            enableEdgeAdsorption = enable;
            return this;
        }

        /** The gap kept from the side the view snaps to. */
        public Builder setEdgeOffset(float offset) {
            edgeOffset = offset;
            return this;
        }

        public Builder setEnableScrollOutsideScreen(boolean enable) {
            enableScrollOutsideScreen = enable;
            return this;
        }

        public Builder setEnableAnimation(boolean enable) {
            enableAnimation = enable;
            return this;
        }

        /** true: every activity but the black-listed ones carries the view; false: none does. */
        public Builder setEnableAllInstall(boolean enable) {
            enableAllInstall = enable;
            return this;
        }

        @SafeVarargs
        public final Builder addInstallBlackClass(Class<? extends Activity>... classes) {
            blackList.addAll(Arrays.asList(classes));
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener listener) {
            clickListener = listener;
            return this;
        }

        public Builder setTagActivityLifecycle(FxTagActivityLifecycleImpl lifecycle) {
            tagActivityLifecycle = lifecycle;
            return this;
        }

        public Builder setViewLifecycle(IFxViewLifecycle lifecycle) {
            viewLifecycle = lifecycle;
            return this;
        }

        public Builder setScrollListener(FxScrollImpl listener) {
            scrollListener = listener;
            return this;
        }

        public Builder setEnableTouch(boolean enable) {
            enableTouch = enable;
            return this;
        }

        public Builder setEnableLog(boolean enable) {
            enableLog = enable;
            return this;
        }

        /** Without this the installed view stays hidden. */
        public Builder enableFx() {
            enableFx = true;
            return this;
        }

        public AppHelper build() {
            return new AppHelper(this);
        }
    }
}
