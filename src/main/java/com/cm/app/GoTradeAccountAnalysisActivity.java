/*
 * Declares an empty subclass of AccountAnalysisActivity that inherits all of its behavior
 * unchanged.
 */
package com.cm.app;

import com.quadatia.app.trade.activity.AccountAnalysisActivity;

public class GoTradeAccountAnalysisActivity extends AccountAnalysisActivity {
}
