/*
 * Declares an empty subclass of TradeQueryActivity that adds no fields or methods.
 */
package com.cm.app;

import com.quadatia.app.trade.activity.TradeQueryActivity;

public class GoTradeTradeQueryActivity extends TradeQueryActivity {
}
