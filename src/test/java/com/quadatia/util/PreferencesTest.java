/*
 * Checks PreferenceUtil and SelfSpUtil on a fresh Robolectric application: the login and consent
 * defaults, the read message ids and the watchlist string.
 */
package com.quadatia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    public void aFreshInstallIsLoggedOutAndAsksForConsent() {
        // A fresh install has an empty user token and is a first start, with consent, fingerprint
        // login and gesture login all off.
        assertEquals("", PreferenceUtil.getUserToken());
        assertTrue(PreferenceUtil.isFirstStart());
        assertFalse(PreferenceUtil.isAgree());
        assertFalse(PreferenceUtil.isFingerLogin());
        assertFalse(PreferenceUtil.isGestureLogin());

        PreferenceUtil.setUserToken("t-1");
        PreferenceUtil.setAgree(true);
        PreferenceUtil.setIsNotFirstStart();
        assertEquals("t-1", PreferenceUtil.getUserToken());
        assertTrue(PreferenceUtil.isAgree());
        assertFalse(PreferenceUtil.isFirstStart());
    }

    @Test
    public void readMessageIdsAreKeptOnceBetweenCommas() {
        PreferenceUtil.addReadMsgIds("12");
        PreferenceUtil.addReadMsgIds("3");
        PreferenceUtil.addReadMsgIds("12");
        // Each id is kept once between commas, so a lookup can match ",id,": "12" is stored, yet
        // ",2," is not found.
        assertEquals(",12,3,", PreferenceUtil.getReadMsgIds());
        assertFalse(PreferenceUtil.getReadMsgIds().contains(",2,"));
    }

    @Test
    public void watchlistKeepsOrderAndNoDuplicates() {
        SelfSpUtil.addSelf("EURUSD");
        SelfSpUtil.addSelf("XAUUSD");
        SelfSpUtil.addSelf("EURUSD");
        SelfSpUtil.addSelf("USDJPY");
        // The watchlist keeps the order codes were first added and skips a repeat; deleting a code
        // that is not on it changes nothing.
        assertEquals("EURUSD,XAUUSD,USDJPY", SelfSpUtil.getSelf());

        SelfSpUtil.deleteSelf("XAUUSD");
        SelfSpUtil.deleteSelf("GBPUSD");
        assertEquals("EURUSD,USDJPY", SelfSpUtil.getSelf());
    }
}
