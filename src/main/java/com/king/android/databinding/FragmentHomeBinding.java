/*
 * Abstract binding for fragment_home holding eight views: a ColorLinearLayout, a KFlowLayout, and
 * three LinearLayouts, each followed in parameter order by a KTableView. The fields are final and
 * marked non-null, and are assigned once in the protected constructor. inflate() builds an
 * unattached instance through the default binding component.
 */
package com.king.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.king.android.R;
import com.king.base.views.ColorLinearLayout;
import com.king.base.views.KFlowLayout;
import com.king.base.views.KTableView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ColorLinearLayout searchLayout;

  @NonNull
  public final KFlowLayout hotSearchLayout;

  @NonNull
  public final LinearLayout hotLayout;

  @NonNull
  public final KTableView hotTable;

  @NonNull
  public final LinearLayout djhLayout;

  @NonNull
  public final KTableView djhTable;

  @NonNull
  public final LinearLayout jingxuanLayout;

  @NonNull
  public final KTableView tuijianTable;

  /**
   * Several parameters share a type, so the argument order alone decides which view becomes which
   * field.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorLinearLayout searchLayout,
      KFlowLayout hotSearchLayout,
      LinearLayout hotLayout,
      KTableView hotTable,
      LinearLayout djhLayout,
      KTableView djhTable,
      LinearLayout jingxuanLayout,
      KTableView tuijianTable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchLayout = searchLayout;
    this.hotSearchLayout = hotSearchLayout;
    this.hotLayout = hotLayout;
    this.hotTable = hotTable;
    this.djhLayout = djhLayout;
    this.djhTable = djhTable;
    this.jingxuanLayout = jingxuanLayout;
    this.tuijianTable = tuijianTable;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null and attachToParent is false, so the root is returned detached.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, DataBindingUtil.getDefaultComponent());
  }
}
