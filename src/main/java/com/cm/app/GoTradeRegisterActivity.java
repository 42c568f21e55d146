/*
 * Declares an empty subclass of RegisterActivity that adds no fields or methods.
 */
package com.cm.app;

import com.quadatia.app.login.RegisterActivity;

public class GoTradeRegisterActivity extends RegisterActivity {
}
