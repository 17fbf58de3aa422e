/*
 * Abstract binding for the activity_web layout that holds a status-bar View, a FrameLayout title
 * bar, back and title TextViews and a WebView. These are final fields, set once by the protected
 * constructor. inflate() builds an instance with no parent and the default component, leaving
 * attachment to the caller.
 */
package com.king.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.king.android.R;

public abstract class ActivityWebBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView backIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final WebView webview;

  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBar,
      FrameLayout titleLayout,
      TextView backIv,
      TextView titleTv,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.titleLayout = titleLayout;
    this.backIv = backIv;
    this.titleTv = titleTv;
    this.webview = webview;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, DataBindingUtil.getDefaultComponent());
  }
}
