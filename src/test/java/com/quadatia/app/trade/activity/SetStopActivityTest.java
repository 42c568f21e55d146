/*
 * Walks a held gold order to its set-stop screen and checks the take-profit rule and the saved
 * stops. A funded user opens the order with live quotes running. The test goes from the order
 * detail to the set-stop screen. A take-profit equal to the current price must be refused with a
 * toast. Stops 50 above and below the price must close the screen, appear on the order detail and
 * be stored on the held order.
 */
package com.quadatia.app.trade.activity;

import static com.quadatia.app.trade.Trader.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.quadatia.Await;
import com.quadatia.app.R;
import com.quadatia.app.trade.Trader;
import com.quadatia.app.trade.fragment.AssetsViewModel;
import com.quadatia.app.trade.fragment.TradeHistoryViewModel;
import com.quadatia.entity.OrderDataBean;
import com.quadatia.entity.tradebean.OrderData;
import com.quadatia.manager.LiveQuotes;
import com.quadatia.util.FloatUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetStopActivityTest {

    @After
    public void stopQuotes() {
        // LiveQuotes is started inside the test and stopped here, so quotes do not keep flowing
        // into the next test.
        LiveQuotes.stop();
    }

    @Test
    public void aTakeProfitInsideTheLimitIsRefusedAndValidStopsShowOnTheOrderDetail() {
        Trader.signUpWithDeposit("10000");
        // Quotes must be running so the set-stop screen has a current price to show.
        LiveQuotes.start();
        Await.first(new AssetsViewModel().open("XAUUSD", 0, 0, 0.1f, 0, 0, 0));
        OrderData order = Await.first(new TradeHistoryViewModel().getMyHold()).getValue().get(0);
        // A bare set-up activity only serves to record the intent that
        // OrderDetailActivity.startActivity sends.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OrderDetailActivity.startActivity(caller, new OrderDataBean(order));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.tv_set_stop).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        SetStopActivity activity = Robolectric.buildActivity(SetStopActivity.class, intent).setup().get();
        View root = activity.findViewById(android.R.id.content);

        double price = Double.parseDouble(text(root, R.id.tv_current_price));
        ((EditText) root.findViewById(R.id.et_stop_profit)).setText(String.valueOf(price));
        root.findViewById(R.id.tv_confirm).performClick();
        // A take-profit at the current price is inside the limit, so a toast starting with that
        // text is expected and the screen stays open.
        Await.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("止盈不能低于"));

        // Both values are formatted to two decimals; a price of 2000.5 gives "2050.50" and
        // "1950.50".
        String tp = FloatUtils.format(2, price + 50);
        String sl = FloatUtils.format(2, price - 50);
        ((EditText) root.findViewById(R.id.et_stop_profit)).setText(tp);
        ((EditText) root.findViewById(R.id.et_stop_loss)).setText(sl);
        root.findViewById(R.id.tv_confirm).performClick();
        // The screen finishes only after the stops are accepted, and then the still-open order
        // detail must show them.
        Await.until(activity::isFinishing);
        assertEquals(tp, text(detail.findViewById(android.R.id.content), R.id.tv_sp));
        assertEquals(sl, text(detail.findViewById(android.R.id.content), R.id.tv_sl));
        OrderData set = Await.first(new TradeHistoryViewModel().getMyHold()).getValue().get(0);
        // The stored values are compared with the same formatted strings parsed back, so a tiny
        // tolerance is enough.
        assertEquals(Double.parseDouble(tp), set.tp, 1e-9);
        assertEquals(Double.parseDouble(sl), set.sl, 1e-9);
    }
}
