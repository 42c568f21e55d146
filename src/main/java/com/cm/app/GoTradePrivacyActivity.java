/*
 * Declares an empty subclass of PrivacyActivity that adds no fields or methods.
 */
package com.cm.app;

import com.quadatia.app.login.PrivacyActivity;

public class GoTradePrivacyActivity extends PrivacyActivity {
}
