/*
 * Base for row holders. The binding class comes from the subclass's VB type argument, initHolder
 * inflates it under the given parent and stores it in holder, and subclasses fill the binding in
 * onViewBindData.
 */
package com.king.base.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.king.base.utils.ViewDataBindingUtils;

/**
 * <pre>
 *     desc  : 自定义ViewHolder
 * </pre>
 */
public abstract class KViewHolder<VB extends ViewDataBinding> {

    /**
     * Stays null until initHolder runs.
     */
    BaseKViewHolder<VB> holder;

    /**
     * 泛型参数对应的绑定类
     */
    private Class bindingClass = ViewDataBindingUtils.getParamClass(getClass(), 0);


    /**
     * 初始化ViewHolder holder。
     * @param inflater
     * @param parent
     */
    public void initHolder(LayoutInflater inflater, ViewGroup parent) {
        ViewDataBinding viewBinding = ViewDataBindingUtils.getViewBinding(bindingClass, inflater, parent, false);
        holder = new BaseKViewHolder(viewBinding);
    }

    /**
     * 对绑定进行数据填充。
     * @param binding 被填充的绑定
     */
    public abstract void onViewBindData(VB binding);

}
