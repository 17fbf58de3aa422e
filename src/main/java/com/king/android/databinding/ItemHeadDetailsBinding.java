/*
 * Base binding for the item_head_details layout. It exposes one image view and two ColorTextView
 * buttons, download and edit, and provides an inflate helper. The concrete class passes the three
 * views in the constructor order imgIv, downloadBtn, editBtn, and that order must match the slot
 * order of its id table.
 */
package com.king.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.king.android.R;
import com.king.base.views.ColorTextView;

public abstract class ItemHeadDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final ColorTextView downloadBtn;

  @NonNull
  public final ColorTextView editBtn;

  protected ItemHeadDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIv,
      ColorTextView downloadBtn,
      ColorTextView editBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIv = imgIv;
    this.downloadBtn = downloadBtn;
    this.editBtn = editBtn;
  }

  @NonNull
  public static ItemHeadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default binding component is used, and a null root inflates without parent layout
    // params.
    return ViewDataBinding.<ItemHeadDetailsBinding>inflateInternal(inflater, R.layout.item_head_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
