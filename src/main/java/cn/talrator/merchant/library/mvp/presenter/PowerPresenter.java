/*
 * Lets one view drive several presenters. requestPresenter attaches this presenter and each passed
 * presenter to the view given to the constructor, and keeps the passed ones in a list. detachView
 * then closes the view's progress dialog, detaches this presenter, and detaches every listed
 * presenter.
 */
package cn.talrator.merchant.library.mvp.presenter;

import cn.talrator.merchant.library.mvp.view.MvpView;

import java.util.ArrayList;
import java.util.List;

public class PowerPresenter extends BaseMVPPresenter<MvpView> {
    private final MvpView mView;
    private final List<BaseMVPPresenter> presenters = new ArrayList<>();


    public PowerPresenter(MvpView view) {
        mView = view;
    }

    @SafeVarargs
    public final <Q extends BaseMVPPresenter> void requestPresenter(Q... datas) {
        // Attaching itself here, not in the constructor, means isViewAttached() stays false until
        // requestPresenter is first called.
        super.attachView(mView);
        for (BaseMVPPresenter data : datas) {
            data.attachView(mView);
            presenters.add(data);
        }
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.closeProgress();
        }
        super.detachView();
        for (BaseMVPPresenter presenter : presenters) {
            presenter.detachView();
        }
    }
}
