/*
 * Uses FingerprintIdentify.setScans to set the outcome of each scan the fingerprint screen makes.
 * A single matching scan finishes the screen without starting anything else. Five mismatches
 * finish it and start LoginActivity.
 */
package com.quadatia.app.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.quadatia.Await;
import com.quadatia.app.login.LoginActivity;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FingerLoginActivityTest {

    @Test
    public void aMatchingFingerUnlocks() {
        FingerprintIdentify.setScans(true);
        FingerLoginActivity a = Robolectric.buildActivity(FingerLoginActivity.class).setup().get();
        // Await.until polls isFinishing, because the scan result reaches the screen after setup
        // returns.
        Await.until(a::isFinishing);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void fiveMismatchesFallBackToPasswordLogin() {
        FingerprintIdentify.setScans(false, false, false, false, false);
        FingerLoginActivity a = Robolectric.buildActivity(FingerLoginActivity.class).setup().get();
        Await.until(a::isFinishing);
        // The next started activity must be the password login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
