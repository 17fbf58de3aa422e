/*
 * Concrete binding for item_test that pushes a Result onto three child views that have no ids.
 * setData stores the value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings takes and clears the flags under the lock, then, when either bit is set,
 * shows the second view only for code 200 and writes the message and the code as text into the two
 * TextViews.
 */
package com.king.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.king.base.BR;

public class ItemTestBindingImpl extends ItemTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id, so mapBindings fills the four slots without an id map: 0 is the root
        // FrameLayout, 1 a plain View, and 2 and 3 are TextViews.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.data == variableId) {
            setData((com.king.base.model.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.king.base.model.Result Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 means data changed; it is set under the same lock that executeBindings uses
            // to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's data property, then schedules executeBindings.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and then zeroed under the lock, a setData arriving
            // during the pass sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.king.base.model.Result data = mData;
        java.lang.String dataMessage = null;
        java.lang.String strCode = null;
        boolean dataCodeEqualsConstant200 = false;
        int dataCode = 0;
        int dataCodeEqualsConstant200AndroidViewViewVISIBLEAndroidViewViewGONE = 0;

        // 0x3 covers both a data change (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, the message stays null and the code stays 0, so the views show
                // an empty message, the text 0 and the second view hidden.
                if (data != null) {
                    // read data.message
                    dataMessage = data.getMessage();
                    // read data.code
                    dataCode = data.getCode();
                }


                // read data.code == 200
                dataCodeEqualsConstant200 = (dataCode) == (200);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataCodeEqualsConstant200) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.code == 200 ? View.VISIBLE : View.GONE
                dataCodeEqualsConstant200AndroidViewViewVISIBLEAndroidViewViewGONE = ((dataCodeEqualsConstant200) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read String.valueOf(data.code)
                strCode = java.lang.String.valueOf(dataCode);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: code 200 makes view 1 VISIBLE and sets view 3 to "200"; code 404 makes view
            // 1 GONE and sets view 3 to "404".
            this.mboundView1.setVisibility(dataCodeEqualsConstant200AndroidViewViewVISIBLEAndroidViewViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, strCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
