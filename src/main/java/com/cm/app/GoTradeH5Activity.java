/*
 * Declares an empty subclass of H5Activity that inherits all of its behavior unchanged.
 */
package com.cm.app;

import com.quadatia.app.base.H5Activity;

public class GoTradeH5Activity extends H5Activity {
}
