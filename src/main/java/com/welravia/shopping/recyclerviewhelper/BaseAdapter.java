package com.welravia.shopping.recyclerviewhelper;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表Adapter基类：持有数据集合，提供插入与清空
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    /**
     * Always an ArrayList, so callers may cast getDataSource() to ArrayList.
     */
    private final ArrayList<T> mDataSource = new ArrayList<>();

    public BaseAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The live list, not a copy.
     */
    public List<T> getDataSource() {
        return mDataSource;
    }

    /**
     * Same as insertData(list, true): the list replaces the rows.
     */
    public void insertData(List<T> list) {
        insertData(list, true);
    }

    /**
     * @param isRefresh true replaces the rows with the list, false appends the list after them
     */
    public void insertData(List<T> list, boolean isRefresh) {
        // Copied first, since the list may be getDataSource() itself.
        List<T> items = new ArrayList<>(list);
        if (isRefresh) {
            mDataSource.clear();
            mDataSource.addAll(items);
            notifyDataSetChanged();
        } else {
            int start = mDataSource.size();
            mDataSource.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    /**
     * Appends one row.
     */
    public void insertData(T item) {
        mDataSource.add(item);
        notifyItemInserted(mDataSource.size() - 1);
    }

    public void clearAll() {
        mDataSource.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }
}
