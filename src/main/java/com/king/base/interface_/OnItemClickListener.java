/*
 * Callback for an item tap, handing over the view, holder, item data, binding and position.
 */
package com.king.base.interface_;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.king.base.adapter.BaseKViewHolder;

public interface OnItemClickListener<D,VB extends ViewDataBinding> {
    void onClick(View v, BaseKViewHolder holder, D data, VB binding, int position);
}
