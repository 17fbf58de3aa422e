/*
 * Resolves data-binding classes for six layouts. getDataBinder turns a layout resource id into a
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks that the root view's tag matches
 * that layout's "layout/<name>_0" string before building the matching binding. getLayoutId maps
 * the same tag strings back to resource ids, and convertBrIdToString maps BR ids to variable
 * names. collectDependencies adds the base-adapters mapper alongside this one.
 */
package com.king.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.king.base.databinding.ActivityTestBindingImpl;
import com.king.base.databinding.FragmentTestBindingImpl;
import com.king.base.databinding.ItemTestBindingImpl;
import com.king.base.databinding.ItemTestEmptyBindingImpl;
import com.king.base.databinding.ItemTestFooterBindingImpl;
import com.king.base.databinding.ItemTestHeadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYTEST = 1;

  private static final int LAYOUT_FRAGMENTTEST = 2;

  private static final int LAYOUT_ITEMTEST = 3;

  private static final int LAYOUT_ITEMTESTEMPTY = 4;

  private static final int LAYOUT_ITEMTESTFOOTER = 5;

  private static final int LAYOUT_ITEMTESTHEAD = 6;

  /**
   * SparseIntArray.get returns 0 for a missing key, and the local constants start at 1, so 0 means
   * the layout is not one of these six.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test, LAYOUT_ITEMTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_empty, LAYOUT_ITEMTESTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_footer, LAYOUT_ITEMTESTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_head, LAYOUT_ITEMTESTHEAD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts outside this module's six yield null rather than an exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws RuntimeException, while a tag that is present but wrong throws
      // IllegalArgumentException in the matching case below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTEST: {
          // For example, a root inflated from R.layout.item_test must carry the tag
          // "layout/item_test_0", or construction fails.
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEST: {
          if ("layout/fragment_test_0".equals(tag)) {
            return new FragmentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEST: {
          if ("layout/item_test_0".equals(tag)) {
            return new ItemTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTEMPTY: {
          if ("layout/item_test_empty_0".equals(tag)) {
            return new ItemTestEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTFOOTER: {
          if ("layout/item_test_footer_0".equals(tag)) {
            return new ItemTestFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTHEAD: {
          if ("layout/item_test_head_0".equals(tag)) {
            return new ItemTestHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_head is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Variant for roots made of several views; a null or empty array yields null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout this method can only throw on a missing tag
      // or return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, the same "not found" value used by the forward lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids other than 0 to 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Mirrors the values in BR, so each id converts back to the field name that declares it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "footerText");
      sKeys.put(3, "headTitle");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each expected tag string maps to its layout
   * resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/fragment_test_0", R.layout.fragment_test);
      sKeys.put("layout/item_test_0", R.layout.item_test);
      sKeys.put("layout/item_test_empty_0", R.layout.item_test_empty);
      sKeys.put("layout/item_test_footer_0", R.layout.item_test_footer);
      sKeys.put("layout/item_test_head_0", R.layout.item_test_head);
    }
  }
}
