/*
 * Declares an empty subclass of MsgListActivity that adds no fields or methods.
 */
package com.cm.app;

import com.quadatia.app.mine.activity.MsgListActivity;

public class GoTradeMsgListActivity extends MsgListActivity {
}
