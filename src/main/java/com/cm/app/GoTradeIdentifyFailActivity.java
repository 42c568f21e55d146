/*
 * Declares an empty subclass of IdentifyFailActivity that inherits all of its behavior unchanged.
 */
package com.cm.app;

import com.quadatia.app.mine.activity.IdentifyFailActivity;

public class GoTradeIdentifyFailActivity extends IdentifyFailActivity {
}
