package com.quadatia.app.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quadatia.Await;
import com.quadatia.Rows;
import com.quadatia.SignIn;
import com.quadatia.app.AppStartTest;
import com.quadatia.app.R;
import com.quadatia.app.mine.fragment.MineViewModel;
import com.quadatia.app.news.fragment.HotFragment;
import com.quadatia.app.receiver.MyFirebaseMessagingService;
import com.quadatia.app.receiver.NotificationClickReceiver;
import com.quadatia.entity.UserInfo;
import com.quadatia.manager.LiveQuotes;
import com.quadatia.util.PreferenceUtil;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J07, J08: deep links from a tapped notification, and the push token bound to the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Each test starts its own app through AppStartTest, and this closes it so the next test
     * starts another.
     */
    @After
    public void tearDown() {
        AppStartTest.close();
    }

    private static void tapNotification(MainActivity main, String action) {
        Intent click = new Intent("notification_clicked");
        Bundle extra = new Bundle();
        extra.putString("extra", "{\"type\":\"2\",\"action\":\"" + action + "\"}");
        click.putExtra("extraBundle", extra);
        // The receiver is called directly with the main activity as its context, with no broadcast
        // sent through the system.
        new NotificationClickReceiver().onReceive(main, click);
        // The main looper is paused under Robolectric, so idleFor moves its clock one second and
        // runs everything posted with a delay up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int page(MainActivity main, String tab) {
        // Finds the tab fragment by its tag; this throws NullPointerException if that tab was
        // never added or has no view yet.
        return ((ViewPager) main.getSupportFragmentManager().findFragmentByTag(tab).getView().findViewById(R.id.vp)).getCurrentItem();
    }

    @Test
    public void aTappedNotificationOpensTheTabAndPageItNames() {
        // Marks the terms as accepted before the app starts.
        PreferenceUtil.setAgree(true);
        MainActivity main = AppStartTest.start(false);

        // This action is expected to select main position 3 with the news button selected, page 2
        // of the Info pager, and the third child of the hot list's tb group.
        tapNotification(main, "ui://1/3/5/12");
        assertEquals(3, main.currentPosition);
        assertTrue(main.findViewById(R.id.tv_news).isSelected());
        assertEquals(2, page(main, "Info"));
        Fragment info = main.getSupportFragmentManager().findFragmentByTag("Info");
        for (Fragment f : info.getChildFragmentManager().getFragments()) {
            if (f instanceof HotFragment) {
                RecyclerView list = f.getView().findViewById(R.id.rv);
                // The list is laid out so its rows exist before the tab group is looked up inside
                // it.
                Rows.layout(list);
                assertTrue(((ViewGroup) list.findViewById(R.id.tb)).getChildAt(2).isSelected());
            }
        }

        // the board's pages come from a request; the link's page turn waits 900 ms for them
        main.switchFragmentForQuoTab(0);
        // Each round advances the looper 200 ms, and the wait ends once the Quotation tab's board
        // fragment has a view whose pager has an adapter.
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Fragment quoteTab = main.getSupportFragmentManager().findFragmentByTag("Quotation");
            Fragment board = quoteTab == null ? null : quoteTab.getChildFragmentManager().findFragmentByTag("QuotationDataTabFragment");
            return board != null && board.getView() != null
                    && ((ViewPager) board.getView().findViewById(R.id.vp)).getAdapter() != null;
        });
        // This action is expected to select main position 1 and turn the board's pager to page 2.
        tapNotification(main, "ui://1/45/48");
        assertEquals(1, main.currentPosition);
        Fragment quotes = main.getSupportFragmentManager().findFragmentByTag("Quotation");
        // The board fragment is added asynchronously, so the test first waits for it to exist,
        // then polls its pager.
        Await.until(() -> quotes.getChildFragmentManager().findFragmentByTag("QuotationDataTabFragment") != null);
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Fragment board = quotes.getChildFragmentManager().findFragmentByTag("QuotationDataTabFragment");
            return board.getView() != null && ((ViewPager) board.getView().findViewById(R.id.vp)).getCurrentItem() == 2;
        });

        tapNotification(main, "ui://1/2");
        assertEquals(0, main.currentPosition);
        // an action the app does not know lands on the Info tab
        tapNotification(main, "ui://1/999");
        assertEquals(3, main.currentPosition);
    }

    @Test
    public void thePushTokenIsBoundOnSignInAndCanBeRemovedOnce() {
        PreferenceUtil.setAgree(true);
        // Creates the messaging service and passes it a token made unique by a newly generated
        // phone number, so the token differs from any bound before.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-" + SignIn.newPhone());
        AppStartTest.start(false);
        LiveQuotes.awaitConnected();
        // Registers a new account under another fresh phone number.
        UserInfo user = SignIn.register(SignIn.newPhone(), "abc12345");
        // what the account screens post once signed in
        EventBus.getDefault().post(user);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        MineViewModel viewModel = new MineViewModel();
        // Reads the token the app now holds, which is the one the removals below must find bound.
        String token = com.quadatia.app.TheApplication.FCM_TOKEN;
        // logout's call removes a bound token once: true while bound, false after
        boolean[] removed = {false};
        // Binding follows the sign-in event asynchronously, so removal is retried until it answers
        // true. The short-circuit on removed[0] stops further calls once one has succeeded, so
        // only one call removes the token.
        Await.until(() -> removed[0] || (removed[0] = Boolean.TRUE.equals(
                Await.first(viewModel.deleteRegistrationId("your-push-app-id", token)).getValue())));
        // A second removal of the same token must answer false.
        assertFalse((Boolean) Await.first(viewModel.deleteRegistrationId("your-push-app-id", token)).getValue());
    }
}
