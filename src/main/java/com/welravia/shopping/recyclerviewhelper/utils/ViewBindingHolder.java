/*
 * Keeps the binding with the holder, so a bound row reaches its typed views through getBinding();
 * the holder's itemView is that binding's root.
 */
package com.welravia.shopping.recyclerviewhelper.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * ViewHolder whose item view is the root of a ViewBinding.
 */
public class ViewBindingHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
    private final VB binding;

    public ViewBindingHolder(@NonNull VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NonNull
    public VB getBinding() {
        return binding;
    }
}
