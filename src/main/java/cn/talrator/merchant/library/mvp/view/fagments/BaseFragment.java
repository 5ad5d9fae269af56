/*
 * Base fragment for view-binding screens that act as their own MvpView. onCreateView builds the
 * binding and passes the saved state to getBundle. onActivityCreated registers with EventBus when
 * asked and then calls init. onResume and onPause track visibility: setLazyLoad fires on the first
 * resume of each view, and onVisible or onInvisible fires every time. onDestroyView unregisters,
 * closes the progress dialog and resets the visibility flags, so a recreated view gets setLazyLoad
 * again.
 */
package cn.talrator.merchant.library.mvp.view.fagments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import cn.talrator.merchant.library.R;
import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.utils.app.ToastUtils;

import org.simple.eventbus.EventBus;

/**
 * @Title: BaseFragment
 */
public abstract class BaseFragment<B extends ViewBinding> extends Fragment implements MvpView {
    protected View mRootView;
    /**
     * Set in onAttach and cleared in onDestroyView; getAct falls back to it when getActivity() is
     * null.
     */
    public Activity mActivity;


    /**
     * Stays true until the first onResume after a view is created.
     */
    private boolean mIsFirstVisible = true;
    private boolean currentVisibleState = false;
    private Dialog tipDialog;

    private B mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = onCreateBinding(inflater, container);
        mRootView = mBinding.getRoot();
        // getBundle receives savedInstanceState, not the fragment arguments; on a fresh creation
        // it is null.
        getBundle(savedInstanceState);
        return mRootView;
    }

    public String setDialogTipWord() {
        return getResources().getString(R.string.loading);
    }


    protected abstract B onCreateBinding(LayoutInflater inflater, ViewGroup container);

    protected void getBundle(Bundle bundle){}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The matching unregister is in onDestroyView, so useEventBus() must return the same value
        // in both places.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        init();
    }

    protected abstract void init();

    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        currentVisibleState = true;
        // Trace: the first resume calls setLazyLoad then onVisible; a pause calls onInvisible; the
        // next resume calls only onVisible. After onDestroyView resets the flag, the following
        // resume calls setLazyLoad again.
        if (mIsFirstVisible) {
            mIsFirstVisible = false;
            setLazyLoad();
        }
        onVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        currentVisibleState = false;
        onInvisible();

    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast assumes the host context is an Activity; any other Context throws
        // ClassCastException.
        mActivity = (Activity) activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        closeProgress();
        tipDialog = null;
        // Resetting here makes a fragment whose view is recreated, such as one coming back from
        // the back stack, lazy-load again.
        mIsFirstVisible = true;
        currentVisibleState = false;
        mBinding = null;
        mRootView = null;
        mActivity = null;
    }

    /**
     * When detached this returns mActivity, which is null after onDestroyView, so callers can
     * still get null.
     */
    public Activity getAct() {
        // 未关联Activity时，使用onAttach中保存的引用
        if (getActivity() == null) {
            return mActivity;
        }
        return requireActivity();
    }

    public B getBinding() {
        return mBinding;
    }

    public boolean isCurrentVisible() {
        return currentVisibleState;
    }

    public void onVisible() {

    }

    public void onInvisible() {

    }

    public void setLazyLoad() {

    }

    @Override
    public Context getContext() {
        // Overrides Fragment.getContext to return the host activity through getAct, so it inherits
        // getAct's null case.
        return getAct();
    }

    @Override
    public Lifecycle bindLifeCycle() {
        return getLifecycle();
    }

    @Override
    public void showProgress() {
        // Same lazy, built-once dialog as BaseActivity: nothing shows unless setDialog() is
        // overridden.
        if (tipDialog == null) {
            tipDialog = setDialog();
        }
        if (tipDialog != null && !tipDialog.isShowing()) {
            tipDialog.show();
        }
    }

    @Override
    public void closeProgress() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }


    @Override
    public void showToast(String msg) {
        ToastUtils.makeTextShort(msg);
    }

    @Override
    public void showToast(int msg) {
        ToastUtils.makeTextShort(msg);
    }

    @Override
    public void login(boolean isToLogin) {
    }


    /**
     * 设置dialog
     */
    public Dialog setDialog() {
        return null;
    }
}
