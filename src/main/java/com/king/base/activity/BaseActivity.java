/*
 * Base activity whose final onCreate hides any action bar, inflates the binding for the subclass's
 * VB type argument and shows its root before calling init(). Subclass setup therefore belongs in
 * init().
 */
package com.king.base.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.king.base.utils.ViewDataBindingUtils;

/**
 * <pre>
 *     desc  : 父类
 * </pre>
 */
public abstract class BaseActivity<VB extends ViewDataBinding> extends IntentActivity {

    public VB binding;
    public Activity thisAtv;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisAtv = this;
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = (VB) ViewDataBindingUtils.getViewBinding(getClass(), getLayoutInflater(), 0);
        setContentView(binding.getRoot());
        // Runs last, so binding and thisAtv are already set when subclass code starts.
        init();
    }

    public abstract void init();

}
