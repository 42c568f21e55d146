/*
 * Declares an empty subclass of WechatActivity, so its behaviour is all inherited.
 */
package com.cm.app;

import com.quadatia.app.mine.activity.WechatActivity;

public class GoTradeWechatActivity extends WechatActivity {

}
