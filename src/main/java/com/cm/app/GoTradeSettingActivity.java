/*
 * Declares an empty subclass of SettingActivity that inherits all of its behavior unchanged.
 */
package com.cm.app;

import com.quadatia.app.mine.activity.SettingActivity;

public class GoTradeSettingActivity extends SettingActivity {
}
