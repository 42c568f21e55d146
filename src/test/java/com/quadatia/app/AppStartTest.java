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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cm.app.GoTradeSplashActivity;
import com.quadatia.Await;
import com.quadatia.app.home.activity.MainActivity;
import com.quadatia.app.trade.activity.TradeGuideActivity;
import com.quadatia.manager.MT4Service;
import com.quadatia.util.PreferenceUtil;
import com.quadatia.util.SelfSpUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start as a user starts it: the launcher routes to the main screen, whose five tabs switch. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Starts the launcher, agrees to the privacy terms when asked, and returns the main screen. */
    public static MainActivity start(boolean expectPrivacy) {
        ActivityController<GoTradeSplashActivity> splash =
                Robolectric.buildActivity(GoTradeSplashActivity.class).setup();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertEquals(expectPrivacy, privacy != null && privacy.isShowing());
        if (expectPrivacy) {
            privacy.findViewById(R.id.tv_agree).performClick();
        }
        // the splash shows for at least 800 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash.get()).peekNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void firstStartAsksPrivacyThenShowsHomeWithLiveQuotes() {
        MainActivity main = start(true);
        assertTrue(PreferenceUtil.isAgree());
        assertTrue(SelfSpUtil.getSelf().contains("EURUSD"));
        Await.until(() -> MT4Service.getInstance().getQuotationList().size() > 30);
        assertEquals(0, main.currentPosition);
        System.out.println(screen(main));
    }

    @Test
    public void secondStartGoesStraightToMain() {
        PreferenceUtil.setAgree(true);
        assertNotNull(start(false));
    }

    @Test
    public void tabsSwitchAndTradeSignedOutOpensTheGuide() {
        PreferenceUtil.setAgree(true);
        MainActivity main = start(false);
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
        assertEquals(0, main.currentPosition);
    }

    /** The activity, its selected tab and the texts that show. */
    public static String screen(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return "activity: " + activity.getClass().getName() + "\nvisible texts: " + texts;
    }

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
