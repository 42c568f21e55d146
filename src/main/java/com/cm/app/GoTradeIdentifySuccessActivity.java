/*
 * Declares an empty subclass of IdentifySuccessActivity that adds no fields or methods.
 */
package com.cm.app;

import com.quadatia.app.mine.activity.IdentifySuccessActivity;

public class GoTradeIdentifySuccessActivity extends IdentifySuccessActivity {
}
