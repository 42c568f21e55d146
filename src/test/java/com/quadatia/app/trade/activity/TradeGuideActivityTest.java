/*
 * Checks that the trade guide's sign-in button opens LoginActivity and closes the guide, and that
 * its open-account button opens OpenPanActivity.
 */
package com.quadatia.app.trade.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.quadatia.app.R;
import com.quadatia.app.login.LoginActivity;
import com.quadatia.app.login.OpenPanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TradeGuideActivityTest {

    @Test
    public void theGuideLeadsToSignInOrToOpeningAnAccount() {
        TradeGuideActivity guide = Robolectric.buildActivity(TradeGuideActivity.class).setup().get();
        guide.findViewById(R.id.tv_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // The guide finishes itself after sending the user to sign in.
        assertTrue(guide.isFinishing());

        // A fresh guide is built for the second button because the first one has already finished.
        TradeGuideActivity again = Robolectric.buildActivity(TradeGuideActivity.class).setup().get();
        again.findViewById(R.id.tv_open).performClick();
        assertEquals(OpenPanActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
