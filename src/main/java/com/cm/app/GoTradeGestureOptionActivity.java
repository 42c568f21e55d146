/*
 * Declares an empty subclass of GestureOptionActivity that adds no fields or methods.
 */
package com.cm.app;

import com.quadatia.app.mine.activity.GestureOptionActivity;

public class GoTradeGestureOptionActivity extends GestureOptionActivity {
}
