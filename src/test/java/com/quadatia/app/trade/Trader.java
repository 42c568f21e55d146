package com.quadatia.app.trade;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.Await;
import com.quadatia.SignIn;
import com.quadatia.app.mine.activity.DepositViewModel;
import com.quadatia.entity.UserInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** A signed-up user with money on the trading account, and what the trade screens show them. */
public final class Trader {

    private Trader() {
    }

    public static UserInfo signUpWithDeposit(String amount) {
        UserInfo user = SignIn.register(SignIn.newPhone(), "abc12345");
        DepositViewModel funds = new DepositViewModel();
        Await.first(funds.pay(user.getTranAccount(), Await.first(funds.getPayments()).getValue().get(0).getType(), amount));
        return user;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of view id in each row the list shows. */
    public static List<String> rows(RecyclerView rv, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View cell = rv.getChildAt(i).findViewById(id);
            if (cell != null) {
                texts.add(((TextView) cell).getText().toString());
            }
        }
        return texts;
    }

    /** Waits for a dialog of that class to show, and returns it. */
    public static <D extends Dialog> D dialog(Class<D> type) {
        // The trade screens show their result a second after the answer: the clock moves with the wait.
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing();
        });
        return type.cast(ShadowDialog.getLatestDialog());
    }
}
