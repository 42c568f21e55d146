/*
 * Declares an empty subclass of MainActivity that inherits all of its behavior unchanged.
 */
package com.cm.app;

import com.quadatia.app.home.activity.MainActivity;

public class GoTradeMainActivity extends MainActivity {
}
