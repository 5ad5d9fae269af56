package cn.talrator.merchant.library.mvp.view.fagments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import cn.talrator.merchant.library.mvp.presenter.BaseMVPPresenter;
import cn.talrator.merchant.library.mvp.view.MvpView;

/**
 * A fragment with a presenter that lives as long as its view: created and attached in
 * onCreateView, before init runs, and detached in onDestroyView.
 */
public abstract class BaseMVPFragment<B extends ViewBinding, V extends MvpView, T extends BaseMVPPresenter<V>> extends BaseFragment<B> {

    protected T mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPresenter = createPresenter();
        mPresenter.attachView((V) this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected abstract T createPresenter();

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }
}
