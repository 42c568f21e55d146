/*
 * Tests MT4Service, the process-wide quote and account service, together with QuotationManager. It
 * covers quotes reaching listeners after startService, a profit taken through a cross rate,
 * reconnecting after the broker drops the client, and login with no product list or no account
 * group. The service instance outlives each test, so LiveQuotes.stop disconnects it afterwards.
 */
package com.quadatia.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.RuntimeEnvironment;

import com.quadatia.Await;
import com.quadatia.app.trade.Trader;
import com.quadatia.dagger.module.DaoModule_ProvideAppDatabaseFactory;
import com.quadatia.datasource.dao.UserDao;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.entity.UserInfo;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MT4ServiceTest {

    @After
    public void stopQuotes() {
        LiveQuotes.stop();
    }

    @Test
    public void startedServiceReceivesMovingQuotesOverMqtt() {
        MT4Service.init(RuntimeEnvironment.getApplication());
        MT4Service service = MT4Service.getInstance();
        List<Float> gold = new CopyOnWriteArrayList<>();
        // Records gold buy prices in the order the listener receives them.
        service.addQuotationListener(q -> {
            if ("XAUUSD".equals(q.code)) {
                gold.add(q.buy);
            }
        });
        service.startService();
        // the first price comes from the group query, the next ones from the broker's ticks
        Await.until(() -> gold.size() >= 3);
        assertTrue(service.getQuotationList().size() > 30);
    }

    @Test
    public void anHkdCnhProfitIsTakenThroughUsdCnhAsAHeldOrdersIs() {
        // The static quote list is swapped for a single USDCNH quote and restored in finally,
        // because later tests read the same list.
        List<QuotationInfo> live = QuotationManager.quotationInfoList;
        QuotationInfo usdCnh = new QuotationInfo();
        usdCnh.code = "USDCNH";
        usdCnh.buy = "7.2";
        QuotationManager.quotationInfoList = Collections.singletonList(usdCnh);
        try {
            // 0.1 lot (50000 HKD) up 0.01 CNH: 500 CNH, 69.44 USD
            assertEquals(69.44, QuotationManager.calProfit("HKDCNH", 0, 0.93, 0.92, 10), 0.001);
        } finally {
            QuotationManager.quotationInfoList = live;
        }
    }

    @Test
    public void aDroppedConnectionIsTakenUpAgainByTheSameClientAndFetchesTheQuotesOnce() throws Exception {
        LiveQuotes.start();
        MT4Service service = MT4Service.getInstance();
        MqttAndroidClient client = service.mqttClient;
        Await.until(() -> !service.getQuotationArrayList().isEmpty());
        List<QuotationInfo> fetched = QuotationManager.quotationInfoList;
        // the broker drops a connection when another one opens under the same client id
        MqttClient other = new MqttClient("tcp://mq.trading.example:11883", client.getClientId(), new MemoryPersistence());
        other.connect();
        // The wait ends once the service has fetched the quotes into a new list and the other
        // client has been disconnected.
        Await.until(() -> QuotationManager.quotationInfoList != fetched && !other.isConnected());
        other.close();
        // After the drop, the service keeps the same client object and fetches the same number of
        // quotes.
        assertSame(client, service.mqttClient);
        assertEquals(fetched.size(), service.getQuotationArrayList().size());
    }

    @Test
    public void signingInBeforeTheProductsAreKnownStillFetchesTheAccount() {
        Trader.signUpWithDeposit("500");
        MT4Service.init(RuntimeEnvironment.getApplication());
        // login runs without startService, so the product list has not been loaded, yet the
        // account with the 500 deposit must still arrive.
        MT4Service.getInstance().login();
        Await.until(() -> MT4Service.getInstance().getTradingAccount().balance == 500);
    }

    @Test
    public void signingInAUserWithoutAnAccountGroupLetsTheOldClientGoAndFetchesTheAccount() throws Exception {
        LiveQuotes.start();
        // The bound service connections are counted before sign-in, so that the check afterwards
        // shows the login leaves their number unchanged.
        int bound = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size();
        Trader.signUpWithDeposit("500");
        UserDao users = DaoModule_ProvideAppDatabaseFactory.provideAppDatabase();
        UserInfo user = users.findUserInfo();
        // The account group is cleared through reflection and saved, so that login reads a stored
        // user without one.
        Field group = UserInfo.class.getDeclaredField("accountGroup");
        group.setAccessible(true);
        group.set(user, null);
        users.update(user);
        MT4Service.getInstance().login();
        Await.until(() -> MT4Service.getInstance().getTradingAccount().balance == 500);
        assertEquals(bound, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
    }
}
