/*
 * Declares an empty subclass of GuideActivity that adds no fields or methods.
 */
package com.cm.app;

import com.quadatia.app.base.GuideActivity;

public class GoTradeGuideActivity extends GuideActivity {
}
