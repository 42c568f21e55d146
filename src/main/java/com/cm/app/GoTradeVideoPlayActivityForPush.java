/*
 * Declares an empty subclass of VideoPlayActivityForPush, so its behaviour is all inherited.
 */
package com.cm.app;

import com.quadatia.app.learning.activity.VideoPlayActivityForPush;

public class GoTradeVideoPlayActivityForPush extends VideoPlayActivityForPush {

}
