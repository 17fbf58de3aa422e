/*
 * Base binding for the item_details layout: it exposes the image view and the name text view as
 * final fields, and inflates the layout into a concrete binding. inflate uses the default binding
 * component, and the concrete class fills imgIv and nameTv from views found by id.
 */
package com.king.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.king.android.R;

public abstract class ItemDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final TextView nameTv;

  protected ItemDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIv,
      TextView nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIv = imgIv;
    this.nameTv = nameTv;
  }

  @NonNull
  public static ItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root the layout is inflated without parent layout params, and attachToRoot then
    // has no effect.
    return ViewDataBinding.<ItemDetailsBinding>inflateInternal(inflater, R.layout.item_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
