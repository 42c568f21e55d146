/*
 * Declares an empty subclass of FingerLoginActivity that inherits all of its behavior unchanged.
 */
package com.cm.app;

import com.quadatia.app.mine.activity.FingerLoginActivity;

public class GoTradeCMFingerLoginActivity extends FingerLoginActivity {
}
