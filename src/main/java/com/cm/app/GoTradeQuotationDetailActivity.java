/*
 * Declares an empty subclass of QuotationDetailActivity that inherits all of its behavior
 * unchanged.
 */
package com.cm.app;

import com.quadatia.app.quotation.activity.QuotationDetailActivity;

public class GoTradeQuotationDetailActivity extends QuotationDetailActivity {
}
