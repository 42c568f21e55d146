/*
 * Drives the app's background work under Robolectric: device registration and the MT4Service MQTT
 * login, and the MQTTUtil client posting quotes and account notices on EventBus. It also covers
 * the home cards' long/short split, the version-dependent profile calls and clearing the banner
 * cache. MT4Service is one per JVM, so the @After step disconnects its client through
 * LiveQuotes.stop after each test. The tests that need an account create it with
 * Trader.signUpWithDeposit before connecting.
 */
package com.quadatia.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.Await;
import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.home.activity.MainActivity;
import com.quadatia.app.home.adapter.HomeQuotationAdapterNew;
import com.quadatia.app.trade.Trader;
import com.quadatia.app.trade.fragment.AssetsViewModel;
import com.quadatia.dagger.module.DaoModule_ProvideAppDatabaseFactory;
import com.quadatia.dagger.module.HttpModule_ProvideBannerHttpServiceFactory;
import com.quadatia.dagger.module.HttpModule_ProvideOkHttpClientFactory;
import com.quadatia.datasource.BannerRepository;
import com.quadatia.entity.Banner;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.entity.UserInfo;
import com.quadatia.entity.event.Mt4Update;
import com.quadatia.entity.tradebean.Quotation;
import com.quadatia.mqtt.MQTTUtil;
import com.quadatia.util.PreferenceUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J103–J109: the calls the app makes in the background, with no screen of their own. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundCallsTest {

    /** Stands where a screen would listen to the second MQTT client. */
    public static class Listener {
        /**
         * Copy-on-write, because events may be added on the posting thread while the test thread
         * polls count.
         */
        final List<Object> got = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onQuote(Quotation quotation) {
            got.add(quotation);
        }

        @Subscribe
        public void onUpdate(Mt4Update update) {
            got.add(update);
        }

        /**
         * Counts received events of one class, so that quotes and account notices can be awaited
         * separately.
         */
        int count(Class<?> type) {
            return (int) got.stream().filter(type::isInstance).count();
        }
    }

    @After
    public void stopQuotes() {
        // Disconnects MT4Service's client and idles the main looper, so that the next test starts
        // without this connection.
        LiveQuotes.stop();
    }

    /**
     * Registration completes in the background, so the token is read only once it is stored
     * non-empty.
     */
    private static String registeredDevice() {
        AccountManager.getInstance().registeDevice();
        Await.until(() -> !PreferenceUtil.getDeviceToken().isEmpty());
        return PreferenceUtil.getDeviceToken();
    }

    @Test
    public void theDeviceIsRegisteredOnceAndNamesTheSignedInQuoteStream() throws Exception {
        String token = registeredDevice();
        // The token is 32 lowercase hex characters, and a second registration half a second later
        // leaves it unchanged.
        assertTrue(token, token.matches("[0-9a-f]{32}"));
        AccountManager.getInstance().registeDevice();
        Thread.sleep(500);
        assertEquals(token, PreferenceUtil.getDeviceToken());

        UserInfo user = Trader.signUpWithDeposit("500");
        // the service is one per JVM, the database one per test's application
        MT4Service.getInstance().userDao = DaoModule_ProvideAppDatabaseFactory.provideAppDatabase();
        LiveQuotes.start();
        // The client id joins the signed-in account, the platform, the version and the device
        // token with hyphens.
        assertEquals(user.getTranAccount() + "-Android-2.0.0-" + token, MT4Service.getInstance().mqttClient.getClientId());
        // Once signed in, the service loads the account with the 500 deposit and a board of more
        // than 30 quotes.
        Await.until(() -> MT4Service.getInstance().getTradingAccount().balance == 500 && MT4Service.getInstance().getQuotationList().size() > 30);
    }

    @Test
    public void theSecondMqttClientPostsQuotesAndAccountNotices() {
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        MQTTUtil mqtt = MQTTUtil.getInstance(RuntimeEnvironment.getApplication());
        try {
            // Connected with no user, the client posts quotes but no account notices.
            mqtt.connection();
            Await.until(() -> listener.count(Quotation.class) >= 2);
            assertFalse(((Quotation) listener.got.get(0)).code.isEmpty());
            assertEquals(0, listener.count(Mt4Update.class));
            mqtt.disconnect();

            // After sign-up, the test waits for TheApplication.user before clearing old events, so
            // the quotes counted next arrive on the signed-in connection.
            Trader.signUpWithDeposit("10000");
            mqtt.connection();
            Await.until(() -> TheApplication.user != null);
            listener.got.clear();
            Await.until(() -> listener.count(Quotation.class) >= 2);
            // Opening a 0.1-lot gold order is awaited to completion; only then does the test wait
            // for an Mt4Update.
            Await.first(new AssetsViewModel().open("XAUUSD", 0, 0, 0.1f, 0, 0, 0));
            Await.until(() -> listener.count(Mt4Update.class) > 0);
        } finally {
            // Disconnecting and unregistering in finally keeps the client and the listener from
            // reaching later tests, even when an assertion fails.
            mqtt.disconnect();
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void theHomeCardsShowTheLongShortSplit() {
        // Consent is stored before MainActivity starts, and the activity is then unregistered from
        // EventBus before quotes are started.
        PreferenceUtil.setAgree(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EventBus.getDefault().unregister(main);
        LiveQuotes.start();
        Await.until(() -> TheApplication.duoKongBeanMap != null);
        RecyclerView cards = main.findViewById(R.id.rv_quotation);
        // Each poll measures and lays out the list again so the RecyclerView binds rows for
        // whatever data has arrived. The wait ends once more than one row exists and the first
        // shows its long/short bar.
        Await.until(() -> {
            cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            cards.layout(0, 0, 1080, 400);
            return cards.getChildCount() > 1 && cards.getChildAt(0).findViewById(R.id.ll_duokong).getVisibility() == View.VISIBLE;
        });
        List<QuotationInfo> shown = ((HomeQuotationAdapterNew) cards.getAdapter()).getData();
        for (int i = 0; i < 2; i++) {
            View card = cards.getChildAt(i);
            // The row's adapter position picks its symbol from the adapter data. The short side is
            // the rest of 100, so 63% long shows 37% short.
            int position = cards.getChildAdapterPosition(card);
            int longPercent = TheApplication.duoKongBeanMap.get(shown.get(position).code).getLongPercent();
            assertEquals(longPercent + "%", ((TextView) card.findViewById(R.id.tv_long)).getText().toString());
            assertEquals((100 - longPercent) + "%", ((TextView) card.findViewById(R.id.tv_short)).getText().toString());
        }
        assertEquals(63, TheApplication.duoKongBeanMap.get("XAUUSD").getLongPercent());
    }

    @Test
    public void theVersionProfileAndTheProfitFeedAnswer() {
        AccountManager manager = AccountManager.getInstance();
        assertTrue(Await.first(manager.homeRepository.getShowWh()).isSuccess());
        assertTrue(Await.first(manager.homeRepository.getAb()).isSuccess());
        // Setting the installed version name to 0.0.1 turns the same profile call into a failure,
        // so its answer depends on the version the app reports.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.0.1";
        assertFalse(Await.first(manager.homeRepository.getShowWh()).isSuccess());
    }

    @Test
    public void clearingTheBannerCacheHandsBackWhatItDeletes() {
        BannerRepository banners = new BannerRepository(HttpModule_ProvideBannerHttpServiceFactory
                .provideBannerHttpService(HttpModule_ProvideOkHttpClientFactory.provideOkHttpClient()),
                DaoModule_ProvideAppDatabaseFactory.provideAppDatabase());
        // The second item of each banner stream carries the list whose size is counted.
        int home = banners.getHomeBanner().toList().blockingGet().get(1).getValue().size();
        int video = banners.getVideoBanner().toList().blockingGet().get(1).getValue().size();
        // clear emits the deleted banners, home and video together; afterwards the home stream's
        // first answer is empty.
        @SuppressWarnings("unchecked") List<Banner> cleared = (List<Banner>) banners.clear().blockingFirst();
        assertEquals(home + video, cleared.size());
        assertTrue(banners.getHomeBanner().blockingFirst().getValue().isEmpty());
    }
}
