/*
 * Declares an empty subclass of TransHistoryActivity that inherits all of its behavior unchanged.
 */
package com.cm.app;

import com.quadatia.app.trade.activity.TransHistoryActivity;

public class GoTradeTransHistoryActivity extends TransHistoryActivity {
}
