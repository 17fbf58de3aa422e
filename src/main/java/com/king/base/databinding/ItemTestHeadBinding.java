/*
 * Base binding for the item_test_head layout, holding one bindable string, headTitle, and no
 * public view fields. The title is set through the abstract setter, and inflate builds the
 * concrete binding with the default binding component.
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

public abstract class ItemTestHeadBinding extends ViewDataBinding {
  @Bindable
  protected String mHeadTitle;

  protected ItemTestHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * mHeadTitle is protected so that the concrete class can store the value it receives here.
   */
  public abstract void setHeadTitle(@Nullable String headTitle);

  @NonNull
  public static ItemTestHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemTestHeadBinding>inflateInternal(inflater, R.layout.item_test_head, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
