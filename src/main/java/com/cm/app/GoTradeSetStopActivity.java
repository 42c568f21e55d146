/*
 * Declares an empty subclass of SetStopActivity that adds no fields or methods.
 */
package com.cm.app;

import com.quadatia.app.trade.activity.SetStopActivity;

public class GoTradeSetStopActivity extends SetStopActivity {
}
