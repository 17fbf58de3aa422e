/*
 * Concrete binding for fragment_home that only resolves views. mapBindings fills a nine-slot
 * array, with the root LinearLayout at slot 0 and the eight views with ids at 1 to 8. The private
 * constructor casts slots 1 to 8 into the parent's fields, clears the root tag, stores this
 * binding on the root and marks itself dirty. hasPendingBindings tells callers whether a rebind is
 * pending by reading the dirty flag under the instance lock.
 */
package com.king.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.king.android.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot order follows the parent's fields; for example, hot_table at 4 is cast to
        // KTableView and becomes hotTable, and containers and tables alternate from slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_layout, 1);
        sViewsWithIds.put(R.id.hot_search_layout, 2);
        sViewsWithIds.put(R.id.hot_layout, 3);
        sViewsWithIds.put(R.id.hot_table, 4);
        sViewsWithIds.put(R.id.djh_layout, 5);
        sViewsWithIds.put(R.id.djh_table, 6);
        sViewsWithIds.put(R.id.jingxuan_layout, 7);
        sViewsWithIds.put(R.id.tuijian_table, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.king.base.views.ColorLinearLayout) bindings[1]
            , (com.king.base.views.KFlowLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.king.base.views.KTableView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.king.base.views.KTableView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.king.base.views.KTableView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Nothing is kept; every id yields true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No local fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; there are no expressions to push into the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
