/*
 * Declares an empty subclass of SplashActivity that adds no fields or methods.
 */
package com.cm.app;

import com.quadatia.app.base.SplashActivity;

public class GoTradeSplashActivity extends SplashActivity {
}
