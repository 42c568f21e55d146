/*
 * Declares an empty subclass of VideoPlayActivity, so its behaviour is all inherited.
 */
package com.cm.app;

import com.quadatia.app.learning.activity.VideoPlayActivity;

public class GoTradeVideoPlayActivity extends VideoPlayActivity {

}
