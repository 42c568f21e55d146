/*
 * Declares an empty subclass of OrderDetailActivity that adds no fields or methods.
 */
package com.cm.app;

import com.quadatia.app.trade.activity.OrderDetailActivity;

public class GoTradeOrderDetailActivity extends OrderDetailActivity {
}
