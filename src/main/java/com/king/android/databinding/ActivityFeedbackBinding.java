/*
 * Abstract binding for the feedback screen layout. It exposes a plain View named statusBar, a back
 * button, an EditText, a counter TextView and a send button as final fields. inflate builds it
 * from R.layout.activity_feedback, unattached, with the default component.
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

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView backIv;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final ColorTextView sendBtn;

  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBar,
      TextView backIv,
      EditText editText,
      TextView numberTv,
      ColorTextView sendBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.backIv = backIv;
    this.editText = editText;
    this.numberTv = numberTv;
    this.sendBtn = sendBtn;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so the caller must place getRoot() itself.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, DataBindingUtil.getDefaultComponent());
  }
}
