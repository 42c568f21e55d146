/*
 * Declares an empty subclass of UpdateBankCardActivity that adds no fields or methods.
 */
package com.cm.app;

import com.quadatia.app.mine.activity.UpdateBankCardActivity;

public class GoTradeUpdateBankCardActivity extends UpdateBankCardActivity {
}
