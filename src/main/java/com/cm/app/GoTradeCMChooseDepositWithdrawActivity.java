/*
 * Declares an empty subclass of ChooseDepositWithdrawActivity that adds no fields or methods.
 */
package com.cm.app;

import com.quadatia.app.mine.activity.ChooseDepositWithdrawActivity;

public class GoTradeCMChooseDepositWithdrawActivity extends ChooseDepositWithdrawActivity {
}
