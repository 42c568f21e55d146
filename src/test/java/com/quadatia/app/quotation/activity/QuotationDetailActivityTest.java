/*
 * Opens the quote detail screen from a started main screen and checks its trading-rules link, the
 * previous-product wrap, and a quick short order from sign-up to the held position. open builds
 * each detail screen from the intent QuotationDetailActivity.startActivity records, keeps its
 * controller in opened, and waits for a price before returning. tearDown destroys every opened
 * screen, then closes the app through AppStartTest. The order test closes and restarts the app
 * after signing up, so the main screen starts signed in.
 */
package com.quadatia.app.quotation.activity;

import static com.quadatia.app.trade.Trader.dialog;
import static com.quadatia.app.trade.Trader.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.quadatia.Await;
import com.quadatia.app.AppStartTest;
import com.quadatia.app.R;
import com.quadatia.app.base.H5Activity;
import com.quadatia.app.home.activity.MainActivity;
import com.quadatia.app.login.LoginActivity;
import com.quadatia.app.mine.dialog.AskOrderDialog;
import com.quadatia.app.trade.Trader;
import com.quadatia.app.trade.dialog.OpResultDialog;
import com.quadatia.app.trade.dialog.QuickTradeDialog;
import com.quadatia.app.trade.fragment.TradeHistoryViewModel;
import com.quadatia.entity.CategoryInfo;
import com.quadatia.entity.tradebean.OrderData;
import com.quadatia.manager.QuotationManager;
import com.quadatia.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J25, J26: the trading-rules page and the quick order, from a quote's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class QuotationDetailActivityTest {

    /**
     * Each built controller is kept here so tearDown can pause, stop and destroy it.
     */
    private final List<ActivityController<QuotationDetailActivity>> opened = new ArrayList<>();

    @Before
    public void agree() {
        PreferenceUtil.setAgree(true);
    }

    @After
    public void tearDown() {
        for (ActivityController<QuotationDetailActivity> detail : opened) {
            // Screens are torn down before AppStartTest.close, while the app they hang on is still
            // open.
            detail.pause().stop().destroy();
        }
        AppStartTest.close();
    }

    /** The detail screen as a quote row's tap opens it, once its price shows. */
    private QuotationDetailActivity open(MainActivity main, String code) {
        // startActivity only records an intent on main; the controller below builds the screen
        // from it.
        QuotationDetailActivity.startActivity(main, code);
        ActivityController<QuotationDetailActivity> detail = Robolectric.buildActivity(QuotationDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        opened.add(detail);
        // An empty price means quotes have not arrived; callers need a priced screen.
        Await.until(() -> !text(detail.get().getWindow().getDecorView(), R.id.tv_price).isEmpty());
        return detail.get();
    }

    @Test
    public void theRulesPageOpensForEachSymbolButNotForTheDollarIndex() {
        MainActivity main = AppStartTest.start(false);
        for (String code : new String[]{"XAUUSD", "EURUSD"}) {
            QuotationDetailActivity detail = open(main, code);
            detail.findViewById(R.id.iv_product).performClick();
            Intent rules = shadowOf(detail).getNextStartedActivity();
            assertEquals(H5Activity.class.getName(), rules.getComponent().getClassName());
            // The rules URL ends with the symbol's code and opens in H5Activity under the rules
            // title.
            assertEquals("http://h5.example/app/trading_rules/" + code, rules.getStringExtra("url"));
            assertEquals("交易细则", rules.getStringExtra("title"));
        }
        // The dollar index shows neither the product icon nor the trade bar.
        QuotationDetailActivity index = open(main, "USDX");
        assertFalse(index.findViewById(R.id.iv_product).isShown());
        assertFalse(index.findViewById(R.id.ll_trade).isShown());
    }

    @Test
    public void previousFromACodeTheListLacksOpensTheLastProduct() {
        MainActivity main = AppStartTest.start(false);
        // EURHKD is not in the product list, so previous has no neighbour and wraps to the list's
        // last product.
        QuotationDetailActivity.startActivity(main, "EURHKD");
        ActivityController<QuotationDetailActivity> detail = Robolectric.buildActivity(QuotationDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        opened.add(detail);
        List<CategoryInfo> all = QuotationManager.getTotalCategoryList();
        // The product list fills asynchronously; the expected code is read only after it has
        // entries.
        Await.until(() -> !all.isEmpty());
        detail.get().findViewById(R.id.iv_previous).performClick();
        Await.until(() -> text(detail.get().getWindow().getDecorView(), R.id.tv_code).equals(all.get(all.size() - 1).code));
    }

    @Test
    public void aQuickOrderIsConfirmedOpenedAndShownAsHeld() {
        MainActivity main = AppStartTest.start(false);
        QuotationDetailActivity signedOut = open(main, "XAUUSD");
        signedOut.findViewById(R.id.tv_long).performClick();
        // Signed out, a long tap sends the user to login instead of trading.
        assertEquals(LoginActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());
        // The app is closed so it restarts signed in after the sign-up below.
        AppStartTest.close();

        // Signs up a new account and deposits 10000 so an order can be placed.
        Trader.signUpWithDeposit("10000");
        main = AppStartTest.start(false);
        QuotationDetailActivity detail = open(main, "XAUUSD");
        // The status must read as trading, or the order buttons would not apply.
        assertEquals("交易中", text(detail.getWindow().getDecorView(), R.id.tv_status));
        detail.findViewById(R.id.tv_short).performClick();
        QuickTradeDialog quick = (QuickTradeDialog) ShadowDialog.getLatestDialog();
        assertTrue(quick.isShowing());
        View sheet = quick.getWindow().getDecorView();
        // The short button opens the quick sheet with its buy label set for a short.
        assertTrue(text(sheet, R.id.tv_buy).startsWith("买跌"));

        ((EditText) sheet.findViewById(R.id.et_volume)).setText("0");
        // With volume 0 the confirm dialog still opens, but confirming it only toasts a request
        // for lots.
        sheet.findViewById(R.id.tv_buy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入手数", ShadowToast.getTextOfLatestToast());

        ((EditText) sheet.findViewById(R.id.et_volume)).setText("0.1");
        sheet.findViewById(R.id.tv_buy).performClick();
        // With 0.1 lots, AskOrderDialog's confirm places the order and brings up OpResultDialog.
        dialog(AskOrderDialog.class).findViewById(R.id.tv_sure).performClick();
        OpResultDialog result = dialog(OpResultDialog.class);
        // The quick sheet closes once the order goes through.
        assertFalse(quick.isShowing());
        // The result text names the short, the lots and the product.
        Await.until(() -> AppStartTest.texts(result).contains("买跌0.1手"));
        assertTrue(AppStartTest.texts(result).contains("现货黄金"));

        // The held position is read back from the trade history service, first entry.
        OrderData held = Await.first(new TradeHistoryViewModel().getMyHold()).getValue().get(0);
        assertEquals("XAUUSD", held.symbol);
        assertEquals(1, held.cmd);
        // cmd 1 matches the short just placed, and 0.1 lots is held as volume 10, a factor of 100.
        assertEquals(10, held.volume);
    }
}
