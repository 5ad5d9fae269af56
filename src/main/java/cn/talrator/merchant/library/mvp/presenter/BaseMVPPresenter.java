package cn.talrator.merchant.library.mvp.presenter;

import cn.talrator.merchant.library.mvp.view.MvpView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 基类presenter
 */
public abstract class BaseMVPPresenter<T extends MvpView> {
    //mView
    public T mMvpView;
    private Reference<T> mViewRef;


    /**
     * Set or attach the view to this presenter
     */
    public void attachView(T view) {
        // The view is held weakly, so a presenter that outlives its Activity or Fragment does not
        // keep that view from being collected.
        mViewRef = new WeakReference(view);
        if (isViewAttached()) {
            // mMvpView is a strong reference, cached only when the weak one still resolves.
            mMvpView = getView();
        }
    }


    /**
     * @return get the attached view. You should always call {@link #isViewAttached()} to check if
     * the view is attached to avoid NPE.
     */
    public T getView() {
        return mViewRef.get();
    }


    /**
     * @return whether the View is attached to the Presenter.
     */
    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }


    /**
     * Releases the reference to the attached view.
     */
    public void detachView() {
        // A second call, or a call before attachView, does nothing; afterwards isViewAttached
        // returns false.
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
            mMvpView = null;
        }
    }

}
