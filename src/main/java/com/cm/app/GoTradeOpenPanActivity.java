/*
 * Declares an empty subclass of OpenPanActivity that inherits all of its behavior unchanged.
 */
package com.cm.app;

import com.quadatia.app.login.OpenPanActivity;

public class GoTradeOpenPanActivity extends OpenPanActivity {
}
