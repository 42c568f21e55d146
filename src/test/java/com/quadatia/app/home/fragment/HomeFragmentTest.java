/*
 * Exercises the Home tab of the main screen end to end. It covers the quote, video and hot-news
 * lists, live prices, pull to refresh, banners, headlines and activity links, the floating ad,
 * daily sign-in with share rewards, quick entries and quote cards. Each test marks the terms as
 * accepted, starts the app through AppStartTest, takes the view of the fragment tagged "Home",
 * acts on it, and reads the Intent the main activity started through Robolectric's shadow. The
 * expected content is fetched separately through HomeViewModel or NewsDataViewModel and compared
 * with what the views show. The helpers wait with Await.until for asynchronous data and lay out
 * RecyclerViews before reading their children.
 */
package com.quadatia.app.home.fragment;

import static com.quadatia.app.trade.Trader.rows;
import static com.quadatia.app.trade.Trader.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quadatia.Await;
import com.quadatia.Rows;
import com.quadatia.app.AppStartTest;
import com.quadatia.app.R;
import com.quadatia.app.base.Constants;
import com.quadatia.app.base.H5Activity;
import com.quadatia.app.base.H5ForServiceActivity;
import com.quadatia.app.base.HelpCenterActivity;
import com.quadatia.app.home.activity.ActivitiesActivity;
import com.quadatia.app.home.activity.MainActivity;
import com.quadatia.app.home.adapter.HomeQuotationAdapterNew;
import com.quadatia.app.home.dialog.AdDialog;
import com.quadatia.app.learning.activity.InvestLearningActivity;
import com.quadatia.app.login.LoginActivity;
import com.quadatia.app.login.OpenPanActivity;
import com.quadatia.app.news.NewsDetailActivity;
import com.quadatia.app.news.fragment.NewsDataViewModel;
import com.quadatia.app.quotation.activity.QuotationDetailActivity;
import com.quadatia.app.trade.Trader;
import com.quadatia.app.trade.dialog.ShareSucDialog;
import com.quadatia.entity.Banner;
import com.quadatia.entity.New;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.entity.tradebean.Quotation;
import com.quadatia.manager.LiveQuotes;
import com.quadatia.manager.QuotationManager;
import com.quadatia.util.DecimalUtils;
import com.quadatia.util.PreferenceUtil;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J09–J17: the Home tab as the main screen shows it, against the stand-in's content and quotes. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Set by openHome; tests that restart the app call openHome again so both fields point at the
     * new screen.
     */
    private MainActivity main;
    private View home;

    @Before
    public void agree() {
        // Runs before each test, so every start sees the terms as accepted.
        PreferenceUtil.setAgree(true);
    }

    @After
    public void tearDown() {
        // Tests that start the app twice also close it themselves in between.
        AppStartTest.close();
    }

    private void openHome() {
        main = AppStartTest.start(false);
        home = main.getSupportFragmentManager().findFragmentByTag("Home").getView();
    }

    private static Intent next(Activity activity, Class<? extends Activity> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue, so successive calls
        // see successive starts; with nothing started, the next line throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private RecyclerView list(int id) {
        RecyclerView rv = home.findViewById(id);
        // Waits for the first items, then lays out the list so getChildAt finds rows.
        Await.until(() -> rv.getAdapter().getItemCount() > 0);
        Rows.layout(rv);
        return rv;
    }

    @Test
    public void theHomeTabShowsQuotesNewsAndTodaysDataWithLivePricesAndRefreshes() {
        openHome();
        RecyclerView quotes = list(R.id.rv_quotation);
        // Nine quote cards, the same count the view model test gets from filterHqForHome.
        assertEquals(9, quotes.getAdapter().getItemCount());
        // The strategy title, the flash title and today's data block come from separate requests,
        // so the test waits for all three.
        Await.until(() -> !text(home, R.id.tv_strategy_title).isEmpty() && !text(home, R.id.tv_instant_title).isEmpty()
                && home.findViewById(R.id.ll_today_data).isShown());
        // The shown title is trimmed, so it is compared with the trimmed title from the request.
        assertEquals(Await.first(new HomeViewModel().getHomeStrategy()).getValue().getTitle().trim(), text(home, R.id.tv_strategy_title));
        assertTrue(text(home, R.id.tvFinanceQianZhi).startsWith("前值:"));
        assertTrue(list(R.id.rv_video).getAdapter().getItemCount() > 0);
        assertEquals(2, list(R.id.rv_hot).getAdapter().getItemCount());

        // Snapshots the price column as one string; the wait ends once any live tick changes any
        // shown price.
        String prices = rows(quotes, R.id.tv_price).toString();
        Await.until(() -> !rows(quotes, R.id.tv_price).toString().equals(prices));

        PtrFrameLayout ptr = home.findViewById(R.id.ptr);
        // autoRefresh(true) starts refreshing at once, so isRefreshing is true right away. The
        // wait then covers the reload, and the card count must still be 9 after it.
        ptr.autoRefresh(true);
        assertTrue(ptr.isRefreshing());
        Await.until(() -> !ptr.isRefreshing());
        assertEquals(9, quotes.getAdapter().getItemCount());
    }

    @Test
    public void aTickShowsOnTheCardOfItsOwnProduct() throws Exception {
        openHome();
        // the home asks for the quotes twice (the second after the local user is read): both answer first
        for (int i = 0; i < 30; i++) {
            // Thirty rounds of idling and a 50 ms sleep give background answers about 1.5 s to be
            // posted and run.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        RecyclerView quotes = list(R.id.rv_quotation);
        // the first card's product is not first in the full quote list
        QuotationInfo first = ((HomeQuotationAdapterNew) quotes.getAdapter()).getData().get(0);
        Quotation tick = new Quotation();
        tick.code = first.code;
        // Doubling the last price makes the tick differ from the shown price whenever that price
        // is not zero; a last price of 1.5 gives 3.0.
        tick.last = Float.parseFloat(first.last) * 2;
        tick.lastClose = Float.parseFloat(first.lastclose);
        LiveQuotes.tickAlone(tick);
        shadowOf(Looper.getMainLooper()).idle();
        Rows.layout(quotes);
        // The expected text is the tick price formatted to the decimals of the product's category.
        // It is read from child 0, so the tick must land on its own card.
        assertEquals(DecimalUtils.format(Integer.parseInt(QuotationManager.getCategoryByCode(first.code).decimalCount), String.valueOf(tick.last)),
                text(quotes.getChildAt(0), R.id.tv_price));
    }

    @Test
    public void eachBannerOpensItsPage() {
        openHome();
        List<Banner> banners = Await.first(new HomeViewModel().getBanner()).getValue();
        // The banner widget's first child is its ViewPager.
        ViewPager pages = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        // Waits until the pager has one page per fetched banner and has created page views.
        Await.until(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == banners.size() && pages.getChildCount() > 0);
        // Only the first two banners are tapped, so the test needs at least two.
        for (int i = 0; i < 2; i++) {
            pages.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            pages.getChildAt(i).performClick();
            Intent page = next(main, H5Activity.class);
            // The url and title extras carry the banner's click URL and name.
            assertEquals(banners.get(i).getClickurl(), page.getStringExtra("url"));
            assertEquals(banners.get(i).getName(), page.getStringExtra("title"));
        }
    }

    @Test
    public void aHeadlineOpensItsArticleAndAnAnnouncementOpensAsOne() {
        openHome();
        List<New> headlines = Await.first(new HomeViewModel().getHeadLine());
        ViewFlipper marquee = home.findViewById(R.id.marqueeView);
        // The marquee holds one child per headline.
        Await.until(() -> marquee.getChildCount() == headlines.size());
        for (int i = 0; i < headlines.size(); i++) {
            // Each row's label is the headline type followed by a full-width colon.
            assertEquals(headlines.get(i).getHeadlineType() + "：", text(marquee.getChildAt(i), R.id.tv_type));
            // The displayed child decides which headline a tap on the flipper opens.
            marquee.setDisplayedChild(i);
            marquee.performClick();
            Intent detail = next(main, NewsDetailActivity.class);
            assertEquals(headlines.get(i).getId(), detail.getStringExtra("id"));
            // The type extra is expected to be 1 for headlines of type "公告" and 0 for any other
            // type.
            assertEquals("公告".equals(headlines.get(i).getHeadlineType()) ? 1 : 0, detail.getIntExtra("type", 0));
        }
    }

    @Test
    public void activitiesOpenTheirPagesFromTheStripAndTheFullList() {
        openHome();
        List<Banner> activities = Await.first(new HomeViewModel().getActivities()).getValue();
        RecyclerView strip = list(R.id.rv_activity);
        // The activity section must be shown once its strip has items.
        assertTrue(home.findViewById(R.id.ll_activity).isShown());
        // Taps the second entry, so at least two activities are needed.
        strip.getChildAt(1).performClick();
        assertEquals(activities.get(1).getClickurl(), next(main, H5Activity.class).getStringExtra("url"));

        home.findViewById(R.id.iv_more_activity).performClick();
        // The full list screen is built from the intent that was started, so it gets the same
        // extras.
        ActivitiesActivity all = Robolectric.buildActivity(ActivitiesActivity.class, next(main, ActivitiesActivity.class)).setup().get();
        RecyclerView rv = all.findViewById(R.id.rv);
        Await.until(() -> rv.getAdapter().getItemCount() == activities.size());
        Rows.layout(rv);
        // Taps the last row, which exists only if the layout created a row for every activity.
        rv.getChildAt(activities.size() - 1).performClick();
        assertEquals(activities.get(activities.size() - 1).getName(), next(all, H5Activity.class).getStringExtra("title"));
    }

    /** The ad comes from a request, and other dialogs may show beside it. */
    private static Dialog adShown() {
        // A one-element array lets the lambda hand the dialog out.
        Dialog[] ad = {null};
        Await.until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Of several shown AdDialogs, the last one still showing in the list is returned.
                if (d instanceof AdDialog && d.isShowing()) {
                    ad[0] = d;
                }
            }
            return ad[0] != null;
        });
        return ad[0];
    }

    @Test
    public void theFloatingAdOpensItsPageOrJustCloses() {
        // The ad is fetched before start, and its first entry is the one the dialog must open.
        Banner ad = Await.first(new HomeViewModel().getFloatAd()).getValue().get(0);
        openHome();
        Dialog dialog = adShown();
        dialog.findViewById(R.id.iv_ad).performClick();
        assertEquals(ad.getClickurl(), next(main, H5Activity.class).getStringExtra("url"));
        // A tap on the image also dismisses the dialog.
        assertFalse(dialog.isShowing());
        // Restarts the app so the ad shows again for the close button.
        AppStartTest.close();

        openHome();
        dialog = adShown();
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        // Closing only dismisses the dialog: no screen is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void signingInDailyAsksForLoginThenOpensTheSignPageWhereSharingEarnsPointsOnce() {
        openHome();
        // While signed out, the sign icon leads to login.
        home.findViewById(R.id.iv_sign).performClick();
        next(main, LoginActivity.class);
        AppStartTest.close();

        // After this sign-up the restarted home opens the sign page and no longer leads to login.
        Trader.signUpWithDeposit("100");
        openHome();
        home.findViewById(R.id.tv_analysis).performClick();
        Intent intent = next(main, H5Activity.class);
        assertEquals("https://h5.app.example/app/sign.html", intent.getStringExtra("url"));
        // Builds the H5 screen from the started intent; its WebView must load the url it was
        // given.
        H5Activity sign = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        WebView page = sign.findViewById(R.id.wv);
        assertEquals("https://h5.app.example/app/sign.html", shadowOf(page).getLastLoadedUrl());
        // URLEncoder turns the ampersands inside the encoded text into %26, so the title and
        // description travel inside the share_url value as one parameter.
        String share = "https://h5.app.example/app/score/share?share_url="
                + URLEncoder.encode("https://h5.app.example/app/invite&share_title=签到&share_desc=每日签到", java.nio.charset.StandardCharsets.UTF_8);
        // The first share must show the message with 10 and the second the one with 0, which is
        // how points are shown to be earned only once.
        for (String points : new String[]{"恭喜获得10积分", "恭喜获得0积分"}) {
            // Remembers the latest dialog so the wait below can tell a new one apart.
            Dialog before = ShadowDialog.getLatestDialog();
            // a tap on the page's share link: the system share sheet, then the points earned
            boolean[] shared = {false};
            // shouldOverrideUrlLoading is retried until it handles the link and a chooser is
            // queued; the shared latch stops calls after that.
            Await.until(() -> shared[0] || (shared[0] = shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, share)
                    && shadowOf(sign).peekNextStartedActivity() != null));
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(sign).getNextStartedActivity().getAction());
            // Waits for a new ShareSucDialog that is showing, distinct from the one seen before.
            Await.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof ShareSucDialog
                    && ShadowDialog.getLatestDialog().isShowing());
            assertEquals(points, text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
            // Dismissed so the next round can detect its own dialog.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void quickEntriesOpenTheirScreensAndInfoPages() {
        // The static flag lets the login tip bar show; it is reset again at the end because a
        // static field outlives the test.
        HomeFragmentNew.closeLoginTip = false;
        openHome();
        // Ids and screens pair up by index; for example, tv_register opens OpenPanActivity and
        // iv_service_top opens H5ForServiceActivity.
        int[] ids = {R.id.tv_video, R.id.tv_fresh, R.id.tv_service, R.id.tv_login, R.id.tv_register, R.id.iv_mail_top, R.id.iv_service_top};
        Class<?>[] screens = {InvestLearningActivity.class, HelpCenterActivity.class, H5Activity.class, LoginActivity.class,
                OpenPanActivity.class, LoginActivity.class, H5ForServiceActivity.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        int[] links = {R.id.tv_more, R.id.ll_strategy, R.id.ll_instant, R.id.iv_trade_direction};
        // Each link must move the main screen to position 3 and the Info pager to the paired page:
        // tv_more to 2, ll_strategy to 1, ll_instant to 0, iv_trade_direction to 3.
        int[] pages = {2, 1, 0, 3};
        for (int i = 0; i < links.length; i++) {
            // Returns to Home first, because the previous link moved to Info.
            main.findViewById(R.id.tv_home).performClick();
            home.findViewById(links[i]).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(3, main.currentPosition);
            assertEquals(pages[i], ((ViewPager) main.getSupportFragmentManager().findFragmentByTag("Info").getView()
                    .findViewById(R.id.vp)).getCurrentItem());
        }
        main.findViewById(R.id.tv_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The bottom tip bar shows on Home, and iv_delete hides it.
        assertTrue(home.findViewById(R.id.fl_homebottom).isShown());
        home.findViewById(R.id.iv_delete).performClick();
        assertFalse(home.findViewById(R.id.fl_homebottom).isShown());
        HomeFragmentNew.closeLoginTip = false;
    }

    @Test
    public void hotNewsTabsListTwoArticlesOfTheirCategoryAndOpenThem() {
        openHome();
        RecyclerView hot = list(R.id.rv_hot);
        int[] tabs = {R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4};
        for (int i = 0; i < tabs.length; i++) {
            // The expected titles for each tab are the first two, or fewer, articles of page "1"
            // in category HOT_NEW_IDS[i].
            List<New> articles = Await.first(new NewsDataViewModel().getNewsList("1", Constants.HOT_NEW_IDS[i])).getValue();
            List<String> titles = new ArrayList<>();
            for (New article : articles.subList(0, Math.min(2, articles.size()))) {
                titles.add(article.getTitle());
            }
            home.findViewById(tabs[i]).performClick();
            // The label of the tapped tab must be selected.
            assertTrue(home.findViewById(new int[]{R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4}[i]).isSelected());
            // Waits until the shown titles equal the expected list, in the same order.
            Await.until(() -> rows(hot, R.id.tv_title).equals(titles));
            hot.getChildAt(0).performClick();
            Intent detail = next(main, NewsDetailActivity.class);
            assertEquals(articles.get(0).getId(), detail.getStringExtra("id"));
            // Hot news opens its detail with type 2, unlike headlines, which use 0 or 1.
            assertEquals(2, detail.getIntExtra("type", 0));
        }
    }

    @Test
    public void aQuoteCardOpensItsDetail() {
        openHome();
        RecyclerView quotes = list(R.id.rv_quotation);
        // Taps the hq area of cards 0 and 2; each must open the detail for the code at the same
        // adapter index.
        for (int i : new int[]{0, 2}) {
            quotes.getChildAt(i).findViewById(R.id.hq).performClick();
            assertEquals(((HomeQuotationAdapterNew) quotes.getAdapter()).getData().get(i).code,
                    next(main, QuotationDetailActivity.class).getStringExtra("code"));
        }
    }
}
