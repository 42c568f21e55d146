package com.quadatia.manager;

import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.quadatia.Await;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MT4ServiceTest {

    @Test
    public void startedServiceReceivesMovingQuotesOverMqtt() {
        MT4Service.init(RuntimeEnvironment.getApplication());
        MT4Service service = MT4Service.getInstance();
        List<Float> gold = new CopyOnWriteArrayList<>();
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
}
