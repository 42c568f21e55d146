/*
 * Declares an empty subclass of NewsActivity that inherits all of its behavior unchanged.
 */
package com.cm.app;

import com.quadatia.app.home.activity.NewsActivity;

public class GoTradeNewsActivity extends NewsActivity {
}
