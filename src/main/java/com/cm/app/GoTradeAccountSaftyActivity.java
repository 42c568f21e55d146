/*
 * Declares an empty subclass of AccountSaftyActivity that adds no fields or methods.
 */
package com.cm.app;

import com.quadatia.app.mine.activity.AccountSaftyActivity;

public class GoTradeAccountSaftyActivity extends AccountSaftyActivity {
}
