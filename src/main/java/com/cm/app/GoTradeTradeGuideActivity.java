/*
 * Declares an empty subclass of TradeGuideActivity that inherits all of its behavior unchanged.
 */
package com.cm.app;

import com.quadatia.app.trade.activity.TradeGuideActivity;

public class GoTradeTradeGuideActivity extends TradeGuideActivity {
}
