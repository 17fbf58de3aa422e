/*
 * Abstract binding for fragment_my holding eleven views as final non-null fields: three TextViews
 * (loginTv, versionTv, modelTv), a SwitchCompat, and seven LinearLayout rows. A subclass supplies
 * them once through the protected constructor, whose parameter order fixes which view lands in
 * which field. inflate() builds an instance for R.layout.fragment_my without a parent.
 */
package com.king.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.king.android.R;

public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final TextView loginTv;

  @NonNull
  public final LinearLayout opinionLayout;

  @NonNull
  public final LinearLayout appUpdate;

  @NonNull
  public final TextView versionTv;

  @NonNull
  public final LinearLayout modelLayout;

  @NonNull
  public final TextView modelTv;

  @NonNull
  public final SwitchCompat viewSwitch;

  @NonNull
  public final LinearLayout xieyiLayout;

  @NonNull
  public final LinearLayout yinsiLayout;

  @NonNull
  public final LinearLayout outLayout;

  @NonNull
  public final LinearLayout delLayout;

  /**
   * Seven parameters share the LinearLayout type, so a swapped argument compiles yet binds the
   * wrong row.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginTv,
      LinearLayout opinionLayout,
      LinearLayout appUpdate,
      TextView versionTv,
      LinearLayout modelLayout,
      TextView modelTv,
      SwitchCompat viewSwitch,
      LinearLayout xieyiLayout,
      LinearLayout yinsiLayout,
      LinearLayout outLayout,
      LinearLayout delLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginTv = loginTv;
    this.opinionLayout = opinionLayout;
    this.appUpdate = appUpdate;
    this.versionTv = versionTv;
    this.modelLayout = modelLayout;
    this.modelTv = modelTv;
    this.viewSwitch = viewSwitch;
    this.xieyiLayout = xieyiLayout;
    this.yinsiLayout = yinsiLayout;
    this.outLayout = outLayout;
    this.delLayout = delLayout;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // The default DataBindingComponent is used and the root is left unattached.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, DataBindingUtil.getDefaultComponent());
  }
}
