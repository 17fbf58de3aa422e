/*
 * Abstract binding for the fragment_test layout that exposes its RecyclerView as rv and has no
 * bindable variables. Each static inflate or bind overload ends in the shared ViewDataBinding
 * inflate or bind with this layout id, using the default binding component when none is passed.
 */
package com.king.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.king.base.R;

public abstract class FragmentTestBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  protected FragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here; the concrete binding passes in the view from its slot 1.
    this.rv = rv;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot are passed through unchanged, as with LayoutInflater.inflate.
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, null, false, component);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View view) {
    // Uses the default component for a view already inflated from fragment_test.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTestBinding)bind(component, view, R.layout.fragment_test);
  }
}
