/*
 * Concrete binding for fragment_edit_text that resolves thirteen views and evaluates no
 * expressions. The public constructor asks mapBindings for a thirteen-slot array: slot 0 is the
 * root LinearLayout and slots 1 to 12 are filled through the id table. The private constructor
 * hands slots 1 to 12 to the parent in order. Construction ends with invalidateAll, so the binding
 * starts dirty until executeBindings runs.
 */
package com.king.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.king.android.R;

public class FragmentEditTextBindingImpl extends FragmentEditTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index assignment is sequential: edit_input is 1, btn is 2, then view1 to view10 are 3 to
        // 12, so viewN sits at slot N + 2; for example, view10 is at 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_input, 1);
        sViewsWithIds.put(R.id.btn, 2);
        sViewsWithIds.put(R.id.view1, 3);
        sViewsWithIds.put(R.id.view2, 4);
        sViewsWithIds.put(R.id.view3, 5);
        sViewsWithIds.put(R.id.view4, 6);
        sViewsWithIds.put(R.id.view5, 7);
        sViewsWithIds.put(R.id.view6, 8);
        sViewsWithIds.put(R.id.view7, 9);
        sViewsWithIds.put(R.id.view8, 10);
        sViewsWithIds.put(R.id.view9, 11);
        sViewsWithIds.put(R.id.view10, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEditTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen is one root slot plus the twelve id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentEditTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Each cast must match the runtime view class in the layout; for slots 2 to 12 that is
        // ColorTextView.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (com.king.base.views.ColorTextView) bindings[2]
            , (com.king.base.views.ColorTextView) bindings[3]
            , (com.king.base.views.ColorTextView) bindings[4]
            , (com.king.base.views.ColorTextView) bindings[5]
            , (com.king.base.views.ColorTextView) bindings[6]
            , (com.king.base.views.ColorTextView) bindings[7]
            , (com.king.base.views.ColorTextView) bindings[8]
            , (com.king.base.views.ColorTextView) bindings[9]
            , (com.king.base.views.ColorTextView) bindings[10]
            , (com.king.base.views.ColorTextView) bindings[11]
            , (com.king.base.views.ColorTextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Reset from the all-ones initial value to the single bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, as no view state depends on variables.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
