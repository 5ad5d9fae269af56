/*
 * Contract a presenter uses to drive its screen: lifecycle, progress dialog, toasts, a login
 * callback and a context.
 */
package cn.talrator.merchant.library.mvp.view;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

/**
 * @Description: BaseMVPView
 */
public interface MvpView {

    Lifecycle bindLifeCycle();

    void showProgress();

    void closeProgress();

    void showToast(String msg);

    void showToast(int msg);

    void login(boolean isToLogin);

    Context getContext();

}
