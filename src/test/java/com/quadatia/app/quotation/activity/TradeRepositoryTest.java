/*
 * Checks the trade flow end to end against the trading service. A new user is registered and
 * funded, then a buy is opened at the live XAUUSD quote. The open position is read back straight
 * from the HTTP service and compared with the order result. The test then checks that the account
 * reports used margin and that a much larger order is refused.
 */
package com.quadatia.app.quotation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quadatia.Await;
import com.quadatia.SignIn;
import com.quadatia.app.mine.activity.DepositViewModel;
import com.quadatia.dagger.module.HttpModule_ProvideOkHttpClientFactory;
import com.quadatia.dagger.module.HttpModule_ProvideTradeHttpServiceFactory;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.entity.Result;
import com.quadatia.entity.UserInfo;
import com.quadatia.entity.tradebean.OrderData;
import com.quadatia.entity.tradebean.OrderResponseData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TradeRepositoryTest {

    @Test
    public void anOrderOpenedAtTheQuoteShowsInTheOpenOrdersAndMarginIsChecked() {
        UserInfo user = SignIn.register(SignIn.newPhone(), "abc12345");
        DepositViewModel funds = new DepositViewModel();
        String payType = Await.first(funds.getPayments()).getValue().get(0).getType();
        // Funds the trading account with 1000 through the first payment type offered, so the order
        // below has margin to draw on.
        Await.first(funds.pay(user.getTranAccount(), payType, "1000"));

        QuotationDetailViewModel viewModel = new QuotationDetailViewModel();
        QuotationInfo quote = Await.first(viewModel.getQuotation("XAUUSD")).getValue().get(0);
        // The quote's sell field is passed as the open price, and the held order's open price is
        // later compared with it.
        float ask = Float.parseFloat(quote.sell);
        Result<OrderResponseData> opened = Await.first(viewModel.open("XAUUSD", ask, 0, 0.1f, 0, 0, 50f));
        assertTrue(opened.getMessage(), opened.isSuccess());

        // The holdings are read from a service built directly from the HTTP module factories
        // rather than through the view model, with a date range wide enough to include today's
        // order.
        List<OrderData> held = HttpModule_ProvideTradeHttpServiceFactory.provideTradeHttpService(
                HttpModule_ProvideOkHttpClientFactory.provideOkHttpClient())
                .getMyHold(0, 100, "2010-01-01", "2030-01-01").blockingFirst().getValue();
        assertEquals(1, held.size());
        assertEquals(opened.getValue().order, held.get(0).ticket);
        // The order opened with 0.1 in that argument comes back from the service with volume 10.
        assertEquals(10, held.get(0).volume);
        // A tolerance of 50 allows for the fill price drifting from the quote read a moment
        // earlier.
        assertEquals(ask, held.get(0).openPrice, 50);

        assertTrue(Await.first(viewModel.getAccount()).getValue().margin > 0);
        // The same order with 5 in place of 0.1 must fail once part of the deposit is already held
        // as margin.
        assertFalse(Await.first(viewModel.open("XAUUSD", ask, 0, 5f, 0, 0, 50f)).isSuccess());
    }
}
