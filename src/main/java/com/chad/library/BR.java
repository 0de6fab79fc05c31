/*
 * Holds three fixed int constants, numbered consecutively from zero.
 */
package com.chad.library;

public class BR {
  public static final int _all = 0;
  public static final int clickListener = 1;
  public static final int onViewClicked = 2;
}
