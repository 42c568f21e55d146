/*
 * Declares an empty subclass of RegisterSuccessActivity that inherits all of its behavior
 * unchanged.
 */
package com.cm.app;

import com.quadatia.app.login.RegisterSuccessActivity;

public class GoTradeRegisterSuccessActivity extends RegisterSuccessActivity {
}
