/*
 * Abstract binding for the face screen layout, holding its back button, title text and a
 * KTableView list as final fields. inflate creates it from R.layout.activity_face, detached, with
 * the default component.
 */
package com.king.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.king.android.R;
import com.king.base.views.KTableView;

public abstract class ActivityFaceBinding extends ViewDataBinding {
  @NonNull
  public final TextView backIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final KTableView listTable;

  protected ActivityFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backIv,
      TextView titleTv,
      KTableView listTable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.titleTv = titleTv;
    this.listTable = listTable;
  }

  @NonNull
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the subclass instance the mapper chooses for this layout, typed as this class.
    return ViewDataBinding.<ActivityFaceBinding>inflateInternal(inflater, R.layout.activity_face, null, false, DataBindingUtil.getDefaultComponent());
  }
}
