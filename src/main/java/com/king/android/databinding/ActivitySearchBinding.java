/*
 * Abstract binding for the activity_search layout, holding six views as final non-null fields: a
 * back TextView, the input EditText, a ColorTextView button, a key TextView, a KFlowLayout and a
 * KTableView. Subclasses pass them in through the protected constructor, and inflate() creates an
 * instance not attached to any parent.
 */
package com.king.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.king.android.R;
import com.king.base.views.ColorTextView;
import com.king.base.views.KFlowLayout;
import com.king.base.views.KTableView;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView backIv;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final ColorTextView btn;

  @NonNull
  public final TextView keyTv;

  @NonNull
  public final KFlowLayout hotTable;

  @NonNull
  public final KTableView listTable;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backIv,
      EditText editInput,
      ColorTextView btn,
      TextView keyTv,
      KFlowLayout hotTable,
      KTableView listTable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.editInput = editInput;
    this.btn = btn;
    this.keyTv = keyTv;
    this.hotTable = hotTable;
    this.listTable = listTable;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent; the caller must attach the returned root itself.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, DataBindingUtil.getDefaultComponent());
  }
}
