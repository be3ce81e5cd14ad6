package com.yy.encryt_media;

/** Binding variable ids of this module, as the databinding compiler numbers them. */
public class BR {
  /**
   * _all stays 0; the mappers' lookups list both ids.
   */
  public static final int _all = 0;

  public static final int handler = 1;
}
