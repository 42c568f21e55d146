/*
 * Declares an empty subclass of MsgActivity that inherits all of its behavior unchanged.
 */
package com.cm.app;

import com.quadatia.app.mine.activity.MsgActivity;

public class GoTradeMsgActivity extends MsgActivity {
}
