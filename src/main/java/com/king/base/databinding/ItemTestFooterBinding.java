/*
 * Base binding for the item_test_footer layout, with one bindable string, footerText, and no
 * public view fields; the concrete class owns the text view and writes the string into it. Callers
 * set the text through setFooterText, and inflate builds the concrete binding with the default
 * component.
 */
package com.king.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.king.base.R;

public abstract class ItemTestFooterBinding extends ViewDataBinding {
  @Bindable
  protected String mFooterText;

  protected ItemTestFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Callers must go through this setter rather than mFooterText so that a rebind is marked and
   * scheduled.
   */
  public abstract void setFooterText(@Nullable String footerText);

  @NonNull
  public static ItemTestFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemTestFooterBinding>inflateInternal(inflater, R.layout.item_test_footer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
