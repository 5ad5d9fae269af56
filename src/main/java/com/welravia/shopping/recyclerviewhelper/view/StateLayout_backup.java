/*
 * A FrameLayout overlay built from the state_layout resource, which has an image and a loading
 * view but no tip text. It switches between loading, empty, error and content states: each setter
 * stores a value and calls refresh, which sets the image and visibility from the current state.
 * Clicks on the root call the retry listener only while the view is empty or in error.
 */
package com.welravia.shopping.recyclerviewhelper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.welravia.shopping.recyclerviewhelper.R;

/**
 *  View状态切换 ：用于实现加载中、加载失败、暂无数据等的View切换
 */
public class StateLayout_backup extends FrameLayout implements View.OnClickListener{
    private LinearLayout mRoot;
    private ImageView mImageView;
    private LoadingView mLoadingView;
    private int mEmptyImage;//空视图时显示的图片
    private int mErrorImage;//请求错误时显示的图片
    private Context context;
    private int state;
    private static final int LOADING = 0;
    private static final int EMPTY = 1;
    private static final int ERROR = 2;
    private static final int CONTENT = 3;

    public StateLayout_backup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StateLayout_backup(Context context) {
        super(context);
        init(context);
    }

    public StateLayout_backup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    /**
     * Inflates state_layout into this view and looks up the root, image and loading view by id.
     * The view starts in CONTENT, so the closing refresh hides it.
     */
    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.state_layout, this);
        view.findViewById(R.id.root).setOnClickListener(this);
        mImageView = (ImageView) view.findViewById(R.id.imageView);
        mLoadingView = view.findViewById(R.id.loading_view);
        mRoot = view.findViewById(R.id.root);
        mEmptyImage=R.drawable.ic_state_layout_empty;
        mErrorImage=R.drawable.ic_state_layout_error;
        state = CONTENT;
        //默认白色
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
        refresh();
    }
    /**
     * Sets gravity on the inner root LinearLayout, positioning the image and loading view within
     * it.
     */
    public void setGravity(int gravity) {
        mRoot.setGravity(gravity);
    }
    private void refresh() {
        // The view is made visible before the switch so that loading, empty and error show; the
        // CONTENT branch hides it again.
        setVisibility(VISIBLE);
        switch (state) {
            case LOADING:
                mImageView.setVisibility(GONE);
                mLoadingView.setVisibility(VISIBLE);
                break;
            case EMPTY:
                // The image resource is set on each refresh, so calling setEmptyImage while EMPTY
                // is showing swaps the picture at once.
                mImageView.setImageResource(mEmptyImage);
                mImageView.setVisibility(VISIBLE);
                mLoadingView.setVisibility(GONE);
                break;
            case ERROR:
                mImageView.setImageResource(mErrorImage);
                mImageView.setVisibility(VISIBLE);
                mLoadingView.setVisibility(GONE);
                break;
            case CONTENT:
            default:
                mImageView.setVisibility(GONE);
                mLoadingView.setVisibility(GONE);
                setVisibility(GONE);
                break;
        }
    }
    /**
     * When this view is reported GONE, the loading view is hidden too; the null check covers calls
     * that arrive before init assigns mLoadingView.
     */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == GONE) {
            if (null != mLoadingView) {
                mLoadingView.setVisibility(GONE);
            }
        }
    }
    public void setLoadingState() {
        state = LOADING;
        refresh();
    }
    public void setEmptyState() {
        state = EMPTY;
        refresh();
    }
    public void setErrorState() {
        state = ERROR;
        refresh();
    }
    public void setSuccessState() {
        state = CONTENT;
        refresh();
    }
    /**
     * Both image setters refresh immediately; in CONTENT that refresh briefly sets the view
     * visible and then GONE again.
     */
    public void setEmptyImage(int emptyImage) {
        mEmptyImage = emptyImage;
        refresh();
    }
    public void setErrorImage(int errorImage) {
        mErrorImage = errorImage;
        refresh();
    }
    /**
     * Only the EMPTY and ERROR states reach the listener; clicks during loading are dropped.
     */
    @Override
    public void onClick(View v) {
        if (null == mListener) {
            return;
        }
        //空状态点击
        if (state == EMPTY) {
            mListener.onEmpty();
            //失败状态点击
        } else if (state == ERROR) {
            mListener.onError();
        }
    }
    private OnClickRetryListener mListener;
    public interface OnClickRetryListener {
        void onEmpty();
        void onError();
    }
    public void setOnClickRetryListener(OnClickRetryListener listener) {
        mListener = listener;
    }
}
