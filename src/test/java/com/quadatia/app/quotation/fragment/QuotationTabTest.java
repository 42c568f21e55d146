/*
 * Drives the Quotes tab of the main screen in Robolectric against live quotes. It covers the
 * watchlist, the add-symbol screen, the quote detail's watch toggle and the market board. Each
 * test starts from MainActivity with that tab already selected. Helpers wait until a tagged child
 * fragment has a view and its list has rows, because quotes load asynchronously. Activities the
 * app starts are read back from the shadow and built by hand. The main screen is paused and
 * stopped while another screen is in front, then restarted so its list reloads.
 */
package com.quadatia.app.quotation.fragment;

import static com.quadatia.app.trade.Trader.rows;
import static com.quadatia.app.trade.Trader.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quadatia.Await;
import com.quadatia.app.AppStartTest;
import com.quadatia.app.R;
import com.quadatia.app.home.activity.MainActivity;
import com.quadatia.app.quotation.activity.AddSelfChooseActivity;
import com.quadatia.app.quotation.activity.QuotationDetailActivity;
import com.quadatia.app.view.HqView;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.manager.QuotationManager;
import com.quadatia.util.PreferenceUtil;
import com.quadatia.util.SelfSpUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J18–J20: the Quotes tab's watchlist, its editing, and the market board, with live quotes. */
@RunWith(RobolectricTestRunner.class)
public class QuotationTabTest {

    /**
     * The expected first-run watchlist in display order; the trailing "-" matches the add row that
     * codes() reports for a row whose quote view is hidden.
     */
    private static final List<String> SEEDED = Arrays.asList("EURUSD", "USDJPY", "GBPUSD", "USDCHF", "AUDUSD", "NZDUSD", "USDCAD", "-");

    private ActivityController<MainActivity> screen;
    private MainActivity main;
    private Fragment quotes;

    @Before
    public void openQuotes() {
        // Agreement is set before launch so the main screen does not stop at the consent step.
        PreferenceUtil.setAgree(true);
        screen = AppStartTest.launch(false, null);
        main = screen.get();
        main.findViewById(R.id.tv_quotation).performClick();
        // Idling the main looper lets the tab click's fragment transaction commit, so the lookup
        // by tag below finds the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        quotes = main.getSupportFragmentManager().findFragmentByTag("Quotation");
    }

    @After
    public void tearDown() {
        // Shuts down what AppStartTest.launch set up, so the next test starts from a fresh app.
        AppStartTest.close();
    }

    /**
     * Waits until the child fragment exists and has created its view, then returns that view; a
     * tag that never appears leaves Await.until to decide how the wait ends.
     */
    private static View child(Fragment parent, String tag) {
        Await.until(() -> parent.getChildFragmentManager().findFragmentByTag(tag) != null
                && parent.getChildFragmentManager().findFragmentByTag(tag).getView() != null);
        return parent.getChildFragmentManager().findFragmentByTag(tag).getView();
    }

    private RecyclerView watchlist() {
        RecyclerView rv = child(quotes, "MySelfChooseFragment").findViewById(R.id.rv);
        // The adapter starts empty and fills once quotes arrive, so callers only see a populated
        // list.
        Await.until(() -> rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    /** The codes a list shows, "-" for the add row. */
    private static List<String> codes(RecyclerView rv) {
        // Called only for its measure and layout side effect, so the RecyclerView has laid out
        // children to walk below.
        rows(rv, R.id.tv_code);
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View hq = rv.getChildAt(i).findViewById(R.id.hq);
            codes.add(hq.isShown() ? text(hq, R.id.tv_code) : "-");
        }
        return codes;
    }

    /**
     * Finds the pager page whose arguments carry the given "type" and waits until its list has
     * rows. It returns that page's list, or null if no such page has a view by the second scan.
     */
    private static RecyclerView page(FragmentManager fm, int type) {
        Await.until(() -> {
            // Pages are matched by their "type" argument rather than by position, because pager
            // pages are not tagged.
            for (Fragment f : fm.getFragments()) {
                if (f.getArguments() != null && f.getArguments().getInt("type") == type && f.getView() != null
                        && ((RecyclerView) f.getView().findViewById(R.id.rv)).getAdapter().getItemCount() > 0) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : fm.getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type") == type && f.getView() != null) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        return null;
    }

    @Test
    public void theWatchlistShowsTheSeededSymbolsWithLivePricesAndAnAddRowAndWarnsOffline() {
        RecyclerView rv = watchlist();
        assertEquals(SEEDED, codes(rv));
        String prices = rows(rv, R.id.tv_price_down).toString();
        // The snapshot is compared until the text changes, which shows that prices are updating
        // live and not just loaded once.
        Await.until(() -> !rows(rv, R.id.tv_price_down).toString().equals(prices));
        View offline = child(quotes, "MySelfChooseFragment").findViewById(R.id.netView);
        assertFalse(offline.isShown());

        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the device look offline to anything that queries
        // ConnectivityManager.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Switching to Home and back is what makes the watchlist re-check the network; no
        // broadcast is sent in this test.
        main.findViewById(R.id.tv_home).performClick();
        main.findViewById(R.id.tv_quotation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(offline.isShown());
    }

    @Test
    public void theBoardALinkOpenedStillHearsTheNetworkAfterLeavingTheTab() {
        // Index 2 opens the quote tab through the same method a link would use, so the board here
        // is not reached by a tab click.
        main.switchFragmentForQuoTab(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View offline = child(quotes, "QuotationDataTabFragment").findViewById(R.id.netView);
        main.findViewById(R.id.tv_home).performClick();
        main.findViewById(R.id.tv_quotation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // While online, the offline banner stays hidden after leaving and returning to the tab.
        assertFalse(offline.isShown());

        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Only a connectivity broadcast is sent here, so the banner has to show because the board
        // still listens after the tab was left.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(offline.isShown());
    }

    @Test
    public void aRowGivenAQuoteWithoutCategoryStillOpensTheCodeItShows() {
        RecyclerView rv = watchlist();
        rows(rv, R.id.tv_code);
        HqView row = rv.getChildAt(0).findViewById(R.id.hq);
        // A quote with a code that belongs to no known category, set straight onto the first row's
        // view.
        QuotationInfo unknown = new QuotationInfo();
        unknown.code = "EURHKD";
        unknown.last = unknown.lastclose = unknown.buy = unknown.sell = "8.5";
        row.setHQ(unknown);
        row.performClick();
        // The extra is compared with whatever code the row displays after setHQ, not with a fixed
        // string.
        assertEquals(text(row, R.id.tv_code), shadowOf(main).getNextStartedActivity().getStringExtra("code"));
    }

    @Test
    public void symbolsAreAddedAndRemovedOnTheAddScreenAndFromTheDetail() {
        RecyclerView rv = watchlist();
        assertEquals(SEEDED, codes(rv));
        // The last row is the add row, and tapping it starts AddSelfChooseActivity.
        rv.getChildAt(SEEDED.size() - 1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AddSelfChooseActivity.class.getName(), intent.getComponent().getClassName());
        // The main screen is paused and stopped before the add screen is built, as if it were in
        // the background.
        screen.pause().stop();
        ActivityController<AddSelfChooseActivity> add = Robolectric.buildActivity(AddSelfChooseActivity.class, intent).setup();
        assertEquals(5, ((ViewPager) add.get().findViewById(R.id.vp)).getAdapter().getCount());
        RecyclerView metals = page(add.get().getSupportFragmentManager(), 1);
        // Page type 1 lists exactly the two metals, gold first.
        assertEquals(Arrays.asList("XAUUSD", "XAGUSD"), rows(metals, R.id.tv_code));

        View gold = metals.getChildAt(0).findViewById(R.id.iv_add);
        // Tapping gold adds it, tapping silver adds it, then tapping gold again removes it. The
        // net change is silver alone, as the toasts and the later count confirm.
        gold.performClick();
        assertEquals("添加自选成功", ShadowToast.getTextOfLatestToast());
        metals.getChildAt(1).findViewById(R.id.iv_add).performClick();
        gold.performClick();
        assertEquals("已删除自选", ShadowToast.getTextOfLatestToast());
        add.pause().stop().destroy();
        // Restarting the main screen makes the watchlist pick up the change: silver is shown first
        // and the list grows by one row.
        screen.restart().resume();
        assertEquals("XAGUSD", codes(rv).get(0));
        assertEquals(SEEDED.size() + 1, codes(rv).size());

        QuotationDetailActivity.startActivity(main, "EURUSD");
        screen.pause().stop();
        ActivityController<QuotationDetailActivity> detail = Robolectric.buildActivity(QuotationDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        // EURUSD is on the watchlist, so the detail's collect button removes it, which the toast
        // confirms.
        detail.get().findViewById(R.id.iv_collect).performClick();
        assertEquals("已删除自选", ShadowToast.getTextOfLatestToast());
        detail.pause().stop().destroy();
        screen.restart().resume();
        assertFalse(codes(rv).contains("EURUSD"));
        // The stored list is comma-separated with XAGUSD at the end, even though the screen shows
        // it first.
        assertEquals("USDJPY,GBPUSD,USDCHF,AUDUSD,NZDUSD,USDCAD,XAGUSD", SelfSpUtil.getSelf());
    }

    @Test
    public void theMarketBoardListsEachCategoryWithLivePricesAndOpensTheDetail() {
        ((ViewGroup) quotes.getView().findViewById(R.id.tb)).getChildAt(1).performClick();
        child(quotes, "QuotationDataTabFragment");
        Fragment board = quotes.getChildFragmentManager().findFragmentByTag("QuotationDataTabFragment");
        ViewPager pager = board.getView().findViewById(R.id.vp);
        // The board's pager has one page per category, five in all, and its adapter is set only
        // after loading.
        Await.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        String[] groups = {QuotationManager.WAIHUI_CODES, QuotationManager.GJS_CODES, QuotationManager.YY_CODES,
                QuotationManager.GZ_CODES, QuotationManager.OTHER_CODES};
        for (int type = 0; type < 5; type++) {
            pager.setCurrentItem(type);
            RecyclerView rv = page(board.getChildFragmentManager(), type);
            for (String code : rows(rv, R.id.tv_code)) {
                // Every code on a page must come from that category's comma-separated list; USDX
                // is the one extra code allowed, and only on page 0.
                assertTrue(code + " on page " + type, Arrays.asList(groups[type].split(",")).contains(code)
                        || (type == 0 && code.equals("USDX")));
            }
        }
        pager.setCurrentItem(1);
        RecyclerView metals = page(board.getChildFragmentManager(), 1);
        String prices = rows(metals, R.id.tv_price_up).toString();
        // Waits for the metals prices to change, to show the board is fed live.
        Await.until(() -> !rows(metals, R.id.tv_price_up).toString().equals(prices));
        // The second metals row is XAGUSD, as the add screen's listing above also shows, and
        // tapping it opens its detail.
        metals.getChildAt(1).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(QuotationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("XAGUSD", detail.getStringExtra("code"));
    }
}
