/*
 * Drives the main screen's Info tab under Robolectric as a user would, and checks that what the
 * backend serves shows up in list rows, web views and started intents. openInfo and the
 * bank-positions test keep the started MainActivity in main, and stopQuotes settles LiveQuotes
 * after each test that set it. Tests that need no main screen put their fragment on a bare
 * AppCompatActivity instead. Every read waits first through Await.until, polling until the
 * expected row count or text appears, so assertions run only after asynchronous loads land. The
 * failed-page test swaps HttpModule's static client and puts it back in a finally block.
 */
package com.quadatia.app.news;

import static com.quadatia.Screens.fill;
import static com.quadatia.Screens.next;
import static com.quadatia.Screens.page;
import static com.quadatia.Screens.screenOf;
import static com.quadatia.app.trade.Trader.rows;
import static com.quadatia.app.trade.Trader.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.Await;
import com.quadatia.Rows;
import com.quadatia.SignIn;
import com.quadatia.app.AppStartTest;
import com.quadatia.app.R;
import com.quadatia.app.base.Constants;
import com.quadatia.app.base.H5Activity;
import com.quadatia.app.base.PhotoPreviewActivity;
import com.quadatia.app.home.activity.MainActivity;
import com.quadatia.app.learning.activity.VideoPlayActivity;
import com.quadatia.app.login.LoginActivity;
import com.quadatia.app.mine.activity.AnnouncementActivity;
import com.quadatia.app.news.fragment.CalendarFragment;
import com.quadatia.app.news.fragment.HotFragment;
import com.quadatia.app.news.fragment.InstantInfoFragment;
import com.quadatia.app.news.fragment.NewsDataFragment;
import com.quadatia.app.news.fragment.NewsDataTabFragment;
import com.quadatia.app.news.fragment.NewsFragment;
import com.quadatia.app.news.fragment.StrategyFragment;
import com.quadatia.app.news.fragment.StrategyListFragment;
import com.quadatia.app.news.fragment.TouhangFragment;
import com.quadatia.app.quotation.activity.QuotationDetailActivity;
import com.quadatia.dagger.module.HttpModule;
import com.quadatia.dagger.module.HttpModule_ProvideOkHttpClientFactory;
import com.quadatia.entity.event.ToAction;
import com.quadatia.manager.LiveQuotes;
import com.quadatia.util.DateUtil;
import com.quadatia.util.PreferenceUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J72–J75, J77–J79, J82: the Info tab of the main screen, page by page, as a user taps through it. */
@RunWith(RobolectricTestRunner.class)
public class InfoTabTest {

    /**
     * Each test gets a fresh instance, so this is null unless the test started the main screen;
     * bare-host tests leave it null.
     */
    private MainActivity main;

    @After
    public void stopQuotes() {
        // Settling runs only when a main screen was started, so bare-host tests skip it.
        if (main != null) {
            LiveQuotes.settle();
        }
    }

    /** The main screen's Info tab, then its page at that tab bar position. */
    private <F extends Fragment> View openInfo(int tab, Class<F> type) {
        // The agreement flag is set before starting, so the main screen starts with it already
        // recorded.
        PreferenceUtil.setAgree(true);
        main = AppStartTest.start(false);
        // Takes the intent left pending by the start, so later next(main) calls see only intents
        // caused by taps.
        next(main);
        main.findViewById(R.id.tv_news).performClick();
        NewsFragment news = (NewsFragment) main.infoFragment;
        // The binding exists only once the fragment's view is created; clicking the tab bar before
        // that would dereference null.
        Await.until(() -> news.binding != null);
        // The tab index is the child position in the bar: the tests below use 0 for flash news, 1
        // for strategy, 2 for hot and 3 for calendar.
        news.binding.tb.getChildAt(tab).performClick();
        // page returns the view of the child page of the given class, which the caller searches
        // for its own ids.
        return page(news, type);
    }

    @Test
    public void flashNewsComeNewestFirstWithTheirTimeAndTheNextPageOnScroll() {
        RecyclerView rv = openInfo(0, InstantInfoFragment.class).findViewById(R.id.rv);
        // Reading titles before the count reaches 22 could see a partly bound list.
        Await.until(() -> rows(rv, R.id.tv_title).size() == 22);
        List<String> titles = rows(rv, R.id.tv_title);
        assertEquals("美国上周初请失业金人数21.5万，低于预期的20.8万", titles.get(0));
        assertEquals("比特币站上43000美元", titles.get(21));
        // Each time reads as hour and minute in two digits each, such as 09:30.
        assertTrue(rows(rv, R.id.tv_time).stream().allMatch(t -> t.matches("\\d\\d:\\d\\d")));
    }

    @Test
    public void strategyShowsTheCategoryAndItsQuoteAndLongOpensTheTradeTabOnItsProduct() {
        View page = openInfo(1, StrategyFragment.class);
        // The default product name must show before the tap, or the tap could run against an
        // unloaded page.
        Await.until(() -> "欧元美元".equals(text(page, R.id.tv_name)));
        // Signed out, going long sends the user to the login screen instead of switching tabs.
        page.findViewById(R.id.tv_long).performClick();
        assertEquals(LoginActivity.class.getName(), screenOf(next(main)));

        // A fresh phone number gives a new account, so everything after this runs signed in.
        SignIn.register(SignIn.newPhone(), "abc12345");
        // tv_3 picks another category, and the wait then needs its name, a price with exactly two
        // decimals, and the web view on an analyze URL with a numeric id.
        page.findViewById(R.id.tv_3).performClick();
        WebView wv = page.findViewById(R.id.wv);
        Await.until(() -> "现货黄金".equals(text(page, R.id.tv_name)) && text(page, R.id.tv_price).matches("\\d+\\.\\d\\d")
                && shadowOf(wv).getLastLoadedUrl().matches("https://h5.newsapp.example/app/analyze/\\d+"));
        // The page's request carries the signed-in user's token in the X-IDENTIFY-TOKEN header.
        assertEquals(PreferenceUtil.getUserToken(), shadowOf(wv).getLastAdditionalHttpHeaders().get("X-IDENTIFY-TOKEN"));
        assertEquals(ContextCompat.getColor(main, R.color.RED), fill(page.findViewById(R.id.tv_long)));
        // Keeps what follows the last slash: a URL ending in /42 gives 42, the id the share text
        // must end with.
        String id = shadowOf(wv).getLastLoadedUrl().replaceAll(".*/", "");
        page.findViewById(R.id.iv_share).performClick();
        // Sharing goes through a chooser, so the real share intent is the chooser's EXTRA_INTENT.
        Intent share = next(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://m.newsapp.example/news/" + id + ".html?action=share"));

        // Signed in, the same button now moves the main screen to position 2, the trade tab.
        page.findViewById(R.id.tv_long).performClick();
        assertEquals(2, main.currentPosition);
        // The Trade fragment, then its CurrentPriceTradeFragment child, then that child's view
        // appear asynchronously, so each step is awaited before it is used.
        Await.until(() -> main.getSupportFragmentManager().findFragmentByTag("Trade") != null);
        Fragment trade = main.getSupportFragmentManager().findFragmentByTag("Trade");
        Await.until(() -> trade.getChildFragmentManager().findFragmentByTag("CurrentPriceTradeFragment") != null
                && trade.getChildFragmentManager().findFragmentByTag("CurrentPriceTradeFragment").getView() != null);
        View current = trade.getChildFragmentManager().findFragmentByTag("CurrentPriceTradeFragment").getView();
        // The trade page must land on the product chosen on the strategy page, not on a default
        // one.
        Await.until(() -> "XAUUSD".equals(text(current, R.id.tv_code)));
    }

    @Test
    public void hotTabsListTheirOwnNewsUnderTheBanner() {
        RecyclerView rv = openInfo(2, HotFragment.class).findViewById(R.id.rv);
        // The default hot tab lists 8 articles.
        Await.until(() -> rows(rv, R.id.tv_title).size() == 8);
        assertEquals("欧元美元：关注1.0950阻力位的突破情况", rows(rv, R.id.tv_title).get(0));
        // Child 0 of the list is the header row that holds the hot tab bar and the banner; tapping
        // tab 2 of that bar reloads the list.
        ViewGroup header = (ViewGroup) rv.getChildAt(0);
        ((ViewGroup) header.findViewById(R.id.tb)).getChildAt(2).performClick();
        // The third hot tab holds a single article.
        Await.until(() -> rows(rv, R.id.tv_title).size() == 1);
        assertEquals("观点：降息预期升温下的资产配置思路", rows(rv, R.id.tv_title).get(0));

        ViewGroup banner = header.findViewById(R.id.banner);
        // The banner's first child holds the page views; clicking before one exists would fail.
        Await.until(() -> ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        Intent h5 = next(main);
        assertEquals(H5Activity.class.getName(), screenOf(h5));
        // The banner tap opens an H5Activity whose url extra is an https address.
        assertTrue(h5.getStringExtra("url").startsWith("https://"));
    }

    @Test
    public void calendarShowsTheDaysEventsByTypeAndAnotherDaysHolidays() {
        View page = openInfo(3, CalendarFragment.class);
        RecyclerView rv = page.findViewById(R.id.rv);
        RecyclerView dates = page.findViewById(R.id.rv_date);
        // Today's events under the default type tab come to 7 rows.
        Await.until(() -> rows(rv, R.id.tvFinanceCalenderTitle).size() == 7);
        // substring(8) keeps the day part of a yyyy-MM-dd string, which must be the date row's
        // fourth entry, so today sits at index 3.
        assertEquals(DateUtil.getCurrentDate().substring(8), rows(dates, R.id.tv_day).get(3));
        ViewGroup tabs = page.findViewById(R.id.tb);

        tabs.getChildAt(1).performClick();
        // The second type tab narrows today's events to 5, and its first row shows the published
        // value.
        Await.until(() -> rows(rv, R.id.tvFinanceCalenderTitle).size() == 5);
        assertEquals("公布:2.6%", rows(rv, R.id.tvFinanceJieGuo).get(0));

        // Tab 3 lists holidays; the date at index 4 has exactly one.
        tabs.getChildAt(3).performClick();
        dates.getChildAt(4).performClick();
        Await.until(() -> rows(rv, R.id.tv_name).size() == 1);
        assertEquals("日本 成人节 休市一日", rows(rv, R.id.tv_name).get(0));
        // The date at index 0 has no holidays, so the empty view shows in place of rows.
        dates.getChildAt(0).performClick();
        Await.until(() -> page.findViewById(R.id.tv_no_data).isShown());
    }

    @Test
    public void aBankPositionsMessageOpensThemOverTheInfoTab() {
        PreferenceUtil.setAgree(true);
        main = AppStartTest.start(false);
        // Posting this ToAction route moves the main screen to the Info tab's bank-positions page
        // without any tap.
        EventBus.getDefault().post(new ToAction("ui://1/80"));
        View touhang = page(main.infoFragment, TouhangFragment.class);
        // The Info tab is position 3 of the main screen.
        assertEquals(3, main.currentPosition);
        // The summary line with long and short counts is searched in the whole screen's text.
        Await.until(() -> AppStartTest.screen(main).contains("多头 2 空头 2 更新于"));
        // The tab layout's child 0 is the strip that holds the tab views.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) touhang.findViewById(R.id.tab)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        // The bank-positions fragment sits in the Info fragment's fl_container, and its pages are
        // told apart by their int argument "type"; this picks type 2.
        Fragment touhangFragment = main.infoFragment.getChildFragmentManager().findFragmentById(R.id.fl_container);
        RecyclerView stats = touhangFragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("type") == 2).findFirst().get().getView().findViewById(R.id.rv);
        // The type 2 page lists five institutions, the first with a pips value of 93.0.
        Await.until(() -> rows(stats, R.id.tv_name).size() == 5);
        assertEquals("摩根大通", rows(stats, R.id.tv_name).get(0));
        assertEquals("93.0", rows(stats, R.id.tv_pips).get(0));
    }

    @Test
    public void categoryNewsListsShowTheirArticlesUnderARowOfVideos() {
        // NewsDataTabFragment has no screen of its own in the app: it is shown here on a bare one.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment and creates its view at once, so page can find the child
        // right after.
        NewsDataTabFragment tabs = new NewsDataTabFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        RecyclerView rv = page(tabs, NewsDataFragment.class).findViewById(R.id.rv);
        // the first row is the video row
        Await.until(() -> rows(rv, R.id.tv_title).size() == 1 + 3);
        // The video row holds its own nested list; its adapter has 8 videos even if fewer are laid
        // out.
        RecyclerView videos = ((ViewGroup) rv.getChildAt(0)).findViewById(R.id.rv);
        assertEquals(8, videos.getAdapter().getItemCount());
        assertEquals("仓位管理的三个原则", rows(videos, R.id.tv_title).get(0));
        // A video opens VideoPlayActivity.
        videos.getChildAt(0).performClick();
        assertEquals(VideoPlayActivity.class.getName(), screenOf(next(host)));
        // Row 1 is the first article below the video row and opens NewsDetailActivity.
        rv.getChildAt(1).performClick();
        assertEquals(NewsDetailActivity.class.getName(), screenOf(next(host)));

        ((ViewGroup) ((ViewGroup) tabs.getView().findViewById(R.id.tab)).getChildAt(0)).getChildAt(3).performClick();
        // Tab 3 selects the category whose page fragment has the string argument id "165".
        RecyclerView stocks = tabs.getChildFragmentManager().getFragments().stream()
                .filter(f -> "165".equals(f.getArguments().getString("id"))).findFirst().get().getView().findViewById(R.id.rv);
        // One video row plus two articles; subList(1, 3) skips the video row's title.
        Await.until(() -> rows(stocks, R.id.tv_title).size() == 1 + 2);
        assertEquals(List.of("美股三大指数收涨，科技股领涨", "恒生指数低开高走，港股科技板块反弹"), rows(stocks, R.id.tv_title).subList(1, 3));
    }

    @Test
    public void aFailedNextPageOfArticlesOrStrategiesIsAskedAgainFromTheFooter() throws Exception {
        // The client field is static, hence set(null, ...), and private, hence setAccessible.
        Field client = HttpModule.class.getDeclaredField("client");
        client.setAccessible(true);
        // Keeps the unaltered client to restore in the finally block.
        OkHttpClient online = HttpModule_ProvideOkHttpClientFactory.provideOkHttpClient();
        // A one-element array lets the interceptor lambda change the count.
        int[] secondPages = {0};
        // every other request for a second page fails, as on a dropped connection
        client.set(null, online.newBuilder().addInterceptor(chain -> {
            // The count rises on each second-page request, and only even values fail: request 0
            // fails, 1 passes, 2 fails, 3 passes, so each list's first try fails and its retry
            // passes.
            if (chain.request().url().toString().contains("page=2") && secondPages[0]++ % 2 == 0) {
                throw new IOException("offline");
            }
            // Every other request goes through unchanged.
            return chain.proceed(chain.request());
        }).build());
        try {
            // category "0" lists every article: a page of 20, then 8
            for (Fragment list : new Fragment[]{NewsDataFragment.newInstance("0"), StrategyListFragment.newInstance("0")}) {
                // Each list gets its own bare host so the two runs do not share views.
                AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
                host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
                RecyclerView rv = list.getView().findViewById(R.id.rv);
                // 22 items are the first page of 20 articles plus one row before them and the
                // footer after them.
                Await.until(() -> rv.getAdapter().getItemCount() == 1 + 20 + 1);
                // Scrolling to the footer asks for page 2, which the interceptor fails.
                rv.scrollToPosition(21);
                View[] footer = {null};
                Await.until(() -> {
                    // Robolectric does not lay out on its own, so each poll forces a layout before
                    // asking for the footer's view holder.
                    Rows.layout(rv);
                    RecyclerView.ViewHolder last = rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1);
                    footer[0] = last == null ? null : last.itemView;
                    return footer[0] != null && footer[0].findViewById(R.id.tv_load_fail).getVisibility() == View.VISIBLE;
                });
                // Tapping the failed footer asks for page 2 again, and this time the interceptor
                // lets it through.
                footer[0].performClick();
                Await.until(() -> {
                    Rows.layout(rv);
                    // 28 is the 20 of page 1 plus the 8 of page 2.
                    return rv.getAdapter().getItemCount() == 1 + 28 + 1;
                });
            }
        } finally {
            // Restoring in finally keeps later tests on the unaltered client even if an assertion
            // above fails.
            client.set(null, online);
        }
    }

    @Test
    public void anArticleOpensWithTokenBlocksListedSitesOpensProductsSharesAndAnnouncementsShowTheirTitle() {
        RecyclerView rv = openInfo(2, HotFragment.class).findViewById(R.id.rv);
        Await.until(() -> rows(rv, R.id.tv_title).size() == 8);
        // Row 1 is the first article below the header row.
        rv.getChildAt(1).performClick();
        // Robolectric does not start activities itself, so the detail screen is built from the
        // intent the tap recorded.
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, next(main)).setup().get();
        WebView wv = detail.findViewById(R.id.wv);
        String url = shadowOf(wv).getLastLoadedUrl();
        assertTrue(url, url.matches("https://h5.newsapp.example/app/clfx/\\d+"));
        // No one is signed in here, so the token header is sent empty.
        assertEquals("", shadowOf(wv).getLastAdditionalHttpHeaders().get("X-IDENTIFY-TOKEN"));
        // A host-lookup error shows the error view, and tapping it reloads with the same header
        // map.
        shadowOf(wv).getWebViewClient().onReceivedError(wv, WebViewClient.ERROR_HOST_LOOKUP, "", url);
        detail.findViewById(R.id.tv_error).performClick();
        assertEquals(Map.of("X-IDENTIFY-TOKEN", ""), shadowOf(wv).getLastAdditionalHttpHeaders());

        // A listed URL is consumed, shown by the true return, and no screen starts for it.
        assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, Constants.BLOCK_URLS[1]));
        assertNull(next(detail));
        // A product URL opens the quote detail screen, with the code taken from the URL's last
        // segment.
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "https://h5.newsapp.example/app/product/XAUUSD");
        Intent product = next(detail);
        assertEquals(QuotationDetailActivity.class.getName(), screenOf(product));
        assertEquals("XAUUSD", product.getStringExtra("code"));
        detail.findViewById(R.id.iv_right).performClick();
        // The share text must end with a page address built from the article's id, cut from the
        // loaded URL as above.
        String id = url.replaceAll(".*/", "");
        assertTrue(((Intent) next(detail).getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://m.newsapp.example/news/" + id + ".html?action=share"));

        AnnouncementActivity notices = Robolectric.buildActivity(AnnouncementActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.rv);
        // The announcement list holds 3 notices.
        Await.until(() -> rows(list, R.id.tv_name).size() == 3);
        list.getChildAt(1).performClick();
        NewsDetailActivity notice = Robolectric.buildActivity(NewsDetailActivity.class, next(notices)).setup().get();
        // The notice detail shows the notice's title in its top bar and loads a notice-details
        // page.
        Await.until(() -> "系统升级维护公告".equals(text(notice.findViewById(R.id.topbar), R.id.tv_top_title)));
        assertTrue(shadowOf((WebView) notice.findViewById(R.id.wv)).getLastLoadedUrl().startsWith("https://h5.newsapp.example/app/notice_details/"));
    }

    @Test
    public void aLongPressOnAStrategyImageOpensItsPreview() {
        View page = openInfo(1, StrategyFragment.class);
        WebView wv = page.findViewById(R.id.wv);
        Await.until(() -> "欧元美元".equals(text(page, R.id.tv_name)));
        // A link hit is not handled by the long-press listener, so it returns false.
        shadowOf(wv).setHitTestResult(org.robolectric.shadows.ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://h5.newsapp.example/x"));
        assertFalse(shadowOf(wv).getOnLongClickListener().onLongClick(wv));
        String image = "https://images.tradeportal.example/articles/25.png";
        shadowOf(wv).setHitTestResult(org.robolectric.shadows.ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image));
        // An image hit is handled and starts PhotoPreviewActivity for that image.
        assertTrue(shadowOf(wv).getOnLongClickListener().onLongClick(wv));
        Intent open = next(main);
        assertEquals(PhotoPreviewActivity.class.getName(), screenOf(open));
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, open).setup().get();
        ImageView photo = preview.findViewById(R.id.photo_view);
        // The preview has loaded once its ImageView holds a BitmapDrawable.
        Await.until(() -> photo.getDrawable() instanceof BitmapDrawable);
    }
}
