/*
 * Checks the settings screen and what it opens, together with the help centre and the service
 * chat. Each test first starts the main screen through AppStartTest, switches to the Mine tab and
 * taps its gear. To follow a screen, the test takes the intent the last screen started with
 * Screens.next and checks its target with screenOf before building it, so a wrong target fails at
 * that assertion. The colour scheme and the live quotes are put back after each test. Dialogs are
 * found through ShadowDialog and waited for by idling the main looper in steps.
 */
package com.quadatia.app.mine.activity;

import static com.quadatia.Screens.fill;
import static com.quadatia.Screens.next;
import static com.quadatia.Screens.page;
import static com.quadatia.Screens.screenOf;
import static com.quadatia.app.trade.Trader.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.quadatia.Await;
import com.quadatia.SignIn;
import com.quadatia.app.AppStartTest;
import com.quadatia.app.R;
import com.quadatia.app.base.Constants;
import com.quadatia.app.base.H5Activity;
import com.quadatia.app.base.H5ForServiceActivity;
import com.quadatia.app.base.HelpCenterActivity;
import com.quadatia.app.home.activity.MainActivity;
import com.quadatia.app.login.LoginActivity;
import com.quadatia.app.mine.dialog.AskIdentifyDialog;
import com.quadatia.app.mine.dialog.AskOrderDialog;
import com.quadatia.app.trade.Trader;
import com.quadatia.app.trade.dialog.OpResultDialog;
import com.quadatia.app.trade.fragment.CurrentPriceTradeFragment;
import com.quadatia.entity.UserInfo;
import com.quadatia.manager.LiveQuotes;
import com.quadatia.util.PreferenceUtil;
import com.quadatia.util.RedGreenColorUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J83–J90: the settings screen reached from the Mine tab, the help centre and the service chat. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Kept so the trade tab and the service buttons can be reached again after settings have been
     * opened from it.
     */
    private MainActivity main;

    @After
    public void restore() {
        // Puts back the red-up colour scheme, which the first test changes, and calls
        // LiveQuotes.settle before the next test.
        RedGreenColorUtils.setIsRedGreen(true);
        LiveQuotes.settle();
    }

    private void openMine() {
        // The agreement flag is set before the start, so the app starts with it already given.
        PreferenceUtil.setAgree(true);
        main = AppStartTest.start(false);
        next(main);
        main.findViewById(R.id.tv_mine).performClick();
        // Waits until the Mine tab's gear exists and is on screen, because the tab's view is made
        // after the click.
        Await.until(() -> main.findViewById(R.id.iv_setting) != null && main.findViewById(R.id.iv_setting).isShown());
    }

    private <A extends Activity> ActivityController<A> open(Activity from, Class<A> type) {
        // Fails at once if the last screen started is not of the expected class. It then builds
        // that screen from the same intent, so its extras arrive.
        Intent intent = next(from);
        assertEquals(type.getName(), screenOf(intent));
        return Robolectric.buildActivity(type, intent).setup();
    }

    private ActivityController<SettingActivity> openSettings() {
        openMine();
        main.findViewById(R.id.iv_setting).performClick();
        return open(main, SettingActivity.class);
    }

    private static void pick(int item) {
        // Picks from the latest dialog, which must be an AlertDialog list. The position is passed
        // as both position and id, with no row view.
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        list.getListView().performItemClick(null, item, item);
    }

    /** Waits for a dialog of that class to show (the home screen's ad may show over it). */
    private static void shown(Class<? extends Dialog> type) {
        Await.until(() -> {
            // Each poll moves the main looper on by 100 ms so that delayed shows run. Any shown
            // dialog of the class counts, not only the latest, since another dialog may be on top.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ShadowDialog.getShownDialogs().stream().anyMatch(d -> type.isInstance(d) && d.isShowing());
        });
    }

    @Test
    public void colourKLineStyleAndQuickTradeAreKeptAndQuickTradeOrdersWithoutAsking() {
        // A funded account is needed so the quick buy at the end can place an order.
        Trader.signUpWithDeposit("10000");
        SettingActivity settings = openSettings().get();
        assertEquals("红涨绿跌", text(settings.getWindow().getDecorView(), R.id.tv_zhangdie));
        settings.findViewById(R.id.ll_zhangdie).performClick();
        // Item 1 of the colour list picks green-up, red-down, and item 0 of the k-line list picks
        // the hollow style, as the second screen then shows.
        pick(1);
        settings.findViewById(R.id.ll_kline).performClick();
        pick(0);
        settings.findViewById(R.id.iv_quick_trade).performClick();
        assertTrue(settings.findViewById(R.id.iv_quick_trade).isSelected());

        // A settings screen built afresh reads the choices back, which shows they are stored and
        // not only held by the first screen.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View shown = again.getWindow().getDecorView();
        assertEquals("绿涨红跌", text(shown, R.id.tv_zhangdie));
        assertEquals("空心阳线", text(shown, R.id.tv_kline));
        assertTrue(again.findViewById(R.id.iv_quick_trade).isSelected());

        main.findViewById(R.id.tv_trade).performClick();
        Await.until(() -> main.getSupportFragmentManager().findFragmentByTag("Trade") != null);
        View trade = page(main.getSupportFragmentManager().findFragmentByTag("Trade"), CurrentPriceTradeFragment.class);
        Await.until(() -> !text(trade, R.id.tv_buy_up).isEmpty());
        // With green-up chosen, the buy-up button is filled with the GREEN colour.
        assertEquals(ContextCompat.getColor(main, R.color.GREEN), fill(trade.findViewById(R.id.ll_buy_up)));
        trade.findViewById(R.id.ll_buy_up).performClick();
        // With quick trade on, the buy goes straight to the result dialog and no
        // order-confirmation dialog is shown.
        shown(OpResultDialog.class);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof AskOrderDialog));
    }

    @Test
    public void clearingTheCacheEmptiesBothCacheFolders() throws IOException {
        SettingActivity settings = openSettings().get();
        // One file goes in a folder under the internal cache and one under the external cache's
        // Profit folder. The click must remove both, and it must leave the internal cache with no
        // entries, folders included.
        File image = new File(settings.getCacheDir(), "image_manager_disk_cache/1.0");
        File saved = new File(settings.getExternalCacheDir(), "Profit/1.png");
        for (File f : new File[]{image, saved}) {
            f.getParentFile().mkdirs();
            new FileOutputStream(f).close();
        }
        settings.findViewById(R.id.ll_clear_cache).performClick();
        assertFalse(image.exists() || saved.exists());
        assertEquals(0, settings.getCacheDir().list().length);
    }

    @Test
    public void rateOpensTheStoreAppOrWithoutOneTheStorePage() {
        SettingActivity settings = openSettings().get();
        settings.findViewById(R.id.ll_score).performClick();
        // Until activities are checked, any start succeeds, so the first tap opens the market link
        // for this package.
        assertEquals("market://details?id=" + settings.getPackageName(), next(settings).getDataString());

        // Only the store web page is given a handler. checkActivities makes a start that nothing
        // resolves throw, so the market link now fails and the screen falls back to the page.
        Uri page = Uri.parse("https://play.google.com/store/apps/details?id=" + settings.getPackageName());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        settings.findViewById(R.id.ll_score).performClick();
        assertEquals(page, next(settings).getData());
    }

    @Test
    public void thePushSwitchFollowsTheSystemAndOpensItsNotificationSettings() {
        ActivityController<SettingActivity> controller = openSettings();
        SettingActivity settings = controller.get();
        // The switch mirrors whether the system allows notifications, which is on by default here.
        // Turning them off, then pausing and resuming, shows that the screen reads the setting
        // again on resume.
        assertTrue(settings.findViewById(R.id.iv_push).isSelected());
        shadowOf((NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        controller.pause().resume();
        assertFalse(settings.findViewById(R.id.iv_push).isSelected());
        // A tap opens the system's notification settings for this package.
        settings.findViewById(R.id.iv_push).performClick();
        Intent system = next(settings);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals(settings.getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void checkForUpdateOpensNothing() {
        SettingActivity settings = openSettings().get();
        // The latest dialog is noted before the tap. If it is unchanged afterwards, the tap showed
        // no new dialog, and next being null shows it started no screen.
        Dialog before = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.ll_update).performClick();
        assertNull(next(settings));
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aboutAndPrivacyOpenTheirPages() {
        SettingActivity settings = openSettings().get();
        settings.findViewById(R.id.ll_about).performClick();
        H5Activity about = open(settings, H5Activity.class).get();
        assertEquals("关于我们", text(about.findViewById(R.id.topbar), R.id.tv_top_title));
        // About loads a fixed address. Privacy loads Constants.PRIVACY and keeps its own title
        // until the page reports one, which then replaces the top bar's title.
        assertEquals("https://h5.site.example/app/about.html", shadowOf((WebView) about.findViewById(R.id.wv)).getLastLoadedUrl());

        settings.findViewById(R.id.ll_private).performClick();
        H5Activity privacy = open(settings, H5Activity.class).get();
        WebView wv = privacy.findViewById(R.id.wv);
        assertEquals(Constants.PRIVACY, shadowOf(wv).getLastLoadedUrl());
        assertEquals("隐私政策", text(privacy.findViewById(R.id.topbar), R.id.tv_top_title));
        shadowOf(wv).getWebChromeClient().onReceivedTitle(wv, "隐私权声明");
        assertEquals("隐私权声明", text(privacy.findViewById(R.id.topbar), R.id.tv_top_title));
    }

    @Test
    public void theHelpCentreButtonsOpenTheirPages() {
        SettingActivity settings = openSettings().get();
        settings.findViewById(R.id.ll_help_center).performClick();
        ActivityController<HelpCenterActivity> controller = open(settings, HelpCenterActivity.class);
        HelpCenterActivity help = controller.get();
        help.findViewById(R.id.tv_identify).performClick();
        // Signed out, the identify button leads to login.
        assertEquals(LoginActivity.class.getName(), screenOf(next(help)));

        // The six buttons map in order to these page names. Each opens in the H5 screen with the
        // help-centre flag set.
        String[] pages = {"kh", "zhlx", "crj", "jy", "fk", "guide"};
        int[] buttons = {R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6};
        for (int i = 0; i < pages.length; i++) {
            help.findViewById(buttons[i]).performClick();
            Intent faq = next(help);
            assertEquals(H5Activity.class.getName(), screenOf(faq));
            assertEquals("https://h5.app.example/app/" + pages[i] + ".html", faq.getStringExtra("url"));
            assertTrue(faq.getBooleanExtra("isHelpCenter", false));
        }
        help.findViewById(R.id.tv_service).performClick();
        assertEquals(H5ForServiceActivity.class.getName(), screenOf(next(help)));

        SignIn.register(SignIn.newPhone(), "abc12345");
        // The pause and resume after sign-in let the screen pick up the signed-in user.
        controller.pause().resume();
        // the tap does nothing until the user's details have come
        Intent[] identify = new Intent[1];
        // Each poll taps again and keeps the first intent that gets started, since taps made
        // before the details arrive start nothing.
        Await.until(() -> {
            help.findViewById(R.id.tv_identify).performClick();
            return (identify[0] = next(help)) != null;
        });
        // The newly registered user gets the verify prompt, which leads to identification, as does
        // the card button. Withdraw instead asks in a dialog and starts nothing.
        assertEquals("去认证", text(help.getWindow().getDecorView(), R.id.tv_identify));
        assertEquals(IdentificationActivity.class.getName(), screenOf(identify[0]));
        help.findViewById(R.id.tv_card).performClick();
        assertEquals(IdentificationActivity.class.getName(), screenOf(next(help)));
        help.findViewById(R.id.tv_withdraw).performClick();
        shown(AskIdentifyDialog.class);
        assertNull(next(help));
    }

    @Test
    public void theServiceChatOpensTheAddressItsLinkRedirectsToWithTheVisitorsDetails() {
        openMine();
        // The home tab's service button is used while signed out, so the visitor is a guest.
        main.findViewById(R.id.tv_home).performClick();
        main.findViewById(R.id.iv_service_top).performClick();
        WebView guest = open(main, H5ForServiceActivity.class).get().findViewById(R.id.wv);
        Await.until(() -> shadowOf(guest).getLastLoadedUrl() != null);
        // The address loaded is the one the service link leads to, with visitor=guest.
        assertEquals("https://link.example/chat/room?visitor=guest", shadowOf(guest).getLastLoadedUrl());

        UserInfo user = SignIn.register(SignIn.newPhone(), "abc12345");
        main.findViewById(R.id.tv_mine).performClick();
        main.findViewById(R.id.iv_service).performClick();
        H5ForServiceActivity chat = open(main, H5ForServiceActivity.class).get();
        assertEquals("在线客服", text(chat.findViewById(R.id.topbar), R.id.tv_top_title));
        WebView wv = chat.findViewById(R.id.wv);
        Await.until(() -> shadowOf(wv).getLastLoadedUrl() != null);
        // Signed in, the address carries the user id as visitor, a cinfo of word characters or
        // hyphens, and a key of 32 lowercase hex digits.
        assertTrue(shadowOf(wv).getLastLoadedUrl().matches("https://service.example/chat/room\\?visitor="
                + user.getUserId() + "&cinfo=[\\w-]+&key=[0-9a-f]{32}"));

        // Given an address, the screen loads it as it is. A link to another host is claimed by the
        // client, kept out of the WebView and started as a view intent instead.
        H5ForServiceActivity.startActivity(main, "在线客服", "https://service.example/room/5");
        WebView room = open(main, H5ForServiceActivity.class).get().findViewById(R.id.wv);
        Await.until(() -> shadowOf(room).getLastLoadedUrl() != null);
        assertEquals("https://service.example/room/5", shadowOf(room).getLastLoadedUrl());
        assertTrue(shadowOf(room).getWebViewClient().shouldOverrideUrlLoading(room, "https://elsewhere.example/"));
        assertEquals("https://service.example/room/5", shadowOf(room).getLastLoadedUrl());
        assertEquals("https://elsewhere.example/", next(main).getDataString());

        // a link whose host no longer answers shows the error to retry
        H5ForServiceActivity.startActivity(main, "在线客服", "https://gone.example/chat");
        View failed = open(main, H5ForServiceActivity.class).get().findViewById(R.id.tv_error);
        // tv_error becomes shown only after the load has failed, so the test waits for it.
        Await.until(failed::isShown);
    }
}
