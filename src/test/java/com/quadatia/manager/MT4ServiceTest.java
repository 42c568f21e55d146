package com.quadatia.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.quadatia.Await;
import com.quadatia.entity.QuotationInfo;

import java.util.Collections;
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

    @Test
    public void anHkdCnhProfitIsTakenThroughUsdCnhAsAHeldOrdersIs() {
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
}
