/*
 * Covers the money screens: the deposit and withdraw chooser, DepositActivity with its payment
 * methods and preset amounts, the cashier web page inside DepositWithdrawActivity, and
 * WithdrawActivity with its limits and dialogs. Before each test, ProfileScreensTest installs a
 * fresh AccountManager. verified builds a user who is identified, has a bound card and holds a
 * deposit; started waits for the next screen a given activity opens; balance reads the account
 * balance. Balances asserted after each step trace the money through deposits, withdrawals and a
 * cancellation.
 */
package com.quadatia.app.mine.activity;

import static com.quadatia.app.mine.activity.ProfileScreensTest.next;
import static com.quadatia.app.mine.activity.ProfileScreensTest.root;
import static com.quadatia.app.mine.activity.ProfileScreensTest.toast;
import static com.quadatia.app.trade.Trader.dialog;
import static com.quadatia.app.trade.Trader.rows;
import static com.quadatia.app.trade.Trader.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.Await;
import com.quadatia.Photos;
import com.quadatia.SignIn;
import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.base.DepositWithdrawActivity;
import com.quadatia.app.mine.dialog.AskIdentifyDialog;
import com.quadatia.app.mine.dialog.RiskDialog;
import com.quadatia.app.mine.dialog.WithdrawFailDialog;
import com.quadatia.app.mine.dialog.WithdrawSuccessDialog;
import com.quadatia.app.mine.fragment.MineViewModel;
import com.quadatia.app.trade.dialog.TipDialog;
import com.quadatia.app.trade.fragment.MoneyFlowActivity;
import com.quadatia.entity.UserInfo;
import com.quadatia.util.PreferenceUtil;
import com.quadatia.util.xml.ParseForm;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The deposit and withdraw screens and the cashier page, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class FundsScreensTest {

    @Before
    public void freshAccountManager() throws Exception {
        ProfileScreensTest.newAccountManager();
    }

    /** A user who has passed identification, bound card 6222001234567890 and deposited amount; stored locally as the app stores it. */
    static UserInfo verified(String amount) {
        UserInfo user = SignIn.register(SignIn.newPhone(), "abc12345");
        KycScreensTest.realName(Photos.image("front", 60), "");
        KycScreensTest.bankCard("6222001234567890");
        DepositViewModel funds = new DepositViewModel();
        assertTrue(Await.first(funds.pay(user.getTranAccount(), "bank", amount)).isSuccess());
        // The user is fetched again after the deposit, so the returned object carries the
        // identification, card and deposit state.
        return Await.first(new MineViewModel().getUserInfo()).getValue();
    }

    /**
     * Screens are started asynchronously, so this waits for one before returning its class name
     * through next.
     */
    static String started(Activity a) {
        Await.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        return next(a);
    }

    static double balance() {
        // Reads the balance field of the first account result.
        return Await.first(new MineViewModel().getAccount()).getValue().balance;
    }

    @Test
    public void chooserShowsTheCardAndRoutesToDepositWithdrawAndHistory() {
        UserInfo user = verified("1000");
        UserinfoActivity profile = ProfileScreensTest.profile(user);
        profile.findViewById(R.id.tv_money).performClick();
        assertEquals(ChooseDepositWithdrawActivity.class.getName(), started(profile));
        ChooseDepositWithdrawActivity a = Robolectric.buildActivity(ChooseDepositWithdrawActivity.class).setup().get();
        // The card is shown by its last four digits in brackets, taken from the card bound in
        // verified.
        Await.until(() -> root(a, R.id.tv_card).equals("(7890)"));
        assertEquals("台湾银行", root(a, R.id.tv_bank));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_bank_card).getVisibility());
        a.findViewById(R.id.iv_deposit).performClick();
        assertEquals(DepositActivity.class.getName(), started(a));
        a.findViewById(R.id.iv_withdraw).performClick();
        assertEquals(WithdrawActivity.class.getName(), started(a));
        a.findViewById(R.id.tv_trans_history).performClick();
        assertEquals(MoneyFlowActivity.class.getName(), started(a));

        // A newly registered, unverified user has no card block, and tapping withdraw asks for
        // identification before anything else.
        SignIn.register(SignIn.newPhone(), "abc12345");
        ChooseDepositWithdrawActivity b = Robolectric.buildActivity(ChooseDepositWithdrawActivity.class).setup().get();
        Await.until(() -> b.findViewById(R.id.ll_bank_card).getVisibility() == View.GONE);
        b.findViewById(R.id.iv_withdraw).performClick();
        dialog(AskIdentifyDialog.class).findViewById(R.id.tv_indentify).performClick();
        assertEquals(IdentificationActivity.class.getName(), next(b));
    }

    @Test
    public void depositPicksMethodAndAmountOpensTheCashierAndOverTheDayLimitShowsTheRiskDialog() {
        UserInfo user = SignIn.register(SignIn.newPhone(), "abc12345");
        DepositActivity a = Robolectric.buildActivity(DepositActivity.class).setup().get();
        RecyclerView payments = a.findViewById(R.id.rv_payment);
        Await.until(() -> rows(payments, R.id.tv_payment).size() == 3);
        assertEquals("网银支付", rows(payments, R.id.tv_payment).get(0));
        assertEquals("100.0", root(a, R.id.et_money_usd));
        // 712.00 for the default 100 and 3,560.00 for the 500 preset both equal the amount times
        // 7.12 under the first method.
        assertEquals("712.00", root(a, R.id.tv_money_rmb));
        RecyclerView presets = a.findViewById(R.id.rv);
        Await.until(() -> rows(presets, R.id.tv_money).size() == 6);
        presets.getChildAt(1).performClick();
        assertEquals("500.0", root(a, R.id.et_money_usd));
        assertEquals("3,560.00", root(a, R.id.tv_money_rmb));

        ((EditText) a.findViewById(R.id.et_money_usd)).setText("20");
        // 20 is below the 50.0 minimum, so the warning is shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_warn).getVisibility());
        assertTrue(root(a, R.id.tv_warn).startsWith(a.getString(R.string.deposit_min_money) + "：50.0"));
        a.findViewById(R.id.tv_sure).performClick();

        payments.getChildAt(1).findViewById(R.id.iv_choose).performClick();
        // After the second method is chosen, the RMB figure is 715.00.
        assertEquals("715.00", root(a, R.id.tv_money_rmb));
        ((EditText) a.findViewById(R.id.et_money_usd)).setText("300");
        assertEquals(View.GONE, a.findViewById(R.id.ll_warn).getVisibility());
        // 300 is within the limits, so the cashier opens with the deposit title and an order URL,
        // and the balance becomes 300.
        a.findViewById(R.id.tv_sure).performClick();
        Await.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(a).getNextStartedActivity();
        assertEquals(DepositWithdrawActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals(a.getString(R.string.deposit), cashier.getStringExtra("title"));
        assertTrue(cashier.getStringExtra("url").contains("/funds/cashier?orderNo="));
        assertEquals(300, balance(), 0.001);

        // A further 49,700 deposited directly brings the balance to 300 + 49,700 = 50,000. The
        // next tap then shows the risk dialog and the balance stays at 50,000.
        assertTrue(Await.first(new DepositViewModel().pay(user.getTranAccount(), "transfer", "49700")).isSuccess());
        a.findViewById(R.id.tv_sure).performClick();
        RiskDialog risk = dialog(RiskDialog.class);
        // The contact id in the risk dialog arrives asynchronously, and the dialog's content must
        // quote it.
        Await.until(() -> text(risk.getWindow().getDecorView(), R.id.tv_wechat).startsWith("cm-service"));
        assertTrue(text(risk.getWindow().getDecorView(), R.id.tv_content).contains(text(risk.getWindow().getDecorView(), R.id.tv_wechat)));
        assertEquals(50000, balance(), 0.001);
    }

    @Test
    public void cashierPageCarriesTheSessionReportsThePaymentAndOpensPayApps() throws Exception {
        UserInfo user = SignIn.register(SignIn.newPhone(), "abc12345");
        TheApplication.user = user;
        String form = Await.first(new DepositViewModel().pay(user.getTranAccount(), "bank", "200")).getValue();
        // The form returned by pay is turned into the cashier URL that the web view should load.
        String url = ParseForm.parseForm(form);
        Intent open = new Intent(TheApplication.instance, DepositWithdrawActivity.class).putExtra("url", url).putExtra("title", "入金");
        DepositWithdrawActivity a = Robolectric.buildActivity(DepositWithdrawActivity.class, open).setup().get();
        WebView wv = a.findViewById(R.id.wv);
        assertEquals(url, shadowOf(wv).getLastLoadedUrl());
        assertEquals("入金", root(a, R.id.tv_top_title));
        // The session token is carried as a cookie for the site's domain.
        assertTrue(CookieManager.getInstance().getCookie(".site-one.example").contains("X-IDENTIFY-TOKEN=" + PreferenceUtil.getUserToken()));

        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Fetches the cashier page and takes the last href that contains "payment"; the greedy
        // leading .* is why it is the last one. That link is prefixed with the URL's part before
        // "/funds/".
        String paid = url.substring(0, url.indexOf("/funds/")) + page.replaceAll("(?s).*href=\"([^\"]*payment[^\"]*)\".*", "$1");
        WebViewClient client = shadowOf(wv).getWebViewClient();
        // A link on the same site is loaded in the web view. A link elsewhere is also handled, but
        // it leaves the loaded URL unchanged and is opened in a new activity instead.
        assertTrue(client.shouldOverrideUrlLoading(wv, paid));
        assertEquals(paid, shadowOf(wv).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(wv, "https://elsewhere.example/"));
        assertEquals(paid, shadowOf(wv).getLastLoadedUrl());
        assertEquals("https://elsewhere.example/", shadowOf(a).getNextStartedActivity().getDataString());

        client.shouldOverrideUrlLoading(wv, "mqqwpa://im/chat?uin=1");
        // The chat link starts nothing until its app's package is installed, and then it is opened
        // with the link as data.
        assertNull(shadowOf(a).getNextStartedActivity());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(a.getPackageManager()).installPackage(qq);
        client.shouldOverrideUrlLoading(wv, "mqqwpa://im/chat?uin=1");
        assertEquals("mqqwpa://im/chat?uin=1", shadowOf(a).getNextStartedActivity().getDataString());
        // a pay code held down opens the pay app, also from an image that is a GIF
        BitMatrix code = new QRCodeWriter().encode("alipays://platformapi/startapp?appId=1", BarcodeFormat.QR_CODE, 120, 120);
        // Paints each QR module black and the rest white into a 120 by 120 image, which is then
        // saved as a GIF.
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 120 * 120; i++) {
            image.setRGB(i % 120, i / 120, code.get(i % 120, i / 120) ? 0 : 0xFFFFFF);
        }
        File gif = new File(a.getCacheDir(), "code.gif");
        ImageIO.write(image, "gif", gif);
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(a.getPackageManager()).installPackage(alipay);
        shadowOf(wv).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, gif.getPath()));
        // A long press on an image hit decodes the QR code in the file and, once the pay app's
        // package is installed, opens the encoded link.
        shadowOf(wv).getOnLongClickListener().onLongClick(wv);
        Await.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("alipays://platformapi/startapp?appId=1", shadowOf(a).getNextStartedActivity().getDataString());
        // The page's own URL is not intercepted, while the other host is answered with a response
        // whose data is null.
        assertNull(client.shouldInterceptRequest(wv, url));
        assertNull(client.shouldInterceptRequest(wv, "https://ads.adpro.cn/x.js").getData());

        Object bridge = shadowOf(wv).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        // The bridge's call method is invoked by reflection. checkSession answers through a script
        // that starts with window.done, named by the _dscbstub field, and contains the trade
        // account.
        call.invoke(bridge, "checkSession", "{\"data\":null,\"_dscbstub\":\"done\"}");
        Await.until(() -> String.valueOf(shadowOf(wv).getLastEvaluatedJavascript()).contains(user.getTranAccount()));
        assertTrue(shadowOf(wv).getLastEvaluatedJavascript().startsWith("window.done"));
        call.invoke(bridge, "withdraw", "{\"data\":null,\"_dscbstub\":\"w\"}");
        // The user here is unverified, so a withdraw request from the page shows the
        // identification dialog.
        dialog(AskIdentifyDialog.class);
    }

    @Test
    public void withdrawChecksLimitsTipsSmallAmountsCancelsAndShowsSuccessAndRefusal() {
        UserInfo user = verified("1000");
        WithdrawActivity a = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // The balance shows 1,000.00 from the deposit made by verified("1000").
        Await.until(() -> root(a, R.id.tv_balance).equals("1,000.00"));
        assertEquals("王小明", root(a, R.id.tv_name));
        assertEquals(user.getTranAccount(), root(a, R.id.tv_account));
        assertEquals("台湾银行（7890）", root(a, R.id.tv_bank));
        a.findViewById(R.id.tv_bank).performClick();
        assertEquals(UserinfoActivity.class.getName(), next(a));
        EditText amount = a.findViewById(R.id.et_money_usd);
        // The amount is set again on each poll because the limits load asynchronously, and the
        // warning appears only once they are known. 5 is below the 10.0 minimum.
        Await.until(() -> {
            amount.setText("5");
            return a.findViewById(R.id.ll_warn).getVisibility() == View.VISIBLE;
        });
        assertTrue(root(a, R.id.tv_warn).startsWith(a.getString(R.string.withdraw_lowest_money) + "10.0"));
        amount.setText("2000");
        // 2000 is more than the 1,000 balance, so the re-input message replaces the warning.
        assertEquals(a.getString(R.string.withdraw_reinput), root(a, R.id.tv_warn));

        amount.setText("30");
        a.findViewById(R.id.tv_sure).performClick();
        TipDialog tip = dialog(TipDialog.class);
        assertEquals(a.getString(R.string.withdraw_t1), text(tip.getWindow().getDecorView(), R.id.tv_content));
        // 30 first shows a tip dialog. After it is closed, the second tap submits the withdrawal,
        // and the balance drops to 1,000 - 30 = 970.
        tip.findViewById(R.id.tv_sure).performClick();
        a.findViewById(R.id.tv_sure).performClick();
        WithdrawSuccessDialog done = dialog(WithdrawSuccessDialog.class);
        assertEquals(970, balance(), 0.001);
        done.findViewById(R.id.tv_cancel).performClick();
        // Cancelling from the success dialog shows a toast and returns the 30, bringing the
        // balance back to 1,000.
        toast("出金已取消，资金已退回交易账户");
        assertFalse(done.isShowing());
        assertEquals(1000, balance(), 0.001);

        // 500 is withdrawn directly, leaving 500 available, so a request for 900 is refused for
        // insufficient funds.
        assertTrue(Await.first(new DepositViewModel().withdrawApply(user.getTranAccount(), "500")).isSuccess());
        amount.setText("900");
        a.findViewById(R.id.tv_sure).performClick();
        WithdrawFailDialog refused = dialog(WithdrawFailDialog.class);
        assertEquals("可出金余额不足", text(refused.getWindow().getDecorView(), R.id.tv_content));
        refused.findViewById(R.id.tv_sure).performClick();

        amount.setText("200");
        a.findViewById(R.id.tv_sure).performClick();
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof WithdrawSuccessDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(a.isFinishing());
        Intent flow = shadowOf(a).getNextStartedActivity();
        assertEquals(MoneyFlowActivity.class.getName(), flow.getComponent().getClassName());
        assertEquals("Withdraw", flow.getStringExtra("codes"));
        // 200 succeeds, leaving 1,000 - 500 - 200 = 300. Confirming then finishes the screen and
        // opens the money flow filtered to withdrawals.
        assertEquals(300, balance(), 0.001);
    }

    @Test
    public void anAmountTypedBeforeTheLimitsArriveIsCheckedWhenTheyDo() {
        SignIn.register(SignIn.newPhone(), "abc12345");
        // The screen is only created, not resumed, so the amount is typed before the limits
        // arrive. The warning must still appear once they load.
        WithdrawActivity a = Robolectric.buildActivity(WithdrawActivity.class).create().get();
        ((EditText) a.findViewById(R.id.et_money_usd)).setText("5");
        Await.until(() -> a.findViewById(R.id.ll_warn).getVisibility() == View.VISIBLE);
        assertTrue(root(a, R.id.tv_warn).startsWith(a.getString(R.string.withdraw_lowest_money) + "10.0"));
    }
}
