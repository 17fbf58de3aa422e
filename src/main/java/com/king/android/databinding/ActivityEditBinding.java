/*
 * Abstract binding for the edit screen layout. It exposes a back button, a save button, an
 * ArtboardView content area, a TabLayout and a ViewPager2 as final fields fixed at construction.
 * inflate builds it from R.layout.activity_edit without a parent, using the default component.
 */
package com.king.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.king.android.R;
import com.king.android.views.ArtboardView;
import com.king.base.views.ColorTextView;

public abstract class ActivityEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView backIv;

  @NonNull
  public final ColorTextView saveBtn;

  @NonNull
  public final ArtboardView contentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Parameter order must match bindings slots 1 to 5, which the Impl casts into these parameters.
   */
  protected ActivityEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backIv,
      ColorTextView saveBtn,
      ArtboardView contentLayout,
      TabLayout tabLayout,
      ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.saveBtn = saveBtn;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityEditBinding>inflateInternal(inflater, R.layout.activity_edit, null, false, DataBindingUtil.getDefaultComponent());
  }
}
