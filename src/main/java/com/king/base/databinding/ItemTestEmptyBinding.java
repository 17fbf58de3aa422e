/*
 * Base binding for the item_test_empty layout: it exposes the text view with id empty_text and
 * inflates the layout through the default binding component. The concrete class supplies emptyText
 * from the view it finds by id.
 */
package com.king.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.king.base.R;

public abstract class ItemTestEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  protected ItemTestEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
  }

  @NonNull
  public static ItemTestEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root inflates without parent layout params, and attachToRoot is then ignored.
    return ViewDataBinding.<ItemTestEmptyBinding>inflateInternal(inflater, R.layout.item_test_empty, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
