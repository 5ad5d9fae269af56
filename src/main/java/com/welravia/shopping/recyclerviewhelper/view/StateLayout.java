/*
 * A FrameLayout overlay that shows a loading view, or an image with tip text for the empty, error
 * and timeout states, or hides itself for content. Each public setter stores a value and calls
 * refresh, which rebuilds child visibility from the current state, so the setters may be called in
 * any order. Clicks on the inflated root reach the retry listener only in the empty and error
 * states.
 */
package com.welravia.shopping.recyclerviewhelper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.welravia.shopping.recyclerviewhelper.R;

public class StateLayout extends FrameLayout implements View.OnClickListener{
    private LinearLayout mRoot;
    private ImageView mImageView;
    private LoadingView mLoadingView;
    private int mEmptyImage;
    private int mErrorImage;
    private int mErrorTimeoutImage;
    private Context context;
    private int state;
    private TextView mTipsTextView;
    private LinearLayout mImageContainer;

    /**
     * Tip texts start empty, so those states show an image with no text until a tip setter
     * supplies one.
     */
    private String mEmptyTips="";
    private String mErrorTips="";
    private String mErrorTimeOutTips="";
    /**
     * State codes read by refresh and onClick; refresh handles any other value like CONTENT.
     */
    private static final int LOADING = 0;
    private static final int EMPTY = 1;
    private static final int ERROR = 2;
    private static final int CONTENT = 3;
    private static final int ERROR_TIMEOUT = 4;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StateLayout(Context context) {
        super(context);
        init(context);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    /**
     * Inflates state_tips_layout into this view, so its children become children of this
     * FrameLayout, and the lookups below depend on that layout's ids. The view starts in CONTENT,
     * so the final refresh leaves it hidden until a state setter runs.
     */
    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.state_tips_layout, this);
        view.findViewById(R.id.root).setOnClickListener(this);
        mImageView = (ImageView) view.findViewById(R.id.imageView);
        mLoadingView = view.findViewById(R.id.loading_view);
        mRoot = view.findViewById(R.id.root);
        mTipsTextView = (TextView) view.findViewById(R.id.tv_tips);
        mImageContainer=view.findViewById(R.id.lin_image_container);
        mEmptyImage=R.drawable.ic_state_layout_empty;
        mErrorImage=R.drawable.ic_state_layout_error;
        mErrorTimeoutImage=R.drawable.ic_state_layout_timeout_error;
        state = CONTENT;
        //默认白色
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
        refresh();
    }
    /**
     * Positions the image container and loading view inside the inner root LinearLayout.
     */
    public void setGravity(int gravity) {
        mRoot.setGravity(gravity);
    }
    private void refresh() {
        // The view is made visible first so that every non-content branch shows; the CONTENT
        // branch sets it back to GONE.
        setVisibility(VISIBLE);
        switch (state) {
            case LOADING:
                mImageContainer.setVisibility(GONE);
                mImageView.setVisibility(GONE);
                mLoadingView.setVisibility(VISIBLE);
                break;
            case EMPTY:
                mImageContainer.setVisibility(VISIBLE);
                // Image and text are applied again on every refresh, so changing the empty image
                // while already in EMPTY updates the screen at once.
                mImageView.setImageResource(mEmptyImage);
                mTipsTextView.setText(mEmptyTips);
                mImageView.setVisibility(VISIBLE);
                mLoadingView.setVisibility(GONE);
                break;
            case ERROR:
                mImageContainer.setVisibility(VISIBLE);
                mImageView.setImageResource(mErrorImage);
                mTipsTextView.setText(mErrorTips);
                mImageView.setVisibility(VISIBLE);
                mLoadingView.setVisibility(GONE);
                break;
            case ERROR_TIMEOUT:
                mImageContainer.setVisibility(VISIBLE);
                mImageView.setImageResource(mErrorTimeoutImage);
                mTipsTextView.setText(mErrorTimeOutTips);
                mImageView.setVisibility(VISIBLE);
                mLoadingView.setVisibility(GONE);
                break;
            case CONTENT:
            default:
                mImageContainer.setVisibility(GONE);
                mImageView.setVisibility(GONE);
                mLoadingView.setVisibility(GONE);
                setVisibility(GONE);
                break;
        }
    }
    /**
     * Hides the loading view whenever this view is reported GONE. mLoadingView stays null until
     * init runs, so the check covers any call that comes before that.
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

    public void setErrorTimeoutState() {
        state = ERROR_TIMEOUT;
        refresh();
    }
    public void setSuccessState() {
        state = CONTENT;
        refresh();
    }
    /**
     * Stores the image and refreshes; if another state is showing, the new image is used only once
     * EMPTY is entered.
     */
    public void setEmptyImage(int emptyImage) {
        mEmptyImage = emptyImage;
        refresh();
    }

    public void setEmptyTips(String tips) {
        mEmptyTips = tips;
        refresh();
    }

    public void setErrorImage(int errorImage) {
        mErrorImage = errorImage;
        refresh();
    }

    public void setErrorTips(String tips) {
        mErrorTips = tips;
        refresh();
    }
    /**
     * Only EMPTY and ERROR reach the listener; clicks while loading or in ERROR_TIMEOUT do
     * nothing.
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
