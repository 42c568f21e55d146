/*
 * Declares an empty subclass of ActivitiesActivity that inherits all of its behavior unchanged.
 */
package com.cm.app;

import com.quadatia.app.home.activity.ActivitiesActivity;

public class GoTradeActivitiesActivity extends ActivitiesActivity {
}
