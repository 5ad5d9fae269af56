package cn.talrator.merchant.library.mvp.view.activities;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import cn.talrator.merchant.library.mvp.presenter.BaseMVPPresenter;
import cn.talrator.merchant.library.mvp.view.MvpView;

/**
 * An activity with a presenter: createPresenter runs, and the presenter is attached to this view,
 * before BaseActivity's onCreate calls init; it is detached in onDestroy.
 */
public abstract class BaseMVPActivity<B extends ViewBinding, V extends MvpView, T extends BaseMVPPresenter<V>> extends BaseActivity<B> {

    protected T mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        mPresenter.attachView((V) this);
        super.onCreate(savedInstanceState);
    }

    protected abstract T createPresenter();

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
