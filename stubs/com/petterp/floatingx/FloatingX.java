// Stand-in for FloatingX (io.github.petterpx:floatingx, which no registry serves): an app-wide
// floating view. install() inflates the helper's layout once (IFxViewLifecycle.initView hears it),
// and through Application.ActivityLifecycleCallbacks tells FxTagActivityLifecycleImpl.onCreated of
// each activity that is not black-listed, and moves the view into the content of each such
// activity as it resumes (removing it when that activity is destroyed). The view sits at the
// helper's gravity, offset by the assist direction; it is hidden unless enableFx() was set. With
// touch enabled it can be dragged (kept inside the border margins unless scrolling outside the
// screen is allowed), a tap without dragging runs the click listener, and on release it snaps to
// the nearer side at edgeOffset when edge adsorption is on (animated when animation is on); the
// FxScrollImpl hears every step.
package com.petterp.floatingx;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.petterp.floatingx.assist.helper.AppHelper;

public class FloatingX {
    private static final String TAG = "FloatingX";
    private static AppHelper helper;
    private static View floatView;
    private static Application.ActivityLifecycleCallbacks callbacks;

    public static synchronized void install(AppHelper appHelper) {
        if (helper != null) {
            helper.context.unregisterActivityLifecycleCallbacks(callbacks);
            detach();
        }
        helper = appHelper;
        floatView = null;
        callbacks = new Lifecycle();
        appHelper.context.registerActivityLifecycleCallbacks(callbacks);
        log("installed");
    }

    public static synchronized boolean isInstalled() {
        return helper != null;
    }

    private static boolean carriesView(Activity activity) {
        return helper.enableAllInstall && !helper.blackList.contains(activity.getClass());
    }

    private static void attach(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        if (floatView == null) {
            FrameLayout parent = new FrameLayout(helper.context);
            floatView = LayoutInflater.from(helper.context).inflate(helper.layoutId, parent, false);
            floatView.setVisibility(helper.enableFx ? View.VISIBLE : View.GONE);
            if (helper.enableTouch) {
                floatView.setOnTouchListener(new Dragger());
            }
            if (helper.viewLifecycle != null) {
                helper.viewLifecycle.initView(floatView);
            }
        }
        if (floatView.getParent() == content) {
            return;
        }
        detach();
        ViewGroup.LayoutParams inflated = floatView.getLayoutParams();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(inflated.width, inflated.height, helper.gravity.gravity);
        float[] d = helper.assistDirection;
        lp.setMargins((int) d[1], (int) d[0], (int) d[3], (int) d[2]);
        content.addView(floatView, lp);
        log("shown in " + activity.getClass().getSimpleName());
    }

    private static void detach() {
        if (floatView != null && floatView.getParent() instanceof ViewGroup) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
    }

    private static void log(String msg) {
        if (helper != null && helper.enableLog) {
            Log.d(TAG, msg);
        }
    }

    private static final class Lifecycle implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (carriesView(activity) && helper.tagActivityLifecycle != null) {
                helper.tagActivityLifecycle.onCreated(activity, savedInstanceState);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (carriesView(activity)) {
                attach(activity);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (floatView != null && floatView.getParent() == activity.findViewById(android.R.id.content)) {
                detach();
            }
        }

        /**
         * FloatingX forwards an activity's other lifecycle events (start, resume, pause, stop,
         * state saving and destroy) to FxTagActivityLifecycleImpl for the activities that carry
         * the view. This stub hands over only onCreated, so those other hooks are never called
         * here.
         */
        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }

    private static final class Dragger implements View.OnTouchListener {
        private float downX;
        private float downY;
        private float lastX;
        private float lastY;
        private float startTx;
        private float startTy;
        private boolean dragging;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            AppHelper h = helper;
            if (h.scrollListener != null) {
                h.scrollListener.eventIng(event);
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = event.getRawX();
                    downY = lastY = event.getRawY();
                    startTx = v.getTranslationX();
                    startTy = v.getTranslationY();
                    dragging = false;
                    if (h.scrollListener != null) {
                        h.scrollListener.down();
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    dragging |= Math.abs(dx) > slop || Math.abs(dy) > slop;
                    if (dragging) {
                        float tx = startTx + dx;
                        float ty = startTy + dy;
                        View parent = (View) v.getParent();
                        if (!h.enableScrollOutsideScreen && parent != null) {
                            float[] m = h.borderMargin;
                            tx = clamp(tx, m[1] - v.getLeft(), parent.getWidth() - m[3] - v.getRight());
                            ty = clamp(ty, m[0] - v.getTop(), parent.getHeight() - m[2] - v.getBottom());
                        }
                        v.setTranslationX(tx);
                        v.setTranslationY(ty);
                        if (h.scrollListener != null) {
                            h.scrollListener.dragIng(event, event.getRawX() - lastX, event.getRawY() - lastY);
                        }
                    }
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!dragging) {
                        if (event.getActionMasked() == MotionEvent.ACTION_UP && h.clickListener != null) {
                            h.clickListener.onClick(v);
                        }
                    } else if (h.enableEdgeAdsorption && v.getParent() != null) {
                        int parentWidth = ((View) v.getParent()).getWidth();
                        float left = v.getLeft() + v.getTranslationX();
                        float target = left + v.getWidth() / 2f < parentWidth / 2f
                                ? h.edgeOffset : parentWidth - v.getWidth() - h.edgeOffset;
                        float tx = target - v.getLeft();
                        if (h.enableAnimation) {
                            v.animate().translationX(tx).setDuration(200).start();
                        } else {
                            v.setTranslationX(tx);
                        }
                    }
                    if (h.scrollListener != null) {
                        h.scrollListener.up();
                    }
                    return true;
                default:
                    return false;
            }
        }

        private static float clamp(float value, float min, float max) {
            return Math.max(min, Math.min(value, max));
        }
    }
}
