/*
 * Declares an empty subclass of UserinfoActivity that inherits all of its behavior unchanged.
 */
package com.cm.app;

import com.quadatia.app.mine.activity.UserinfoActivity;

public class GoTradeUserinfoActivity extends UserinfoActivity {
}
