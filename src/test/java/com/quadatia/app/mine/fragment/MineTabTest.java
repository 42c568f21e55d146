/*
 * Opens the Mine tab of the running main screen and checks what it shows for a signed-in or
 * signed-out user, the service dialog on the first visit, logout, and the pages its rows open.
 * start sets the agreement flag, starts the app and keeps the main screen in a static field. The
 * after step uses that field to take the screen and its fragments off the event bus. The before
 * step stops the live quotes and clears MT4Service's single instance by reflection, so no instance
 * from an earlier test is kept. openMine and leave are public and static so other tests reuse
 * them.
 */
package com.quadatia.app.mine.fragment;

import static com.quadatia.app.trade.Trader.dialog;
import static com.quadatia.app.trade.Trader.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.quadatia.Await;
import com.quadatia.SignIn;
import com.quadatia.app.AppStartTest;
import com.quadatia.app.R;
import com.quadatia.app.base.H5Activity;
import com.quadatia.app.home.activity.MainActivity;
import com.quadatia.app.login.LoginActivity;
import com.quadatia.app.mine.activity.AnnouncementActivity;
import com.quadatia.app.mine.activity.MsgActivity;
import com.quadatia.app.mine.activity.UserInfoViewModel;
import com.quadatia.app.mine.dialog.ExclusiveServiceDialog;
import com.quadatia.app.trade.Trader;
import com.quadatia.app.trade.dialog.TipDialog;
import com.quadatia.dagger.module.DaoModule_ProvideAppDatabaseFactory;
import com.quadatia.entity.UserInfo;
import com.quadatia.manager.AccountManager;
import com.quadatia.manager.LiveQuotes;
import com.quadatia.manager.MT4Service;
import com.quadatia.util.PreferenceUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Mine tab as a user opens it from the main screen: overview, service dialog, logout, invite and points. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Taps the tab and waits until a MineFragment exists with its view made, then returns the
     * first such view. The wait keeps get() from running on an empty stream.
     */
    public static View openMine(MainActivity main) {
        main.findViewById(R.id.tv_mine).performClick();
        Await.until(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MineFragment && f.getView() != null));
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get().getView();
    }

    private static MainActivity main;

    /**
     * Keeps the started screen so stopQuotes can unregister it after the test.
     */
    static MainActivity start() {
        PreferenceUtil.setAgree(true);
        return main = AppStartTest.start(false);
    }

    /** The main screen and its tabs stay on the event bus after a test; they are taken off, so later tests' events don't reach them. */
    public static void leave(MainActivity main) {
        // The main screen is unregistered without a check, while each fragment is checked first,
        // since not every fragment is on the bus.
        EventBus.getDefault().unregister(main);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (EventBus.getDefault().isRegistered(f)) {
                EventBus.getDefault().unregister(f);
            }
        }
    }

    /** MT4Service is one per JVM and reads the user from the database of the test that made it; each test here is a new process. */
    @Before
    public void freshMt4Service() throws Exception {
        LiveQuotes.stop();
        // The field is private and static, so it is opened by reflection and set to null.
        Field instance = MT4Service.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopQuotes() {
        // The null check covers tests that never called start, and clearing the field keeps one
        // test's screen out of the next.
        if (main != null) {
            leave(main);
            main = null;
        }
        LiveQuotes.stop();
    }

    @Test
    public void overviewShowsProfileAssetsUnreadBadgeTipsAndTheServiceDialogOnce() {
        UserInfo user = Trader.signUpWithDeposit("2000");
        MainActivity main = start();
        View mine = openMine(main);

        ExclusiveServiceDialog service = dialog(ExclusiveServiceDialog.class);
        // The dialog's contact text fills in after it shows, so it is awaited. Copy puts that text
        // on the clipboard and closes the dialog.
        Await.until(() -> text(service.getWindow().getDecorView(), R.id.tv_wechat).startsWith("cm-service"));
        service.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(service.getWindow().getDecorView(), R.id.tv_wechat), clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(service.isShowing());

        // Assets and advance both come to the 2000 deposit, shown with a dollar sign, grouping and
        // two decimals.
        Await.until(() -> text(mine, R.id.tv_asset).equals("$2,000.00"));
        assertEquals("$2,000.00", text(mine, R.id.tv_advance));
        assertEquals(main.getString(R.string.nickname) + user.getNickname(), text(mine, R.id.tv_nickname));
        assertEquals("(" + user.getPhone() + ")", text(mine, R.id.tv_phone));
        assertTrue(text(mine, R.id.tv_mt4).endsWith(user.getTranAccount()));
        // The unread badge becomes visible only once the messages have loaded.
        Await.until(() -> mine.findViewById(R.id.tv_count_msg).getVisibility() == View.VISIBLE);

        mine.findViewById(R.id.tv_asset_question).performClick();
        TipDialog tip = dialog(TipDialog.class);
        assertEquals(main.getString(R.string.mine_net_tip), text(tip.getWindow().getDecorView(), R.id.tv_content));
        tip.findViewById(R.id.tv_sure).performClick();

        // The nickname is changed on the server without going through the tab. Only the
        // pull-to-refresh brings it onto the tab.
        assertTrue(Await.first(new UserInfoViewModel().updateNickname("小明")).isSuccess());
        ((PtrFrameLayout) mine.findViewById(R.id.ptr)).autoRefresh();
        Await.until(() -> text(mine, R.id.tv_nickname).equals(main.getString(R.string.nickname) + "小明"));

        // Leaving and reopening the tab does not show the service dialog again, and the
        // first-visit flag is now false.
        main.findViewById(R.id.tv_home).performClick();
        openMine(main);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ExclusiveServiceDialog);
        assertFalse(PreferenceUtil.isFirstWechat());
    }

    @Test
    public void logoutClearsTheUserAndTokensResetsTheTabAndReconnectsUnsignedIn() {
        UserInfo user = SignIn.register(SignIn.newPhone(), "abc12345");
        MainActivity main = start();
        View mine = openMine(main);
        Await.until(() -> mine.findViewById(R.id.tv_logout).getVisibility() == View.VISIBLE);
        // The quote connection is made under the trading account. After logout it reconnects under
        // a name starting with unlogin.
        Await.until(() -> String.valueOf(LiveQuotes.connectedAs()).startsWith(user.getTranAccount()));

        mine.findViewById(R.id.tv_logout).performClick();
        Await.until(() -> mine.findViewById(R.id.ll_login).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.findViewById(R.id.ll_info).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_logout).getVisibility());
        assertEquals("$0.00", text(mine, R.id.tv_asset));
        assertFalse(AccountManager.isLogin());
        // The stored user is gone from the database as well as the login state, and the tab falls
        // back to the sign-in row with zero assets.
        assertNull(DaoModule_ProvideAppDatabaseFactory.provideAppDatabase().findUserInfo());
        Await.until(() -> String.valueOf(LiveQuotes.connectedAs()).startsWith("unlogin"));

        // Signed out, the points row leads to login.
        mine.findViewById(R.id.tv_point).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inviteOpensThePageWhoseRewardLinkNeedsLoginAndPointsOpenTheirPage() {
        SignIn.register(SignIn.newPhone(), "abc12345");
        MainActivity main = start();
        View mine = openMine(main);
        mine.findViewById(R.id.tv_announcement).performClick();
        assertEquals(AnnouncementActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        mine.findViewById(R.id.tv_msg).performClick();
        assertEquals(MsgActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        mine.findViewById(R.id.tv_point).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("url").endsWith("/app/integral.html"));

        mine.findViewById(R.id.tv_invite).performClick();
        Intent invite = shadowOf(main).getNextStartedActivity();
        assertTrue(invite.getStringExtra("url").endsWith("/app/invit2.html"));
        // The invite page is built from its intent, so its top-right reward text, shown without
        // the icon, can be tapped.
        H5Activity page = Robolectric.buildActivity(H5Activity.class, invite).setup().get();
        assertEquals(main.getString(R.string.my_reward), text(page.getWindow().getDecorView(), R.id.tv_right));
        assertEquals(View.GONE, page.findViewById(R.id.iv_right).getVisibility());
        page.findViewById(R.id.tv_right).performClick();
        assertTrue(shadowOf(page).getNextStartedActivity().getStringExtra("url").endsWith("/app/reward.html"));

        // With the token emptied, the same tap leads to login, so the page checks sign-in at the
        // time of the tap.
        PreferenceUtil.setUserToken("");
        page.findViewById(R.id.tv_right).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
