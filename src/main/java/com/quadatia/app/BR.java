/*
 * Holds two integer constants: _all as 0 and context as 1.
 */
package com.quadatia.app;

public class BR {
    public static final int _all = 0;

    public static final int context = 1;
}
