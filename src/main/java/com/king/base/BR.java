/*
 * Integer ids for data-binding variable names, with _all at 0 and the others numbered 1 to 4.
 */
package com.king.base;

public class BR {
  public static final int _all = 0;

  public static final int data;

  public static final int footerText;

  public static final int headTitle;

  public static final int viewModel;

  static {
    data = 1;
    footerText = 2;
    headTitle = 3;
    viewModel = 4;
  }
}
