/*
 * Wraps a data binding in a RecyclerView view holder whose item view is the binding's root,
 * keeping the binding for later bind calls.
 */
package com.king.base.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * <pre>
 *     desc  : 持有绑定类的ViewHolder
 * </pre>
 */
public class BaseKViewHolder<VB extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final VB binding;

    public BaseKViewHolder(@NonNull VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
