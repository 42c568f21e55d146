/*
 * Drives the app's start path through Robolectric: the splash with its privacy dialog, the guide
 * pages, the gesture lock, push links opened at launch, the legal pages and the main tabs. launch
 * and start build the splash, follow its started intent into MainActivity and record each main
 * controller in a static list. close, run by tearDown after every test, unregisters each recorded
 * screen from the default EventBus, destroys it and stops the quote stream, so nothing leaks into
 * the next test. Simulated main-looper time stands in for the splash delay and the banner timer.
 * screen and texts walk the visible view tree to report what shows.
 */
package com.quadatia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.cm.app.GoTradeSplashActivity;
import com.quadatia.Await;
import com.quadatia.SignIn;
import com.quadatia.app.base.GuideActivity;
import com.quadatia.app.home.activity.MainActivity;
import com.quadatia.app.login.PrivacyActivity;
import com.quadatia.app.login.RegisterActivity;
import com.quadatia.app.mine.activity.GestureLoginActivity;
import com.quadatia.app.quotation.activity.QuotationDetailActivity;
import com.quadatia.app.trade.activity.TradeGuideActivity;
import com.quadatia.manager.LiveQuotes;
import com.quadatia.manager.MT4Service;
import com.quadatia.util.ActivityManager;
import com.quadatia.util.PreferenceUtil;
import com.quadatia.util.SelfSpUtil;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J01–J06: the start as a user starts it, the guide, the lock on return, the legal pages, the tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Holds every main screen that launch built since the last close, in build order. It is
     * static, so it must be emptied after each test or a later test would tear down screens it
     * never made.
     */
    private static final List<ActivityController<MainActivity>> launched = new ArrayList<>();

    /** Starts the launcher (with a push's extras, if any), agrees to the terms when asked, and returns the main screen. */
    public static ActivityController<MainActivity> launch(boolean expectPrivacy, Bundle extras) {
        // The intent targets the launcher splash, as a tap on the app icon or on a push does, so
        // any extras reach the splash first.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoTradeSplashActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // setup runs create, start and resume, so any dialog the splash raises in those steps is
        // already showing afterwards.
        ActivityController<GoTradeSplashActivity> splash = Robolectric.buildActivity(GoTradeSplashActivity.class, intent).setup();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // getLatestDialog is null when no dialog was shown, so the check also holds on a second
        // start. A dialog that is missing or unexpected fails here, before anything is clicked.
        assertEquals(expectPrivacy, privacy != null && privacy.isShowing());
        if (expectPrivacy) {
            // Agreeing is what lets the splash go on to the main screen. With expectPrivacy false
            // nothing is clicked, which needs an earlier PreferenceUtil.setAgree(true).
            privacy.findViewById(R.id.tv_agree).performClick();
        }
        // the splash shows for at least 800 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getNextStartedActivity also removes the intent from the record. The same intent builds
        // MainActivity below, so push extras copied onto it by the splash reach the main screen.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // The splash is taken through its remaining lifecycle before Main is built, matching the
        // finish asserted just above.
        splash.pause().stop().destroy();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // Recorded so that close can unregister and destroy this screen even if the test fails
        // before its end.
        launched.add(main);
        return main;
    }

    /**
     * Shortcut for a launch with no push extras that returns the activity itself rather than its
     * controller.
     */
    public static MainActivity start(boolean expectPrivacy) {
        return launch(expectPrivacy, null).get();
    }

    /** Ends what launch began, as the process ending would: the main screens, their subscriptions, the quote stream. */
    public static void close() {
        // The screen is taken off the event bus before it is destroyed, so later events in the
        // same JVM do not reach a dead activity.
        for (ActivityController<MainActivity> main : launched) {
            EventBus.getDefault().unregister(main.get());
            main.pause().stop().destroy();
        }
        // Emptied so that close can run again, for example inside a test and then from tearDown,
        // without touching the same screens twice.
        launched.clear();
        // The quote stream is stopped only when the terms were agreed to. A test that never agreed
        // skips this call.
        if (PreferenceUtil.isAgree()) {
            LiveQuotes.stopWhenConnected();
        }
    }

    @After
    public void tearDown() {
        // Runs after each test in this class, so no main screen or quote stream outlives the test
        // that made it.
        close();
    }

    @Test
    public void firstStartAsksPrivacyThenShowsHomeWithLiveQuotes() {
        // A fresh process has no agreement stored, so the privacy dialog is expected and is agreed
        // to.
        MainActivity main = start(true);
        assertTrue(PreferenceUtil.isAgree());
        // Agreeing is expected to seed the self-chosen list with a default that includes EURUSD.
        assertTrue(SelfSpUtil.getSelf().contains("EURUSD"));
        // Await.until polls until the live stream has delivered more than 30 quotes.
        Await.until(() -> MT4Service.getInstance().getQuotationList().size() > 30);
        assertEquals(0, main.currentPosition);
        // Prints the screen to the test log for a reader. It asserts nothing.
        System.out.println(screen(main));
    }

    @Test
    public void backOnThePrivacyTermsClosesTheAppWithoutStartingIt() {
        ActivityController<GoTradeSplashActivity> splash = Robolectric.buildActivity(GoTradeSplashActivity.class).setup();
        // Pressing back on the terms dialog, rather than agreeing or declining, must still end the
        // start.
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.get().isFinishing());
        // Nothing was started, and both the agreement flag and the self-chosen list stay as a
        // fresh install leaves them.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertFalse(PreferenceUtil.isAgree());
        assertEquals("", SelfSpUtil.getSelf());
    }

    @Test
    public void secondStartGoesStraightToMain() {
        // Stands in for an earlier agreement, so the splash must skip the dialog, as start(false)
        // checks.
        PreferenceUtil.setAgree(true);
        assertNotNull(start(false));
    }

    @Test
    public void aSignedInStartWithTheGestureSetAsksForItOverMain() {
        // the lock on return from the background is per process; this is the process's first screen
        ActivityManager.firstStart = true;
        // The gesture lock needs all of the following: agreement, a signed-in user, a stored
        // gesture password and the gesture login switch turned on.
        PreferenceUtil.setAgree(true);
        SignIn.register(SignIn.newPhone(), "abc12345");
        PreferenceUtil.setGesturePwd("0125");
        PreferenceUtil.setGestureLogin(true);
        GoTradeSplashActivity splash = Robolectric.buildActivity(GoTradeSplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Started intents come back latest first: the gesture screen was opened over Main, and
        // Main comes out next.
        assertEquals(GestureLoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPushTappedWhileTheAppWasClosedOpensWhatItNames() {
        PreferenceUtil.setAgree(true);
        Bundle quote = new Bundle();
        // A push of type 2 carries an action path. The app is expected to turn this one into the
        // detail screen for the code checked below.
        quote.putString("type", "2");
        quote.putString("action", "ui://1/45/46/51");
        MainActivity main = launch(false, quote).get();
        // Runs the work MainActivity posted to the main looper, which is where it opens what the
        // push names.
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(QuotationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("USDJPY", detail.getStringExtra("code"));
        // Tears down the first main screen before the second launch, so the two screens don't both
        // receive events.
        close();

        Bundle hot = new Bundle();
        hot.putString("type", "2");
        hot.putString("action", "ui://1/3/5");
        main = launch(false, hot).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // This action must select main tab position 3 and move the Info fragment's pager to page
        // 2.
        assertEquals(3, main.currentPosition);
        assertEquals(2, ((ViewPager) main.getSupportFragmentManager().findFragmentByTag("Info").getView().findViewById(R.id.vp)).getCurrentItem());
    }

    @Test
    public void theGuideShowsFourPagesThenOpensMainOrMainAndRegister() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The banner's first child is taken as its ViewPager, which holds the guide pages.
        ViewPager pages = (ViewPager) ((ViewGroup) guide.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(4, pages.getAdapter().getCount());
        // After 2.6 s of simulated time the banner has turned exactly one page, from 0 to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertEquals(1, pages.getCurrentItem());
        // The experience button opens Main and finishes the guide.
        guide.findViewById(R.id.tv_expericence).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // A fresh guide for the second path, since the first one is finishing.
        guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.tv_reg1).performClick();
        // the latest first: Register opens over Main
        assertEquals(RegisterActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void comingBackFromTheBackgroundAsksForTheGestureOnceItIsSet() throws Exception {
        // the counter of started screens is per process; Robolectric keeps it across tests
        Field started = ActivityManager.class.getDeclaredField("mFinalCount");
        started.setAccessible(true);
        // Starting from zero, the single stop below brings the count to zero and marks the app as
        // in the background, whatever earlier tests left in place.
        started.setInt(null, 0);
        PreferenceUtil.setAgree(true);
        SignIn.register(SignIn.newPhone(), "abc12345");
        ActivityController<MainActivity> main = launch(false, null);

        main.pause().stop();
        assertTrue(ActivityManager.isBackground);
        // With no gesture set yet, coming back opens no lock screen.
        main.restart().resume();
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        PreferenceUtil.setGesturePwd("0125");
        PreferenceUtil.setGestureLogin(true);
        // The same trip to the background and back, now with a gesture set and the switch on, must
        // open the lock screen.
        main.pause().stop();
        main.restart().resume();
        assertEquals(GestureLoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void legalPagesOpenOnTheTabAskedForAndSwitch() {
        // A plain activity acts as the caller, so PrivacyActivity.startActivity has a context to
        // start from.
        Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Asks for tab index 1. The legal screen must open on that tab and load that tab's page.
        PrivacyActivity.startActivity(from, 1);
        PrivacyActivity legal = Robolectric.buildActivity(PrivacyActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup tabs = legal.findViewById(R.id.tb);
        assertEquals("风险披露", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertTrue(tabs.getChildAt(1).isSelected());
        // Only the web view that is shown counts, since each tab may keep its own view in the
        // tree.
        assertEquals("https://h5.broker.example/app/risk.html", shadowOf(shownWebView(legal.getWindow().getDecorView())).getLastLoadedUrl());

        // Switching tabs has to change both the selected tab and the loaded page.
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.getChildAt(2).isSelected());
        assertEquals("https://h5.broker.example/app/disclaim.html", shadowOf(shownWebView(legal.getWindow().getDecorView())).getLastLoadedUrl());
        legal.findViewById(R.id.iv_left).performClick();
        assertTrue(legal.isFinishing());
    }

    /**
     * Searches depth first and returns the first WebView that is shown, or null when none is.
     * WebView is itself a ViewGroup, so the search also goes on into the children of a WebView
     * that is hidden.
     */
    private static WebView shownWebView(View view) {
        if (view instanceof WebView && view.isShown()) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = shownWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchAndTradeSignedOutOpensTheGuide() {
        PreferenceUtil.setAgree(true);
        MainActivity main = start(false);
        // Tabs are paired with the main position each must select. Position 2 is missing because
        // the trade tab, when signed out, opens a screen instead of switching.
        int[] tabs = {R.id.tv_quotation, R.id.tv_news, R.id.tv_mine, R.id.tv_home};
        int[] positions = {1, 3, 4, 0};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(positions[i], main.currentPosition);
            assertTrue(main.findViewById(tabs[i]).isSelected());
        }
        main.findViewById(R.id.tv_trade).performClick();
        assertEquals(TradeGuideActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The position stays at 0, from the home tab clicked last in the loop.
        assertEquals(0, main.currentPosition);
        // The first back press only shows a toast and keeps the app open.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    /** The activity, its selected tab and the texts that show. */
    public static String screen(Activity activity) {
        // The result starts with the activity's class name and lists the texts in view-tree order,
        // marked where selected.
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return "activity: " + activity.getClass().getName() + "\nvisible texts: " + texts;
    }

    /** The texts a dialog shows. */
    public static List<String> texts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Skips any view that is not shown, together with its whole subtree. Each TextView with
     * non-empty text is added, prefixed with [selected] when it is selected, and any ViewGroup is
     * searched depth first, so the list follows the on-screen hierarchy. Buttons are TextViews and
     * are listed too.
     */
    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add((view.isSelected() ? "[selected] " : "") + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
