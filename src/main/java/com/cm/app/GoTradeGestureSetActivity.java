/*
 * Declares an empty subclass of GestureSetActivity that inherits all of its behavior unchanged.
 */
package com.cm.app;

import com.quadatia.app.mine.activity.GestureSetActivity;

public class GoTradeGestureSetActivity extends GestureSetActivity {
}
