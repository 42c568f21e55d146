/*
 * Covers closing a held position from its detail screen, and the account analysis built from
 * closed trades. Each test signs up a funded trader, opens orders through AssetsViewModel and
 * reads holdings and history back through TradeHistoryViewModel, awaiting the first result of each
 * call. close() walks the same path as the UI: detail activity, lots field, close button,
 * confirmation dialog and result card. Live quotes are stopped after every test so a feed started
 * in one does not carry into the next.
 */
package com.quadatia.app.trade.fragment;

import static com.quadatia.app.trade.Trader.dialog;
import static com.quadatia.app.trade.Trader.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.quadatia.Await;
import com.quadatia.app.R;
import com.quadatia.app.mine.dialog.AskOrderDialog;
import com.quadatia.app.trade.Trader;
import com.quadatia.app.trade.activity.AccountAnalysisActivity;
import com.quadatia.app.trade.activity.OrderDetailActivity;
import com.quadatia.app.trade.dialog.OpResultDialog;
import com.quadatia.entity.OrderDataBean;
import com.quadatia.entity.tradebean.OrderData;
import com.quadatia.manager.LiveQuotes;
import com.quadatia.util.FloatUtils;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Closing a position from its detail screen, and the analysis AccountAnalysisActivity shows over the closed orders. */
@RunWith(RobolectricTestRunner.class)
public class PositionCloseTest {

    /**
     * Both view models belong to the test instance, and JUnit builds a new instance for each test
     * method.
     */
    private final AssetsViewModel assets = new AssetsViewModel();
    private final TradeHistoryViewModel history = new TradeHistoryViewModel();

    @After
    public void stopQuotes() {
        LiveQuotes.stop();
    }

    /**
     * Returns the value of the first answer to the holdings request, with the newly opened order
     * at index 0 in these tests.
     */
    private List<OrderData> held() {
        return Await.first(history.getMyHold()).getValue();
    }

    /** Opens the held order's detail as its row does, types the lots and closes; returns the close card. */
    private OpResultDialog close(OrderData order, String lots) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The detail screen is started with the order wrapped in an OrderDataBean, as the held row
        // passes it, and is built from the intent the caller's shadow recorded.
        OrderDetailActivity.startActivity(caller, new OrderDataBean(order));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        ((EditText) detail.findViewById(R.id.et_volume)).setText(lots);
        detail.findViewById(R.id.tv_close).performClick();
        // After the confirmation dialog, the result card fills asynchronously. Its lots line
        // ending in the lots suffix is the sign that the close has answered.
        dialog(AskOrderDialog.class).findViewById(R.id.tv_sure).performClick();
        OpResultDialog card = dialog(OpResultDialog.class);
        Await.until(() -> text(card.getWindow().getDecorView(), R.id.tv_title4_result).endsWith("手"));
        return card;
    }

    @Test
    public void partOfAPositionIsClosedFromItsDetailAndTooManyLotsCloseTheRest() {
        Trader.signUpWithDeposit("5000");
        LiveQuotes.start();
        // Opens 0.1 lots of XAUUSD with every other numeric argument zero, while quotes run so the
        // order has a price.
        assertTrue(Await.first(assets.open("XAUUSD", 0, 0, 0.1f, 0, 0, 0)).isSuccess());

        // Closing 0.04 of 0.1 lots leaves 0.06. Volume is held in hundredths of a lot, so the
        // remaining order reads 6.
        View card = close(held().get(0), "0.04").getWindow().getDecorView();
        assertEquals("平仓成功", text(card, R.id.tv_type));
        assertEquals("现货黄金", text(card, R.id.tv_title2_result));
        assertEquals("0.04手", text(card, R.id.tv_title4_result));
        assertEquals(6, held().get(0).volume);

        // Asking for 0.2 lots when only 0.06 remain does not fail. The card reports the 0.06
        // actually closed, and the holdings become empty.
        card = close(held().get(0), "0.2").getWindow().getDecorView();
        assertEquals("0.06手", text(card, R.id.tv_title4_result));
        assertTrue(held().isEmpty());
    }

    @Test
    public void theAnalysisShowsATipUnderTenTradesAndTheFiguresFromTen() {
        Trader.signUpWithDeposit("5000");
        double total = 0;
        for (int i = 0; i < 10; i++) {
            // Checked after the first trade, with one closed trade: the analysis shows the tip and
            // keeps the figures hidden.
            if (i == 1) {
                View root = Robolectric.buildActivity(AccountAnalysisActivity.class).setup().get().findViewById(android.R.id.content);
                Await.until(() -> root.findViewById(R.id.tv_tip).getVisibility() == View.VISIBLE);
                assertEquals(View.GONE, root.findViewById(R.id.ll_data).getVisibility());
            }
            // i % 2 alternates the third argument between 0 and 1, so five of the ten orders (i =
            // 0, 2, 4, 6, 8) count as long. Lots grow from 0.01 to 0.10, the largest open the
            // analysis must report.
            Await.first(assets.open("XAUUSD", 0, i % 2, 0.01f * (i + 1), 0, 0, 0));
            OrderData order = held().get(0);
            // volume / 100.0 turns hundredths back into lots, so each order is closed whole at its
            // current close price.
            Await.first(assets.close(order.ticket + "", order.volume / 100.0, String.valueOf(order.closePrice)));
            // The first entry of history page 0 is taken as the order just closed. Its profit is
            // summed so the analysis total can be compared formatted the same way.
            total += Await.first(history.getTradeHistory(0)).getValue().get(0).profit;
        }

        View root = Robolectric.buildActivity(AccountAnalysisActivity.class).setup().get().findViewById(android.R.id.content);
        // the figures stand visible from the layout on: the analysis has answered once they are filled
        Await.until(() -> !text(root, R.id.tv_total_fl).isEmpty());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_data).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tv_tip).getVisibility());
        assertEquals(FloatUtils.format(total), text(root, R.id.tv_total_fl));
        assertEquals("5笔", text(root, R.id.tv_long_order));
        assertEquals("0.10手", text(root, R.id.tv_max_open));
    }
}
