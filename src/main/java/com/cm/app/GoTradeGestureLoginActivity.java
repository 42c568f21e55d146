/*
 * Declares an empty subclass of GestureLoginActivity that inherits all of its behavior unchanged.
 */
package com.cm.app;

import com.quadatia.app.mine.activity.GestureLoginActivity;

public class GoTradeGestureLoginActivity extends GestureLoginActivity {
}
