/*
 * Integer ids for bindable property names. DataBinderMapperImpl maps 0, 1 and 2 back to these same
 * names.
 */
package com.king.mysticker;

public class BR {
  public static final int _all = 0;

  public static final int clickListener = 1;

  public static final int onViewClicked = 2;
}
