/*
 * Declares an empty subclass of IdentificationActivity that adds no fields or methods.
 */
package com.cm.app;

import com.quadatia.app.mine.activity.IdentificationActivity;

public class GoTradeIdentificationActivity extends IdentificationActivity {
}
