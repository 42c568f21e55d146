/*
 * Declares an empty subclass of GestureChangeActivity that adds no fields or methods.
 */
package com.cm.app;

import com.quadatia.app.mine.activity.GestureChangeActivity;

public class GoTradeGestureChangeActivity extends GestureChangeActivity {
}
