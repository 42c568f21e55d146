/*
 * Declares an empty subclass of UpdateMt4Activity that inherits all of its behavior unchanged.
 */
package com.cm.app;

import com.quadatia.app.mine.activity.UpdateMt4Activity;

public class GoTradeUpdateMt4Activity extends UpdateMt4Activity {
}
