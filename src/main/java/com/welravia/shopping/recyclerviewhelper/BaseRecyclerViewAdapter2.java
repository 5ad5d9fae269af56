/*
 * Turns BaseAdapter's data list into ViewBinding rows: onCreateViewHolder asks the subclass for a
 * binding and wraps it in a ViewBindingHolder, and onBindViewHolder hands the matching item from
 * getDataSource() to bindItemData.
 */
package com.welravia.shopping.recyclerviewhelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder;

/**
 * ViewBinding版Adapter：子类只需提供item的binding并绑定数据
 */
public abstract class BaseRecyclerViewAdapter2<T, VB extends ViewBinding> extends BaseAdapter<T, ViewBindingHolder<VB>> {

    public BaseRecyclerViewAdapter2(Context context) {
        super(context);
    }

    /**
     * Inflate the item layout with attachToParent false.
     */
    public abstract VB getViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract void bindItemData(ViewBindingHolder<VB> holder, T item, int position);

    @NonNull
    @Override
    public ViewBindingHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is built from the parent's context, not from mContext.
        return new ViewBindingHolder<>(getViewBinding(LayoutInflater.from(parent.getContext()), parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingHolder<VB> holder, int position) {
        // The position indexes the data list directly, so a wrapper that adds headers in front
        // must subtract them before calling this.
        bindItemData(holder, getDataSource().get(position), position);
    }
}
