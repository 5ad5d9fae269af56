/*
 * Base activity for view-binding screens that also act as their own MvpView. onCreate runs
 * ready(), builds the binding through the subclass, sets its root as the content view, registers
 * with EventBus when useEventBus() asks for it, colors the system bars, and only then calls init.
 * This order lets init use getBinding(). onDestroy unregisters, closes any showing progress dialog
 * and drops the dialog and the binding. The dialog comes from setDialog(), which returns null
 * here, so showProgress shows nothing unless a subclass supplies one.
 */
package cn.talrator.merchant.library.mvp.view.activities;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import cn.talrator.merchant.library.R;
import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.utils.app.QMUIStatusBarHelper;
import cn.talrator.utils.app.ToastUtils;

import org.simple.eventbus.EventBus;

/**
 * @Title: BaseActivity
 */
public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity implements MvpView {

    private Dialog tipDialog;

    private B mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ready() runs before onCreateBinding and setContentView, so an override cannot use
        // getBinding() yet.
        ready();
        mBinding = onCreateBinding(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // onDestroy calls useEventBus() again to decide whether to unregister, so an override must
        // return the same value both times.
        if(useEventBus()){
            EventBus.getDefault().register(this);
        }
        setStatusBarColor(statusBarColor());
        setNavigationBarColor(navigationBarColor());

        init(savedInstanceState);
    }

    protected void ready() {

    }

    protected abstract B onCreateBinding(LayoutInflater layoutInflater);

    /**
     * Status bar defaults to the library's main color; an override returning -1 leaves the status
     * bar untouched.
     */
    protected int statusBarColor() {
        return R.color.main_color;
    }

    public String setDialogTipWord() {
        return getResources().getString(R.string.loading);
    }


    /**
     * 设置statusbar颜色
     *
     * @param colorId
     */
    public void setStatusBarColor(int colorId) {
        // -1 means "leave as is"; any other value is treated as a color resource id and resolved
        // through ContextCompat.getColor.
        if (colorId == -1) {
            return;
        }
        QMUIStatusBarHelper.translucentAuto(this, ContextCompat.getColor(this, colorId));
    }


    /**
     * 设置navi颜色
     *
     * @param colorId
     */
    private void setNavigationBarColor(int colorId) {
        if (colorId == -1) {
            return;
        }
        // The navigation bar is only recolored on API 26 and above; on older versions it keeps the
        // system default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            //底部导航栏 //确保nav bar背景色与页面底部端点颜色一致
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // For a light color the light-navigation-bar flag is requested so the bar's icons are
            // drawn dark; the decor view's current visibility flags are passed along with it.
            if (!QMUIStatusBarHelper.isDark(ContextCompat.getColor(this, colorId))) {
                window.getDecorView().setSystemUiVisibility(QMUIStatusBarHelper.retainSystemUiFlag(window,
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, window.getDecorView().getSystemUiVisibility()));
            }
            window.setNavigationBarColor(ContextCompat.getColor(this, colorId)); //底部导航栏
        }
    }

    protected abstract void init(Bundle savedInstanceState);

    /**
     * Defaults to -1, so the navigation bar is recolored only when a subclass returns a color
     * resource.
     */
    protected int navigationBarColor() {
        return -1;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //如果你使用到了EventBus等请在这里解绑
        if(useEventBus()){
            EventBus.getDefault().unregister(this);
        }
        // The dialog is dismissed before its reference is dropped; a dialog still showing when its
        // activity is destroyed leaks its window.
        closeProgress();
        tipDialog = null;
        mBinding = null;
    }

    @Override
    public Lifecycle bindLifeCycle() {
        return getLifecycle();
    }

    /**
     * 默认修饰符为PROTECTED
     */
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void showProgress() {
        // The dialog is built once, on the first showProgress. If setDialog() returns null, it is
        // asked again on every call and nothing is shown.
        if (tipDialog == null) {
            tipDialog = setDialog();
        }
        if (tipDialog != null && !tipDialog.isShowing()) {
            tipDialog.show();
        }
    }


    @Override
    public void closeProgress() {
        // Does nothing when no dialog exists or it is already hidden. This is why
        // PowerPresenter.detachView and onDestroy can call it without checks.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }


    @Override
    public void showToast(String msg) {
        ToastUtils.makeTextShort(msg);
    }

    @Override
    public void showToast(@StringRes int msg) {
        ToastUtils.makeTextShort(msg);
    }

    /**
     * Null before onCreate assigns the binding and again after onDestroy.
     */
    public B getBinding() {
        return mBinding;
    }

    /**
     * 登录认证失败时的回调，默认不处理
     */
    @Override
    public void login(boolean isToLogin) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 设置dialog
     */
    public Dialog setDialog() {
        return null;
    }
}
