/*
 * Holds two int constants: _all set to 0 and context set to 1.
 */
package com.cm.app;

public class BR {
  public static final int _all = 0;
  public static final int context = 1;
}
