/*
 * A FrameLayout overlay with an image, tip text and loading view that switches between loading,
 * empty, error and content states. The state setters and the image and tip setters each update a
 * field and call refresh, which sets visibility, image and text from the current state. Clicks on
 * the inflated root call the retry listener in the empty and error states only.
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

/**
 * 带有描述信息的视图控件
 */
public class StateLayoutWithTips extends FrameLayout implements View.OnClickListener {
    private Context context;
    private LinearLayout mRoot;
    private ImageView mImageView;
    private LoadingView mLoadingView;
    private TextView mTipsTextView;
    private LinearLayout mImageContainer;
    private int mEmptyImage;
    private int mErrorImage;
    private int state;
    /**
     * Default tip texts, shown in the empty and error states until replaced through
     * setEmptyTipsStr or setErrorTipsStr.
     */
    private String mEmptyTips="暂无数据~";
    private String mErrorTips = "网络不见了~";
    /**
     * State codes; refresh treats any unknown value as CONTENT.
     */
    private static final int LOADING = 0;
    private static final int EMPTY = 1;
    private static final int ERROR = 2;
    private static final int CONTENT = 3;

    public StateLayoutWithTips(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StateLayoutWithTips(Context context) {
        super(context);
        init(context);
    }

    public StateLayoutWithTips(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates state_tips_layout into this view and looks up its children by id, so the layout
     * must contain every id used here. The view starts in CONTENT, so the closing refresh hides
     * it.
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
        state = CONTENT;
        //默认白色
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
        refresh();
    }
    /**
     * Affects the inner root LinearLayout, not this FrameLayout.
     */
    public void setGravity(int gravity) {
        mRoot.setGravity(gravity);
    }
    private void refresh() {
        // The view is shown first for all states; only the CONTENT branch hides it again, and that
        // also fires onVisibilityChanged.
        setVisibility(VISIBLE);
        switch (state) {
            case LOADING:
                // The loading state hides the image container and image but leaves the tip text
                // unchanged.
                mImageContainer.setVisibility(GONE);
                mImageView.setVisibility(GONE);
                mLoadingView.setVisibility(VISIBLE);
                break;
            case EMPTY:
                mImageContainer.setVisibility(VISIBLE);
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
     * Keeps the loading view hidden whenever this view goes GONE; the null check covers calls made
     * before init has assigned mLoadingView.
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
     * Tip and image setters refresh right away, so a change made while the matching state is
     * showing appears at once; otherwise the value waits until that state is entered.
     */
    public void setEmptyTipsStr(String emptyTips) {
        this.mEmptyTips = emptyTips;
        refresh();
    }
    public void setErrorTipsStr(String errorTips) {
        mErrorTips = errorTips;
        refresh();
    }
    public void setEmptyImage(int emptyImage) {
        mEmptyImage = emptyImage;
        refresh();
    }
    public void setErrorImage(int errorImage) {
        mErrorImage = errorImage;
        refresh();
    }
    /**
     * Dispatches on the state at click time: EMPTY calls onEmpty, ERROR calls onError, and clicks
     * while loading are ignored.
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
    /**
     * Only one listener is held; a later call replaces it, and passing null stops retry callbacks.
     */
    public void setOnClickRetryListener(OnClickRetryListener listener) {
        mListener = listener;
    }
}
