/*
 * Declares an empty subclass of MoneyFlowActivity that adds no fields or methods.
 */
package com.cm.app;

import com.quadatia.app.trade.fragment.MoneyFlowActivity;

public class GoTradeMoneyFlowActivity extends MoneyFlowActivity {
}
