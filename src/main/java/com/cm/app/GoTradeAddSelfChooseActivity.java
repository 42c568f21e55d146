/*
 * Declares an empty subclass of AddSelfChooseActivity that adds no fields or methods.
 */
package com.cm.app;

import com.quadatia.app.quotation.activity.AddSelfChooseActivity;

public class GoTradeAddSelfChooseActivity extends AddSelfChooseActivity {
}
