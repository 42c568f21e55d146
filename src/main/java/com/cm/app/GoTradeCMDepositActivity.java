/*
 * Declares an empty subclass of DepositActivity that inherits all of its behavior unchanged.
 */
package com.cm.app;

import com.quadatia.app.mine.activity.DepositActivity;

public class GoTradeCMDepositActivity extends DepositActivity {
}
