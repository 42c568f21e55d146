/*
 * Declares an empty subclass of AnnouncementActivity that inherits all of its behavior unchanged.
 */
package com.cm.app;

import com.quadatia.app.mine.activity.AnnouncementActivity;

public class GoTradeAnnouncementActivity extends AnnouncementActivity {
}
