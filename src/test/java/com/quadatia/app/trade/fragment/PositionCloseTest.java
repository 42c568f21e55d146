package com.quadatia.app.trade.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quadatia.Await;
import com.quadatia.SignIn;
import com.quadatia.app.mine.activity.DepositViewModel;
import com.quadatia.entity.AccountAnalysisInfo;
import com.quadatia.entity.Result;
import com.quadatia.entity.UserInfo;
import com.quadatia.entity.tradebean.OrderData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What OrderDetailActivity asks of the view models when a position is closed, and the diagnosis
 * AccountAnalysisActivity shows over the closed orders.
 */
@RunWith(RobolectricTestRunner.class)
public class PositionCloseTest {

    private final AssetsViewModel assets = new AssetsViewModel();
    private final TradeHistoryViewModel history = new TradeHistoryViewModel();

    private OrderData openGold(float lots) {
        UserInfo user = SignIn.register(SignIn.newPhone(), "abc12345");
        DepositViewModel funds = new DepositViewModel();
        Await.first(funds.pay(user.getTranAccount(), Await.first(funds.getPayments()).getValue().get(0).getType(), "5000"));
        assertTrue(Await.first(assets.open("XAUUSD", 0, 0, lots, 0, 0, 0)).isSuccess());
        return Await.first(history.getMyHold()).getValue().get(0);
    }

    @Test
    public void aPartCloseLeavesTheRestOpenAndTheFullCloseEndsTheOrder() {
        OrderData order = openGold(0.1f);
        String price = String.valueOf(order.closePrice);

        assertFalse(Await.first(assets.close(order.ticket + "", 0.2, price)).isSuccess());
        assertTrue(Await.first(assets.close(order.ticket + "", 0.04, price)).isSuccess());
        List<OrderData> held = Await.first(history.getMyHold()).getValue();
        assertEquals(1, held.size());
        assertEquals(6, held.get(0).volume);
        assertEquals(4, Await.first(history.getTradeHistory(0)).getValue().get(0).volume);

        assertTrue(Await.first(assets.close(order.ticket + "", 0.06, price)).isSuccess());
        assertTrue(Await.first(history.getMyHold()).getValue().isEmpty());
        List<OrderData> closed = Await.first(history.getTradeHistory(0)).getValue();
        assertEquals(2, closed.size());
        assertEquals(order.ticket, closed.get(0).ticket);
    }

    @Test
    public void theDiagnosisCountsTheClosedOrders() {
        OrderData order = openGold(0.02f);
        Await.first(assets.close(order.ticket + "", 0.02, String.valueOf(order.closePrice)));

        Result<AccountAnalysisInfo> analysis = Await.first(assets.getAccountAnalysis());
        assertTrue(analysis.getMessage(), analysis.isSuccess());
        assertEquals(1, analysis.getValue().getTotal());
        assertEquals(Await.first(history.getTradeHistory(0)).getValue().get(0).profit, analysis.getValue().getTotalPL(), 0.01);
    }
}
