/*
 * Tests the Trade tab, hosting TradeFragment in a bare AppCompatActivity or reaching it through
 * MainActivity, with the live quote feed running. Child pages are looked up by tag in child
 * fragment managers and polled with page(), since they are created asynchronously. list() goes two
 * levels down, into AssetsFragment's sub-tabs. The tests cover market and pending orders, their
 * validation toasts, the product kept after the quote list is refetched, moving profits, row
 * rebinding, cancelling, bitcoin margin and the account header. host and trade are shared between
 * each test and the teardown, which ends whatever host the test built.
 */
package com.quadatia.app.trade.fragment;

import static com.quadatia.app.trade.Trader.dialog;
import static com.quadatia.app.trade.Trader.rows;
import static com.quadatia.app.trade.Trader.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.quadatia.Await;
import com.quadatia.SignIn;
import com.quadatia.app.mine.activity.DepositViewModel;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.entity.UserInfo;
import com.quadatia.manager.LiveQuotes;
import com.quadatia.manager.MT4Service;
import com.quadatia.manager.QuotationManager;
import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.home.activity.MainActivity;
import com.quadatia.app.quotation.activity.QuotationDetailActivity;
import com.quadatia.app.mine.dialog.AskOrderDialog;
import com.quadatia.app.trade.Trader;
import com.quadatia.app.trade.adapter.HeldAdapter;
import com.quadatia.app.trade.activity.AccountAnalysisActivity;
import com.quadatia.app.trade.dialog.CancelOrderSuccessDialog;
import com.quadatia.app.trade.dialog.OpResultDialog;
import com.quadatia.entity.event.CloseSuccess;
import com.quadatia.entity.tradebean.OrderData;
import com.quadatia.entity.tradebean.Quotation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Trade tab as MainActivity hosts it (or MainActivity itself), against the stand-in's orders and live quotes. */
@RunWith(RobolectricTestRunner.class)
public class TradeTabTest {

    /**
     * Stays null in tests that never build an activity; the teardown checks for this.
     */
    private ActivityController<? extends AppCompatActivity> host;
    private TradeFragment trade;

    /**
     * Quotes start before the fragment exists. commitNow attaches the fragment synchronously, so
     * lookups in its child fragment manager can begin right away.
     */
    private void openTradeTab() {
        LiveQuotes.start();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        trade = new TradeFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, trade).commitNow();
    }

    @After
    public void closeTradeTab() {
        if (host != null) {
            // MainActivity stays on the event bus after it ends
            if (EventBus.getDefault().isRegistered(host.get())) {
                EventBus.getDefault().unregister(host.get());
            }
            // Runs the host through pause, stop and destroy so the fragment and its listeners end
            // with the test.
            host.pause().stop().destroy();
        }
        // Runs whether or not a host was built, because some tests start quotes without one.
        LiveQuotes.stop();
    }

    /**
     * Both conditions are polled because a child fragment can be found by its tag before its view
     * is created.
     */
    private View page(Fragment parent, String tag) {
        Await.until(() -> parent.getChildFragmentManager().findFragmentByTag(tag) != null
                && parent.getChildFragmentManager().findFragmentByTag(tag).getView() != null);
        return parent.getChildFragmentManager().findFragmentByTag(tag).getView();
    }

    /**
     * AssetsFragment has to exist before its own child fragment manager can be searched for the
     * held or pending sub-tab.
     */
    private RecyclerView list(String tag) {
        page(trade, "AssetsFragment");
        return page(trade.getChildFragmentManager().findFragmentByTag("AssetsFragment"), tag).findViewById(R.id.rv);
    }

    @Test
    public void aMarketBuyUpShowsTheResultCardAndThenTheNewHolding() {
        Trader.signUpWithDeposit("10000");
        openTradeTab();
        View page = page(trade, "CurrentPriceTradeFragment");
        // A non-empty buy price means quotes have reached the market page.
        Await.until(() -> !text(page, R.id.tv_buy_up).isEmpty());
        // the order is sent only once the page has the account
        Await.until(() -> text(page, R.id.tv_useable_promise_money).equals("10,000.00"));
        // The product code is kept to check that the new holding is for the same product.
        String code = text(page, R.id.tv_code);

        page.findViewById(R.id.ll_buy_up).performClick();
        dialog(AskOrderDialog.class).findViewById(R.id.tv_sure).performClick();
        // The hold button on the result card leads to the holdings, where the new row is awaited.
        dialog(OpResultDialog.class).findViewById(R.id.tv_hold).performClick();

        RecyclerView held = list("HeldFragment");
        Await.until(() -> rows(held, R.id.tv_code).size() == 1);
        assertEquals(code, rows(held, R.id.tv_code).get(0));
        assertEquals("买涨", rows(held, R.id.tv_type).get(0));
        // No lots were typed, so 0.50 is the amount the market page offers by itself.
        assertEquals("0.50手", rows(held, R.id.tv_volume).get(0));
    }

    @Test
    public void aMarketOrderAsksForMoneyLotsAndMarginBeforeItOpensTheChosenProduct() {
        // Registered without a deposit, so the first confirmed order is refused with the deposit
        // prompt.
        UserInfo user = SignIn.register(SignIn.newPhone(), "abc12345");
        openTradeTab();
        View page = page(trade, "CurrentPriceTradeFragment");
        Await.until(() -> !text(page, R.id.tv_buy_up).isEmpty());
        page.findViewById(R.id.ll_buy_up).performClick();
        dialog(AskOrderDialog.class).findViewById(R.id.tv_sure).performClick();
        assertEquals("请先入金", ShadowToast.getTextOfLatestToast());

        DepositViewModel funds = new DepositViewModel();
        // Pays 10000 using the first payment type offered.
        Await.first(funds.pay(user.getTranAccount(), Await.first(funds.getPayments()).getValue().get(0).getType(), "10000"));
        // Switching to the third page and back is followed by a wait for the new balance on the
        // market page.
        trade.switchFragment(2);
        trade.switchFragment(0);
        Await.until(() -> text(page, R.id.tv_useable_promise_money).equals("10,000.00"));
        // The product picker dialog lists products. The third row's name is read before clicking
        // it, so the page can be checked to show that product.
        page.findViewById(R.id.ll_product).performClick();
        RecyclerView products = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        String name = rows(products, R.id.tv_name).get(2);
        products.getChildAt(2).performClick();
        Await.until(() -> name.equals(text(page, R.id.tv_name)));

        ((EditText) page.findViewById(R.id.et_volume)).setText("0");
        page.findViewById(R.id.ll_buy_down).performClick();
        dialog(AskOrderDialog.class).findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入手数", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.et_volume)).setText("10");
        page.findViewById(R.id.ll_buy_down).performClick();
        dialog(AskOrderDialog.class).findViewById(R.id.tv_sure).performClick();
        Await.until(() -> "可用保证金不足".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) page.findViewById(R.id.et_volume)).setText("1");
        page.findViewById(R.id.ll_buy_down).performClick();
        dialog(AskOrderDialog.class).findViewById(R.id.tv_sure).performClick();
        View card = dialog(OpResultDialog.class).getWindow().getDecorView();
        Await.until(() -> name.equals(text(card, R.id.tv_title2_result)));
        // The result card writes 1 lot as 1.0 with the suffix, while the holdings row formats lots
        // with two decimals.
        assertEquals("1.0手", text(card, R.id.tv_title4_result));
    }

    /** The reconnect puts a new list, in another order, in place of the one the page was made with. */
    private QuotationInfo fetchQuotesAgainWithFirst(String code) {
        // Copies the current quote list, moves the named product to the front and puts the copy in
        // the static field. The page thus sees a new list object in a new order, as after a
        // refetch.
        List<QuotationInfo> fetched = new ArrayList<>(QuotationManager.quotationInfoList);
        QuotationInfo first = fetched.stream().filter(info -> info.code.equals(code)).findFirst().get();
        fetched.remove(first);
        fetched.add(0, first);
        QuotationManager.quotationInfoList = fetched;
        return first;
    }

    @Test
    public void aChosenOrAskedProductIsTheOneShownAfterTheQuoteListIsFetchedAgain() {
        SignIn.register(SignIn.newPhone(), "abc12345");
        openTradeTab();
        View page = page(trade, "CurrentPriceTradeFragment");
        Await.until(() -> !text(page, R.id.tv_buy_up).isEmpty());

        // The chosen DJ30 must remain the product shown even though the refetched list starts with
        // it.
        QuotationInfo dj30 = fetchQuotesAgainWithFirst("DJ30");
        page.findViewById(R.id.ll_product).performClick();
        RecyclerView products = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        products.getChildAt(rows(products, R.id.tv_name).indexOf(dj30.name)).performClick();
        Await.until(() -> "DJ30".equals(text(page, R.id.tv_code)));

        // With XAUUSD now first but USDJPY asked through TheApplication.code, leaving the page and
        // returning must show the asked product, not the list's first.
        fetchQuotesAgainWithFirst("XAUUSD");
        TheApplication.code = "USDJPY";
        trade.switchFragment(2);
        trade.switchFragment(0);
        Await.until(() -> "USDJPY".equals(text(page, R.id.tv_code)));
    }

    @Test
    public void aPendingBuyAskedFromAQuoteIsCheckedAgainstThePriceRangeAndListed() throws Exception {
        Trader.signUpWithDeposit("10000");
        LiveQuotes.start();
        // MainActivity becomes host so the teardown unregisters it from the event bus and destroys
        // it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        host = main;
        QuotationDetailActivity quote = Robolectric.buildActivity(QuotationDetailActivity.class,
                new Intent(main.get(), QuotationDetailActivity.class).putExtra("code", "EURUSD")).setup().get();
        // The pending button is pressed only once the quote page reports the product as trading.
        Await.until(() -> "交易中".equals(text(quote.findViewById(android.R.id.content), R.id.tv_status)));
        quote.findViewById(R.id.tv_pending).performClick();
        Await.until(() -> main.get().getSupportFragmentManager().findFragmentByTag("Trade") != null);
        trade = (TradeFragment) main.get().getSupportFragmentManager().findFragmentByTag("Trade");
        View page = page(trade, "PendingTradeFragment");
        Await.until(() -> "EURUSD".equals(text(page, R.id.tv_code)));
        page.findViewById(R.id.tv_buy_up).performClick();
        Await.until(() -> text(page, R.id.tv_price_range_max).length() > 1);
        // Both range bounds carry a one-character prefix before the number, which substring(1)
        // removes. The wait for a length over 1 makes sure a number follows it.
        double max = Double.parseDouble(text(page, R.id.tv_price_range_max).substring(1));
        double min = Double.parseDouble(text(page, R.id.tv_price_range_min).substring(1));

        EditText price = page.findViewById(R.id.et_price);
        // The midpoint of the two shown bounds is a price the page must refuse with the
        // out-of-range toast.
        price.setText(String.valueOf((max + min) / 2));
        page.findViewById(R.id.tv_confirm).performClick();
        Await.until(() -> "挂单价格不在允许范围内".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        price.setText("");
        // the broker's ticks, handled while the toast was awaited, may have moved the range
        page.findViewById(R.id.tv_price_plus).performClick();
        max = Double.parseDouble(text(page, R.id.tv_price_range_max).substring(1));
        min = Double.parseDouble(text(page, R.id.tv_price_range_min).substring(1));
        // Opening the stop section and tapping both icons sets a take-profit and a stop-loss. The
        // order is later checked to have tp above and sl below its open price.
        page.findViewById(R.id.tv_set_stop).performClick();
        page.findViewById(R.id.iv_stop_profit).performClick();
        page.findViewById(R.id.iv_stop_loss).performClick();
        ((EditText) page.findViewById(R.id.et_volume)).setText("0.3");
        page.findViewById(R.id.tv_confirm).performClick();
        // while the dialog asks, a tick moves the range up by half its margin
        Quotation tick = new Gson().fromJson(new Gson().toJson(MT4Service.getInstance().getQuotationList().get("EURUSD")), Quotation.class);
        tick.sell += (float) ((max - min) / 4);
        LiveQuotes.tickAlone(tick);
        shadowOf(Looper.getMainLooper()).idle();
        dialog(AskOrderDialog.class).findViewById(R.id.tv_sure).performClick();
        dialog(OpResultDialog.class).findViewById(R.id.tv_hold).performClick();

        RecyclerView pending = list("PendingFragment");
        Await.until(() -> rows(pending, R.id.tv_type).size() == 1);
        assertEquals("买涨", rows(pending, R.id.tv_type).get(0));
        OrderData order = Await.first(new TradeHistoryViewModel().getMyPending()).getValue().get(0);
        assertEquals("EURUSD", order.symbol);
        // A cmd of 4 is the type this pending buy is stored with, and 30 is 0.3 lots in
        // hundredths. The open price is still the max read before the tick, so the tick during the
        // ask did not change the price sent.
        assertEquals(4, order.cmd);
        assertEquals(30, order.volume);
        assertEquals(max, order.openPrice, 1e-6);
        assertTrue(order.tp > order.openPrice && order.sl > 0 && order.sl < order.openPrice);
    }

    @Test
    public void openPositionsShowTheirProfitMovingWithTheQuotes() {
        Trader.signUpWithDeposit("10000");
        // The order exists before the tab opens, so the held list shows it on its first load.
        Await.first(new AssetsViewModel().open("XAUUSD", 0, 0, 0.1f, 0, 0, 0));
        openTradeTab();
        trade.switchHold();

        RecyclerView held = list("HeldFragment");
        Await.until(() -> rows(held, R.id.tv_profit).size() == 1);
        String first = rows(held, R.id.tv_profit).get(0);
        // The first profit text is kept and the wait ends on the first different text, which comes
        // only from quote updates.
        Await.until(() -> !rows(held, R.id.tv_profit).get(0).equals(first));
        assertEquals("XAUUSD", rows(held, R.id.tv_code).get(0));
    }

    @Test
    public void aHeldRowWhoseProductIsNotKnownYetShowsNothingOfTheRowItWasBefore() {
        // The adapter is driven directly. One view holder is bound first to gold and then to an
        // unknown symbol, and name, code and profit must all be cleared, not left from the gold
        // row.
        LiveQuotes.start();
        OrderData gold = new OrderData();
        gold.symbol = "XAUUSD";
        OrderData unknown = new OrderData();
        unknown.symbol = "NEWCODE";
        HeldAdapter adapter = new HeldAdapter(Arrays.asList(gold, unknown));
        BaseViewHolder row = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("XAUUSD", text(row.itemView, R.id.tv_code));
        adapter.bindViewHolder(row, 1);
        assertEquals("", text(row.itemView, R.id.tv_name) + text(row.itemView, R.id.tv_code) + text(row.itemView, R.id.tv_profit));
    }

    @Test
    public void aPendingOrderIsCancelledFromItsRow() {
        Trader.signUpWithDeposit("10000");
        // Price 1000 with third argument 2 makes a pending order for XAUUSD, shown on the pending
        // sub-tab.
        Await.first(new AssetsViewModel().open("XAUUSD", 1000, 2, 0.1f, 0, 0, 0));
        openTradeTab();
        trade.switchPending();

        RecyclerView pending = list("PendingFragment");
        Await.until(() -> rows(pending, R.id.tv_code).size() == 1);
        pending.getChildAt(0).performClick();
        rows(pending, R.id.tv_code);
        // The cancel button sits on the row itself. Confirming shows the cancel-success dialog,
        // and the list and the server's pending orders both empty.
        pending.getChildAt(0).findViewById(R.id.tv_cancel).performClick();
        dialog(AskOrderDialog.class).findViewById(R.id.tv_sure).performClick();
        CancelOrderSuccessDialog done = dialog(CancelOrderSuccessDialog.class);

        Await.until(() -> rows(pending, R.id.tv_code).isEmpty());
        assertTrue(Await.first(new TradeHistoryViewModel().getMyPending()).getValue().isEmpty());
        // The success dialog's buy button goes back to the market page at position 0, showing the
        // cancelled order's product.
        done.findViewById(R.id.tv_buy_up).performClick();
        View market = page(trade, "CurrentPriceTradeFragment");
        Await.until(() -> market.isShown() && "XAUUSD".equals(text(market, R.id.tv_code)));
        assertEquals(0, trade.currentPosition);
    }

    @Test
    public void thePendingSubTabShowsThePendingOrdersTheAppHoldsAtOnce() {
        Trader.signUpWithDeposit("10000");
        Await.first(new AssetsViewModel().open("XAUUSD", 1000, 2, 0.1f, 0, 0, 0));
        Await.first(new AssetsViewModel().open("XAGUSD", 10, 2, 0.1f, 0, 0, 0));
        openTradeTab();
        trade.switchFragment(2);
        list("HeldFragment");
        // Waits until MT4Service holds both pending orders, so the pending list can be checked
        // without waiting after the switch.
        Await.until(() -> MT4Service.getInstance().getLimitOrderList().size() == 2);

        AssetsFragment assets = (AssetsFragment) trade.getChildFragmentManager().findFragmentByTag("AssetsFragment");
        // Switching the assets sub-tab and idling the main looper once must be enough for both
        // pending rows to appear.
        assets.switchFragment(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows(list("PendingFragment"), R.id.tv_code).size());
    }

    @Test
    public void aBitcoinOrderTakesTheMarginTheOrderScreenShows() {
        Trader.signUpWithDeposit("10000");
        Await.first(new AssetsViewModel().open("BTCUSD", 0, 0, 0.05f, 0, 0, 0));
        OrderData order = Await.first(new TradeHistoryViewModel().getMyHold()).getValue().get(0);
        // The margin the order screen would show for 0.05 lots at the open price comes back as a
        // grouped string. The commas are stripped and it is compared within 0.01 to the account's
        // margin.
        String shown = QuotationManager.calculateUsedPromiseMoneyForBtc("BTCUSD", 0.05, (float) order.openPrice);
        double margin = Await.first(new AssetsViewModel().getAccount()).getValue().margin;
        assertEquals(Double.parseDouble(shown.replace(",", "")), margin, 0.01);
    }

    @Test
    public void theAccountHeaderShowsEquityUsableMarginAndFloatingProfit() {
        Trader.signUpWithDeposit("10000");
        openTradeTab();
        trade.switchFragment(2);
        View assets = page(trade, "AssetsFragment");
        // With no orders, equity and usable margin both show the full 10000 deposit, and floating
        // profit shows as +0.00.
        Await.until(() -> text(assets, R.id.tv_asset).equals("$10,000.00"));
        assertEquals("$10,000.00", text(assets, R.id.tv_advance));
        assertEquals("$+0.00", text(assets, R.id.tv_profit));

        Await.first(new AssetsViewModel().open("XAUUSD", 0, 0, 0.1f, 0, 0, 0));
        // Posting CloseSuccess on the event bus refreshes the header. Usable margin changing from
        // 10,000.00 marks that refresh, after which it must sit more than 100 below equity.
        EventBus.getDefault().post(new CloseSuccess());
        Await.until(() -> !text(assets, R.id.tv_advance).equals("$10,000.00"));
        double equity = Double.parseDouble(text(assets, R.id.tv_asset).substring(1).replace(",", ""));
        double usable = Double.parseDouble(text(assets, R.id.tv_advance).substring(1).replace(",", ""));
        assertTrue(usable < equity - 100);

        assets.findViewById(R.id.tv_analysis).performClick();
        // The analysis button starts AccountAnalysisActivity. Built from that intent with no
        // closed trades, it shows the tip.
        Intent analysis = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(AccountAnalysisActivity.class.getName(), analysis.getComponent().getClassName());
        View figures = Robolectric.buildActivity(AccountAnalysisActivity.class, analysis).setup().get().findViewById(android.R.id.content);
        Await.until(() -> figures.findViewById(R.id.tv_tip).getVisibility() == View.VISIBLE);
    }
}
