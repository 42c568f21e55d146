/*
 * Declares an empty subclass of UpdatePhoneActivity that adds no fields or methods.
 */
package com.cm.app;

import com.quadatia.app.mine.activity.UpdatePhoneActivity;

public class GoTradeUpdatePhoneActivity extends UpdatePhoneActivity {
}
