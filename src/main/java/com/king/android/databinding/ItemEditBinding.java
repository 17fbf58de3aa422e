/*
 * Base binding for the item_edit layout, with a single image view field and an inflate helper that
 * uses the default binding component. A concrete subclass supplies the image view, found by id
 * after inflation.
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

public abstract class ItemEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIv;

  protected ItemEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIv = imgIv;
  }

  @NonNull
  public static ItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root inflates the layout without parent layout params, and attachToRoot is then
    // ignored.
    return ViewDataBinding.<ItemEditBinding>inflateInternal(inflater, R.layout.item_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
