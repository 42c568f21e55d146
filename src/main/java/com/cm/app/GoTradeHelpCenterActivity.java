/*
 * Declares an empty subclass of HelpCenterActivity that inherits all of its behavior unchanged.
 */
package com.cm.app;

import com.quadatia.app.base.HelpCenterActivity;

public class GoTradeHelpCenterActivity extends HelpCenterActivity {
}
