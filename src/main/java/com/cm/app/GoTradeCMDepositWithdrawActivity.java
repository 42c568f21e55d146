/*
 * Declares an empty subclass of DepositWithdrawActivity that adds no fields or methods.
 */
package com.cm.app;

import com.quadatia.app.base.DepositWithdrawActivity;

public class GoTradeCMDepositWithdrawActivity extends DepositWithdrawActivity {
}
