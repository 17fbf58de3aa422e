/*
 * Binds one nullable title string into a TextView that sits inside a FrameLayout root. A title
 * arrives through setVariable or setHeadTitle, which sets a dirty bit and asks for a rebind.
 * Later, executeBindings reads and clears the flags under the object's lock and pushes the title
 * into the TextView. invalidateAll sets its own bit, so the first pass writes the text even when
 * no title has been set.
 */
package com.king.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.king.base.BR;

public class ItemTestHeadBindingImpl extends ItemTestHeadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemTestHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 must match the two view slots read below, indexes 0 and 1. With both lookup
        // tables null, no included layouts or extra id-only views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTestHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks "rebind everything" and bit 0x1 belongs to headTitle. Assigning
                // instead of OR-ing drops any pending bits, but 0x2 is inside the 0x3 mask, so the
                // text is still written.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, so the caller can tell that this layout has no such
        // variable. A non-String value for headTitle fails the cast with ClassCastException.
        if (BR.headTitle == variableId) {
            setHeadTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeadTitle(@Nullable java.lang.String HeadTitle) {
        this.mHeadTitle = HeadTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headTitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setHeadTitle that runs during
            // the binding then sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headTitle = mHeadTitle;

        // The mask covers both bits. Right after construction the flags are 0x2, so the TextView
        // gets the title even when it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, headTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
