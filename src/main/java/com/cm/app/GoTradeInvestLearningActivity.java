/*
 * Declares an empty subclass of InvestLearningActivity that inherits all of its behavior
 * unchanged.
 */
package com.cm.app;

import com.quadatia.app.learning.activity.InvestLearningActivity;

public class GoTradeInvestLearningActivity extends InvestLearningActivity {
}
