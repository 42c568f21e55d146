/*
 * Checks the trade query screen. A funded user first closes one gold order and cancels one pending
 * order. The screen's default date range must be the last 30 days, and a start later than the end
 * must be refused. The two tabs then query, and TransHistoryActivity lists the closed order and
 * the cancelled order. A separate check covers a history row for a symbol with no listed product.
 */
package com.quadatia.app.trade.activity;

import static com.quadatia.app.trade.Trader.dialog;
import static com.quadatia.app.trade.Trader.rows;
import static com.quadatia.app.trade.Trader.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.Await;
import com.quadatia.Rows;
import com.quadatia.app.R;
import com.quadatia.app.mine.adapter.TradeHistoryAdapter;
import com.quadatia.app.trade.Trader;
import com.quadatia.app.trade.dialog.ChooseDateDialog;
import com.quadatia.app.trade.fragment.AssetsViewModel;
import com.quadatia.app.trade.fragment.TradeHistoryViewModel;
import com.quadatia.entity.tradebean.OrderData;
import com.quadatia.util.DateUtil;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TradeQueryActivityTest {

    /** Picks the tab, queries, and returns the text of id in the one row TransHistoryActivity lists. */
    private String query(TradeQueryActivity activity, int tab, int id) {
        // The tab is chosen before querying, so the started history screen lists that tab's kind
        // of order.
        View root = activity.findViewById(android.R.id.content);
        ((ViewGroup) root.findViewById(R.id.tb)).getChildAt(tab).performClick();
        root.findViewById(R.id.tv_query).performClick();
        TransHistoryActivity history = Robolectric.buildActivity(TransHistoryActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView rv = history.findViewById(R.id.rv);
        // Waits until exactly one row is shown, since each query here should match only the order
        // made for it.
        Await.until(() -> rows(rv, id).size() == 1);
        return rows(rv, id).get(0);
    }

    @Test
    public void closedAndCancelledOrdersAreListedForTheChosenDays() {
        Trader.signUpWithDeposit("5000");
        AssetsViewModel assets = new AssetsViewModel();
        TradeHistoryViewModel orders = new TradeHistoryViewModel();
        Await.first(assets.open("XAUUSD", 0, 0, 0.02f, 0, 0, 0));
        OrderData held = Await.first(orders.getMyHold()).getValue().get(0);
        // The order is closed in full at the close price that the held order reports.
        Await.first(assets.close(held.ticket + "", 0.02, String.valueOf(held.closePrice)));
        // An order opened with these other arguments shows up as pending rather than held, and is
        // then cancelled.
        Await.first(assets.open("XAUUSD", 1000, 2, 0.02f, 0, 0, 0));
        OrderData pending = Await.first(orders.getMyPending()).getValue().get(0);
        Await.first(assets.cancel(pending.ticket + ""));

        TradeQueryActivity activity = Robolectric.buildActivity(TradeQueryActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        String today = DateUtil.getCurrentDate();
        // The start date defaults to 30 days before today and the end date to today.
        assertEquals(DateUtil.addDay(today, -30), text(root, R.id.tv_start_date));
        assertEquals(today, text(root, R.id.tv_end_date));

        ((TextView) root.findViewById(R.id.tv_start_date)).setText(DateUtil.addDay(today, 1));
        root.findViewById(R.id.tv_query).performClick();
        assertEquals("开始日期不能晚于结束日期", ShadowToast.getTextOfLatestToast());
        // A start date later than the end is refused with a toast, and no history screen is
        // started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        root.findViewById(R.id.tv_start_date).performClick();
        // Confirming the date picker without changing it sets the start date to today.
        dialog(ChooseDateDialog.class).findViewById(R.id.tv_sure).performClick();
        assertEquals(today, text(root, R.id.tv_start_date));
        // Tab 0 lists the closed order and tab 1 the cancelled one, both limited to today.
        assertEquals("订单号:" + held.ticket, query(activity, 0, R.id.tv_order));
        assertEquals("订单号:" + pending.ticket, query(activity, 1, R.id.tv_order));
    }

    @Test
    public void anOrderOfAProductNoLongerListedShowsItsOwnFigures() {
        OrderData order = new OrderData();
        order.symbol = "ZZZUSD";
        order.ticket = 7;
        // The row is given a symbol with no known product and only a ticket, and it must still
        // show its own symbol and order number.
        TradeHistoryAdapter adapter = new TradeHistoryAdapter(0);
        adapter.setNewData(Arrays.asList(order));
        View row = Rows.show(adapter).getChildAt(0);
        assertEquals("ZZZUSD", text(row, R.id.tv_name));
        assertEquals("订单号:7", text(row, R.id.tv_order));
    }
}
