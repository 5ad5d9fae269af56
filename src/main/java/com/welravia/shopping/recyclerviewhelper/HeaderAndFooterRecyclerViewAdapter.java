/*
 * Wraps another adapter and shifts its positions by the header count. Header, footer and hint rows
 * get view types at the bottom of the int range, apart from the inner adapter's types. Each header
 * and footer gets its own type, derived from its index, and onCreateViewHolder maps that type back
 * to the stored view. Any other type, and binding for inner rows, goes to the inner adapter at
 * position minus the header count. An observer on the inner adapter keeps this adapter's
 * notifications in step.
 */
package com.welravia.shopping.recyclerviewhelper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 包装Adapter：在内部Adapter的数据前后放置header/footer；内部Adapter为空时显示提示视图(hintView)
 * Positions run headers, then the inner rows (or the hint view), then footers.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header i gets MIN_VALUE + 1 + i and footer j gets MIN_VALUE / 2 + j (-1073741824 + j); an
     * inner view type that falls inside either range would be read as a header or footer.
     */
    private static final int TYPE_HINT = Integer.MIN_VALUE;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;

    private final RecyclerView.Adapter mInnerAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    private View mHintView;

    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        // Inner changes are passed on; a change in the row count may show or hide the hint view,
        // so those refresh the whole list.
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // With 2 headers, an inner change at rows 0 to 2 is reported at positions 2 to 4.
                notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets this wrapper as the RecyclerView's adapter.
     */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    /**
     * The view shown, full size, in place of the rows while the inner adapter is empty.
     */
    public void setHintView(View hintView) {
        mHintView = hintView;
        notifyDataSetChanged();
    }

    /**
     * True while the hint view stands in for the rows.
     */
    public boolean isHintView() {
        return mHintView != null && mInnerAdapter.getItemCount() == 0;
    }

    public boolean isHeader(int position) {
        return position >= 0 && position < mHeaderViews.size();
    }

    public boolean isFooter(int position) {
        // With 2 headers, 3 inner rows and 1 footer, getItemCount() is 6 and only position 5 is a
        // footer.
        return position >= getItemCount() - mFooterViews.size() && position < getItemCount();
    }

    private int getBodyCount() {
        // The hint view counts as one body row, so footers start right after it.
        return isHintView() ? 1 : mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + getBodyCount() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            // One type per header keeps RecyclerView from reusing one header's holder in another
            // header's place.
            return TYPE_HEADER + position;
        }
        if (isFooter(position)) {
            // With 2 headers and 3 body rows, position 5 gives TYPE_FOOTER + 0, the first footer.
            return TYPE_FOOTER + position - mHeaderViews.size() - getBodyCount();
        }
        // Only body positions reach here, and while the hint shows the body is its single row.
        if (isHintView()) {
            return TYPE_HINT;
        }
        return mInnerAdapter.getItemViewType(position - mHeaderViews.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HINT) {
            view = mHintView;
            // MATCH_PARENT both ways makes the hint fill the list, replacing any params the caller
            // gave the view.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaderViews.size()) {
            // Subtracting TYPE_HEADER turns the type from getItemViewType back into the header's
            // index.
            view = mHeaderViews.get(viewType - TYPE_HEADER);
        } else if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + mFooterViews.size()) {
            view = mFooterViews.get(viewType - TYPE_FOOTER);
        } else {
            return mInnerAdapter.onCreateViewHolder(parent, viewType);
        }
        // A wrapper view may still sit in an old, recycled holder; a new holder needs it detached.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header, footer and hint rows hold fixed views, so there is nothing to bind.
        if (isHeader(position) || isFooter(position) || isHintView()) {
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - mHeaderViews.size());
    }
}
