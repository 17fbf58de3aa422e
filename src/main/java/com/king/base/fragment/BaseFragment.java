/*
 * Fragment base whose view comes from a data binding of type VB, made in onCreateView and kept in
 * binding. Once the view exists, onViewCreated stores the host activity and only then calls the
 * subclass's init, so init can use both binding and thisAtv.
 */
package com.king.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.king.base.utils.ViewDataBindingUtils;

public abstract class BaseFragment<VB extends ViewDataBinding> extends BundleFragment {
    public VB binding;
    public Activity thisAtv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding comes from ViewDataBindingUtils given this runtime subclass and the
        // inflater, so binding is set before its root is returned as the view.
        binding = (VB) ViewDataBindingUtils.getViewBinding(this.getClass(), inflater, 0);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        thisAtv=getActivity();
        init();
    }

    public abstract void init();

    /**
     * Uses the activity stored in onViewCreated.
     */
    public void finish(){
        thisAtv.finish();
    }
}
