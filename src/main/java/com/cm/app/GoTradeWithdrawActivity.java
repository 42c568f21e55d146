/*
 * Declares an empty subclass of WithdrawActivity, so its behaviour is all inherited.
 */
package com.cm.app;

import com.quadatia.app.mine.activity.WithdrawActivity;

public class GoTradeWithdrawActivity extends WithdrawActivity {
}
