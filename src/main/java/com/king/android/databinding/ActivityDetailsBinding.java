/*
 * Abstract binding for the details screen layout, exposing its back button, title text and
 * RecyclerView as final non-null fields set once in the constructor. inflate builds it from
 * R.layout.activity_details with no parent and the default component, and the concrete subclass
 * does the view lookup.
 */
package com.king.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.king.android.R;

public abstract class ActivityDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView backIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RecyclerView rv;

  protected ActivityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backIv,
      TextView titleTv,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.titleTv = titleTv;
    this.rv = rv;
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false the root is left detached; the caller places
    // getRoot() itself.
    return ViewDataBinding.<ActivityDetailsBinding>inflateInternal(inflater, R.layout.activity_details, null, false, DataBindingUtil.getDefaultComponent());
  }
}
