/*
 * Declares an empty subclass of LoginActivity that adds no fields or methods.
 */
package com.cm.app;

import com.quadatia.app.login.LoginActivity;

public class GoTradeLoginActivity extends LoginActivity {
}
