/*
 * Abstract binding for fragment_edit_text that exposes an EditText, a ColorTextView button and ten
 * further ColorTextViews named view1 to view10. Every field is final and set once by the protected
 * constructor in parameter order, so a subclass must pass views in exactly that sequence.
 * inflate() creates an instance for R.layout.fragment_edit_text with no parent view and the
 * default binding component.
 */
package com.king.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.king.android.R;
import com.king.base.views.ColorTextView;

public abstract class FragmentEditTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText editInput;

  @NonNull
  public final ColorTextView btn;

  @NonNull
  public final ColorTextView view1;

  @NonNull
  public final ColorTextView view2;

  @NonNull
  public final ColorTextView view3;

  @NonNull
  public final ColorTextView view4;

  @NonNull
  public final ColorTextView view5;

  @NonNull
  public final ColorTextView view6;

  @NonNull
  public final ColorTextView view7;

  @NonNull
  public final ColorTextView view8;

  @NonNull
  public final ColorTextView view9;

  @NonNull
  public final ColorTextView view10;

  /**
   * Argument order matters: eleven parameters share the ColorTextView type, so swapping two still
   * compiles but binds the wrong view to a field.
   */
  protected FragmentEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editInput,
      ColorTextView btn,
      ColorTextView view1,
      ColorTextView view2,
      ColorTextView view3,
      ColorTextView view4,
      ColorTextView view5,
      ColorTextView view6,
      ColorTextView view7,
      ColorTextView view8,
      ColorTextView view9,
      ColorTextView view10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editInput = editInput;
    this.btn = btn;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
    this.view10 = view10;
  }

  @NonNull
  public static FragmentEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller attaches the returned root.
    return ViewDataBinding.<FragmentEditTextBinding>inflateInternal(inflater, R.layout.fragment_edit_text, null, false, DataBindingUtil.getDefaultComponent());
  }
}
