/*
 * Abstract binding for fragment_edit that exposes its RecyclerView as the final field rv.
 * inflate() returns an unattached instance built with the default component, and subclasses supply
 * the view through the protected constructor.
 */
package com.king.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.king.android.R;

public abstract class FragmentEditBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  protected FragmentEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached; the caller places getRoot() itself.
    return ViewDataBinding.<FragmentEditBinding>inflateInternal(inflater, R.layout.fragment_edit, null, false, DataBindingUtil.getDefaultComponent());
  }
}
