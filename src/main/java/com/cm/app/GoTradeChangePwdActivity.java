/*
 * Declares an empty subclass of ChangePwdActivity that inherits all of its behavior unchanged.
 */
package com.cm.app;

import com.quadatia.app.login.ChangePwdActivity;

public class GoTradeChangePwdActivity extends ChangePwdActivity {
}
