package com.quadatia.app.trade.activity;

import static com.quadatia.app.trade.Trader.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import com.quadatia.entity.event.SetStopSuccess;
import com.quadatia.entity.tradebean.OrderData;
import com.quadatia.manager.LiveQuotes;
import com.quadatia.util.FloatUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetStopActivityTest {

    /** Stands where OrderDetailActivity listens. */
    public static class Listener {
        final List<SetStopSuccess> got = new ArrayList<>();

        @Subscribe
        public void onRecv(SetStopSuccess success) {
            got.add(success);
        }
    }

    @After
    public void stopQuotes() {
        LiveQuotes.stop();
    }

    @Test
    public void aTakeProfitInsideTheLimitIsRefusedAndValidStopsAreSetAndAnnounced() {
        Trader.signUpWithDeposit("10000");
        LiveQuotes.start();
        Await.first(new AssetsViewModel().open("XAUUSD", 0, 0, 0.1f, 0, 0, 0));
        OrderData order = Await.first(new TradeHistoryViewModel().getMyHold()).getValue().get(0);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SetStopActivity.startActivity(caller, new OrderDataBean(order));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        SetStopActivity activity = Robolectric.buildActivity(SetStopActivity.class, intent).setup().get();
        View root = activity.findViewById(android.R.id.content);
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);

        double price = Double.parseDouble(text(root, R.id.tv_current_price));
        ((EditText) root.findViewById(R.id.et_stop_profit)).setText(String.valueOf(price));
        root.findViewById(R.id.tv_confirm).performClick();
        Await.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("止盈不能低于"));

        String tp = FloatUtils.format(2, price + 50);
        String sl = FloatUtils.format(2, price - 50);
        ((EditText) root.findViewById(R.id.et_stop_profit)).setText(tp);
        ((EditText) root.findViewById(R.id.et_stop_loss)).setText(sl);
        root.findViewById(R.id.tv_confirm).performClick();
        Await.until(() -> !listener.got.isEmpty());
        EventBus.getDefault().unregister(listener);
        assertEquals(tp, listener.got.get(0).tp);
        assertEquals(sl, listener.got.get(0).sl);
        assertTrue(activity.isFinishing());
        OrderData set = Await.first(new TradeHistoryViewModel().getMyHold()).getValue().get(0);
        assertEquals(Double.parseDouble(tp), set.tp, 1e-9);
        assertEquals(Double.parseDouble(sl), set.sl, 1e-9);
    }
}
