/*
 * Tests the in-app web page screen: which hosts get the token cookies and headers, how its
 * WebViewClient handles links, the share-for-points flow, and the bridge methods a page can call.
 * open starts H5Activity through its own startActivity helper from a plain activity and builds the
 * screen from the recorded intent. call invokes the bridge object registered under _dsbridge just
 * as the page script would, and answer parses the last script the app evaluated back into the JSON
 * its callback got. SignIn.register supplies a signed-in user, AccountManager's singleton is reset
 * before each test, and looper idling or Await.until waits for work that finishes later.
 */
package com.quadatia.app.base;

import static com.quadatia.Forms.send;
import static com.quadatia.Forms.sendCode;
import static com.quadatia.Forms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quadatia.Await;
import com.quadatia.SignIn;
import com.quadatia.api.JSApi;
import com.quadatia.api.TestDSBridgeActivity;
import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.home.activity.MainActivity;
import com.quadatia.app.login.LoginActivity;
import com.quadatia.app.login.OpenPanActivity;
import com.quadatia.app.login.RegisterActivity;
import com.quadatia.app.mine.activity.DepositActivity;
import com.quadatia.app.mine.dialog.AskIdentifyDialog;
import com.quadatia.app.quotation.activity.QuotationDetailActivity;
import com.quadatia.app.trade.dialog.ShareSucDialog;
import com.quadatia.entity.UserInfo;
import com.quadatia.manager.AccountManager;
import com.quadatia.manager.LiveQuotes;
import com.quadatia.util.PreferenceUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import wendu.dsbridge.DWebView;

/** J93–J102: the in-app web page, its cookies and links, and what its page can ask of the app. */
@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    /**
     * A page on the host whose cookies and links the tests check.
     */
    private static final String PAGE = "https://h5.portal.example/app/activity/7.html";

    /** AccountManager is one per JVM and keeps the database of the test that made it; each test is a new process here. */
    @Before
    public void freshAccountManager() throws Exception {
        // Nulls the static singleton by reflection so the next getInstance builds it again for
        // this test.
        Field instance = AccountManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static H5Activity open(String title, String url) {
        // A plain activity acts as the caller, so open goes through H5Activity.startActivity as
        // the app does.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        H5Activity.startActivity(from, title, url);
        // The for-result record of the start is taken and dropped; only the plain started intent
        // below is used to build the screen.
        shadowOf(from).getNextStartedActivityForResult();
        return Robolectric.buildActivity(H5Activity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static DWebView web(Activity a) {
        // H5Activity keeps its web view under wv, while other screens, such as the bridge test
        // screen, use webView.
        return a.findViewById(a instanceof H5Activity ? R.id.wv : R.id.webView);
    }

    /** Calls a bridge method as the page does, and returns the answer the page's callback gets. */
    private static JSONObject call(Activity a, String method, String data) throws Exception {
        // The bridge's call(method, args) is found by name and invoked directly. The args wrap
        // data and name the callback stub cb, so the app answers by evaluating script that calls
        // window.cb. For example, call(a, "login", "null") sends {"data":null,"_dscbstub":"cb"}.
        DWebView wv = web(a);
        Object bridge = shadowOf(wv).getJavascriptInterface("_dsbridge");
        Method m = bridge.getClass().getMethod("call", String.class, String.class);
        m.setAccessible(true);
        m.invoke(bridge, method, "{\"data\":" + data + ",\"_dscbstub\":\"cb\"}");
        // Lets main-looper work that the bridge method posted run before the answer is read.
        shadowOf(Looper.getMainLooper()).idle();
        return answer(wv, "cb");
    }

    /** The argument of the last call into the page's function fn, or null. */
    private static JSONObject answer(WebView wv, String fn) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last evaluated script is kept, so an answer counts only if nothing else was
        // evaluated after it.
        String js = shadowOf(wv).getLastEvaluatedJavascript();
        // Returns null when nothing has been evaluated or the last script is for another function,
        // for example when a bridge method has not answered yet.
        if (js == null || !js.startsWith("window." + fn + "&&")) {
            return null;
        }
        // The script has the form window.fn&&window.fn.apply(null,[...]). Skipping the 11
        // characters of "apply(null," and the closing parenthesis leaves a JSON array whose first
        // element is the answer as a string, which is then parsed as an object.
        return new JSONObject(new JSONArray(js.substring(js.indexOf("apply(null,") + 11, js.length() - 1)).getString(0));
    }

    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Gives the class name for an explicit intent, the action for an implicit one such as a
        // chooser, and null when nothing was started. The intent is also removed from the record.
        return i == null ? null : i.getComponent() != null ? i.getComponent().getClassName() : i.getAction();
    }

    private static boolean clickLink(H5Activity a, String url) {
        // Uses the client the activity set on its web view. True means the app handled the URL
        // itself and the web view does not load it.
        WebViewClient client = shadowOf(web(a)).getWebViewClient();
        return client.shouldOverrideUrlLoading(web(a), url);
    }

    private static String sharedText(Intent chooser) {
        // The share chooser wraps the real send intent in EXTRA_INTENT, and the text shared is
        // that intent's EXTRA_TEXT.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void theSignedInPageCarriesTheTokenToPortalHostsOnly() {
        UserInfo user = SignIn.register(SignIn.newPhone(), "abc12345");
        H5Activity a = open("活动", PAGE);
        CookieManager cookies = CookieManager.getInstance();
        // Waits until the portal cookie carries app_nickname before the token cookies are read.
        Await.until(() -> String.valueOf(cookies.getCookie(".portal.example")).contains("app_nickname="));
        String portal = cookies.getCookie(".portal.example");
        assertTrue(portal, portal.contains("X-IDENTIFY-TOKEN=" + user.getUserToken()));
        assertTrue(portal.contains("app_token=" + user.getUserToken()));
        // The mirror domain is given the same token cookie as the portal.
        assertTrue(cookies.getCookie(".mirror.example").contains("X-IDENTIFY-TOKEN=" + user.getUserToken()));
        assertEquals(PAGE, shadowOf(web(a)).getLastLoadedUrl());
        // The token is also sent as a header on the first load of the page.
        assertEquals(user.getUserToken(), shadowOf(web(a)).getLastAdditionalHttpHeaders().get("X-IDENTIFY-TOKEN"));
        assertEquals("活动", ((TextView) a.findViewById(R.id.tv_top_title)).getText().toString());

        // A page on any other host gets no extra headers.
        H5Activity other = open("消息", "https://h5.app.example/app/message/1");
        assertTrue(shadowOf(web(other)).getLastAdditionalHttpHeaders().isEmpty());

        // With the token cleared, opening the page must leave no portal cookie.
        PreferenceUtil.setUserToken("");
        open("活动", PAGE);
        assertNull(cookies.getCookie(".portal.example"));
    }

    @Test
    public void theSignedInPageInterceptsItsLinks() throws Exception {
        UserInfo user = SignIn.register(SignIn.newPhone(), "abc12345");
        H5Activity a = open("活动", PAGE);
        Await.until(() -> String.valueOf(CookieManager.getInstance().getCookie(".portal.example")).contains("app_nickname="));

        // The deposit link opens its screen only after some later work, hence the wait.
        clickLink(a, "https://h5.portal.example/app/deposit?from=page");
        Await.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(DepositActivity.class.getName(), next(a));

        // The reward page opens as another web screen with its own title, and the list link with
        // ad sets the help-centre flag.
        clickLink(a, "https://h5.portal.example/app/reward.html");
        Intent reward = shadowOf(a).getNextStartedActivity();
        assertEquals("我的奖励", reward.getStringExtra("title"));
        clickLink(a, "https://h5.portal.example/app/list?ad");
        assertTrue(shadowOf(a).getNextStartedActivity().getBooleanExtra("isHelpCenter", false));
        // The support chat link opens H5ForServiceActivity, which loads a chat room address of its
        // own.
        clickLink(a, "https://cschat-ccs.aliyun.com/index.html?id=1");
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(H5ForServiceActivity.class.getName(), chat.getComponent().getClassName());
        WebView room = Robolectric.buildActivity(H5ForServiceActivity.class, chat).setup().get().findViewById(R.id.wv);
        Await.until(() -> shadowOf(room).getLastLoadedUrl() != null);
        assertTrue(shadowOf(room).getLastLoadedUrl().startsWith("https://cschat-ccs.aliyun.com/chat/room?visitor="));
        // A link with a non-web scheme is claimed by the app and starts nothing.
        assertTrue(clickLink(a, "alipays://platformapi/startapp"));
        assertNull(next(a));
        // Links on the portal or the mirror host load in place. A link to any other host leaves
        // the web view on its last URL and goes to an outside view intent instead.
        clickLink(a, "https://h5.portal.example/app/rules.html");
        assertEquals("https://h5.portal.example/app/rules.html", shadowOf(web(a)).getLastLoadedUrl());
        clickLink(a, "https://elsewhere.example/rules.html");
        assertEquals("https://h5.portal.example/app/rules.html", shadowOf(web(a)).getLastLoadedUrl());
        assertEquals("https://elsewhere.example/rules.html", shadowOf(a).getNextStartedActivity().getDataString());
        clickLink(a, "https://h5.mirror.example/app/rules.html");
        assertEquals("https://h5.mirror.example/app/rules.html", shadowOf(web(a)).getLastLoadedUrl());

        // The invitation link is shared with ?u= and the user id added.
        clickLink(a, "https://h5.portal.example/app/Invitation");
        assertTrue(sharedText(shadowOf(a).getNextStartedActivityForResult().intent).endsWith("/app/Invitation?u=" + user.getUserId()));
        // The encoded query carries share_url, share_title and share_desc. The shared text is the
        // title, a newline, then share_url with ?u= and the user id, as the assertion below spells
        // out.
        clickLink(a, "https://h5.portal.example/app/score/share?share_url=https%3A%2F%2Fh5.portal.example%2Fapp%2Fsign.html"
                + "%26share_title%3D%E7%AD%BE%E5%88%B0%26share_desc%3D%E6%AF%8F%E6%97%A5%E7%AD%BE%E5%88%B0");
        ShadowActivity.IntentForResult share = shadowOf(a).getNextStartedActivityForResult();
        // The share is started for a result with request code 3000.
        assertEquals(3000, share.requestCode);
        assertEquals("每日签到\nhttps://h5.portal.example/app/sign.html?u=" + user.getUserId(), sharedText(share.intent));
        // The points dialog shows even though no share result has been delivered here.
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof ShareSucDialog);
        assertEquals("恭喜获得10积分", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());

        // When signed in, the register link only finishes the page.
        clickLink(a, "https://h5.portal.example/register");
        assertTrue(a.isFinishing());
    }

    @Test
    public void aShareForPointsAsksThePointsOnceOnReturn() throws Exception {
        SignIn.register(SignIn.newPhone(), "abc12345");
        // The screen is built straight from an intent with the page URL, and its controller is
        // kept so it can be sent through the background and back.
        ActivityController<H5Activity> page = Robolectric.buildActivity(H5Activity.class, new Intent().putExtra("url", PAGE)).setup();
        H5Activity a = page.get();
        Await.until(() -> String.valueOf(CookieManager.getInstance().getCookie(".portal.example")).contains("app_nickname="));
        clickLink(a, "https://h5.portal.example/app/score/share?share_url=https%3A%2F%2Fh5.portal.example%2Fapp%2Fsign.html%26share_title%3Da%26share_desc%3Db");
        // Delivers a successful return from the share to the screen that asked for it.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Await.until(() -> shareDialogs() == 1);
        // The first return to the foreground after the share raises one more dialog.
        page.pause().stop().restart().resume();
        Await.until(() -> shareDialogs() == 2);
        page.pause().stop().restart().resume();
        // 40 rounds of 50 ms, in simulated and in real time alike, give any late answer 2 s to
        // show a third dialog before the count is checked.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals(2, shareDialogs());
    }

    private static long shareDialogs() {
        // Counts every ShareSucDialog shown so far in this test, including those already
        // dismissed.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ShareSucDialog).count();
    }

    @Test
    public void signedOutTheAccountLinksOpenSignInAndOpenAccount() {
        H5Activity a = open("活动", PAGE);
        // Signed out, the deposit link opens sign-in and the page stays open.
        clickLink(a, "https://h5.portal.example/app/deposit");
        assertEquals(LoginActivity.class.getName(), next(a));
        assertFalse(a.isFinishing());
        // The register link opens account opening and finishes the page.
        clickLink(a, "https://h5.portal.example/register?from=page");
        assertEquals(OpenPanActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
        H5Activity b = open("活动", PAGE);
        clickLink(b, "https://h5.portal.example/login");
        assertEquals(LoginActivity.class.getName(), next(b));
        assertTrue(b.isFinishing());
        // A long press whose hit test is an image opens the photo preview with that image's URL.
        shadowOf(web(b)).setHitTestResult(org.robolectric.shadows.ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "https://images.portal.example/a.png"));
        shadowOf(web(b)).getOnLongClickListener().onLongClick(web(b));
        Intent preview = shadowOf(b).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("https://images.portal.example/a.png", preview.getStringExtra("url"));
    }

    @Test
    public void thePageLogsInOrRegistersThroughTheAppsScreens() throws Exception {
        String phone = SignIn.newPhone();
        SignIn.register(phone, "abc12345");
        // The account exists, but clearing the token and the cached user makes the app signed out.
        PreferenceUtil.setUserToken("");
        TheApplication.user = null;
        H5Activity a = open("活动", PAGE);

        // login gives no answer at once. It starts LoginActivity for a result, and the answer goes
        // to cb once that result comes back.
        assertNull(call(a, "login", "null"));
        ShadowActivity.IntentForResult toLogin = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(JSApi.REQUEST_CODE_LOGIN, toLogin.requestCode);
        // A cancelled result still answers the page, with a message instead of a user.
        shadowOf(a).receiveResult(toLogin.intent, Activity.RESULT_CANCELED, null);
        assertEquals("登录取消", answer(web(a), "cb").getString("message"));

        call(a, "register", "null");
        ShadowActivity.IntentForResult toRegister = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), toRegister.intent.getComponent().getClassName());
        shadowOf(a).receiveResult(toRegister.intent, Activity.RESULT_CANCELED, null);
        assertEquals("注册取消", answer(web(a), "cb").getString("message"));

        // A real sign-in through the login form, whose result code is handed back to the page's
        // screen.
        call(a, "login", "null");
        toLogin = shadowOf(a).getNextStartedActivityForResult();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin.intent).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, "abc12345");
        send(login, R.id.tv_login);
        shadowOf(a).receiveResult(toLogin.intent, shadowOf(login).getResultCode(), null);
        JSONObject done = answer(web(a), "cb");
        assertEquals(1, done.getInt("success"));
        assertEquals(phone, done.getJSONObject("value").getString("phone"));
        // Once signed in, register answers at once with the current user and starts nothing.
        assertEquals(phone, call(a, "register", "null").getJSONObject("value").getString("phone"));

        // A new phone goes through RegisterActivity with a verification code, and its result must
        // answer cb with that phone.
        String other = SignIn.newPhone();
        PreferenceUtil.setUserToken("");
        call(a, "register", "null");
        toRegister = shadowOf(a).getNextStartedActivityForResult();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister.intent).setup().get();
        sendCode(register, other);
        send(register, R.id.tv_login);
        shadowOf(a).receiveResult(toRegister.intent, shadowOf(register).getResultCode(), null);
        assertEquals(other, answer(web(a), "cb").getJSONObject("value").getString("phone"));
    }

    @Test
    public void checkSessionAndUserInfoAnswerTheSignedInUser() throws Exception {
        H5Activity out = open("活动", PAGE);
        // Signed out, both methods answer with a message instead of a value.
        assertEquals("用户未登录", call(out, "checkSession", "null").getString("message"));
        assertEquals("用户未登录", call(out, "getUserInfo", "null").getString("message"));

        UserInfo user = SignIn.register(SignIn.newPhone(), "abc12345");
        // Building MainActivity with agreement set is what loads TheApplication.user, so the wait
        // below can end.
        PreferenceUtil.setAgree(true);
        // MainActivity stays on the event bus after it closes; it is taken off so that later sign-ins don't reach it
        EventBus.getDefault().unregister(Robolectric.buildActivity(MainActivity.class).setup().get());
        Await.until(() -> TheApplication.user != null);
        H5Activity a = open("活动", PAGE);
        // Both answers come from the signed-in user's own fields.
        assertEquals(user.getTranAccount(), call(a, "checkSession", "null").getJSONObject("value").getString("tranAccount"));
        assertEquals(user.getPhone(), call(a, "getUserInfo", "{}").getJSONObject("value").getString("phone"));
    }

    @Test
    public void shareToOffersTheTargetUrlToShareApps() throws Exception {
        H5Activity a = open("活动", PAGE);
        // A targetUrl in the data is shared through a chooser started for a result.
        call(a, "shareTo", "{\"targetUrl\":\"https://h5.portal.example/app/activity/7.html\"}");
        ShadowActivity.IntentForResult share = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, share.intent.getAction());
        assertEquals(PAGE, sharedText(share.intent));
        // Data that is not a JSON object starts nothing.
        call(a, "shareTo", "\"not json\"");
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void depositAndWithdrawNeedASignedInUserAndWithdrawTheIdentity() throws Exception {
        H5Activity out = open("活动", PAGE);
        // Signed out, both methods answer with a message and open nothing.
        assertEquals("用户未登录", call(out, "deposit", "null").getString("message"));
        assertEquals("用户未登录", call(out, "withdraw", "null").getString("message"));

        SignIn.register(SignIn.newPhone(), "abc12345");
        H5Activity a = open("活动", PAGE);
        // Signed in, deposit answers success and opens its screen only after later work, hence the
        // wait.
        assertEquals(1, call(a, "deposit", "null").getInt("success"));
        Await.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(DepositActivity.class.getName(), next(a));
        // withdraw also answers success but shows an identity dialog and starts no screen.
        assertEquals(1, call(a, "withdraw", "null").getInt("success"));
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof AskIdentifyDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(next(a));
    }

    @Test
    public void contactServiceProductAndSignInOpenTheirScreens() throws Exception {
        H5Activity a = open("活动", PAGE);
        assertEquals(1, call(a, "contactService", "null").getInt("success"));
        Intent service = shadowOf(a).getNextStartedActivity();
        assertEquals(H5ForServiceActivity.class.getName(), service.getComponent().getClassName());
        // The support screen is opened with the app's fixed service URL.
        assertEquals(Constants.SERVICE_URL, service.getStringExtra("url"));

        // Each product code opens the quote detail screen for that same code.
        for (String code : new String[]{"XAUUSD", "EURUSD"}) {
            assertEquals(1, call(a, "openProduct", "\"" + code + "\"").getInt("success"));
            Intent detail = shadowOf(a).getNextStartedActivity();
            assertEquals(QuotationDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(code, detail.getStringExtra("code"));
        }

        // signInIntegral needs a user: signed out it answers a message and starts nothing.
        assertEquals("用户未登录", call(a, "signInIntegral", "null").getString("message"));
        assertNull(next(a));
        SignIn.register(SignIn.newPhone(), "abc12345");
        assertEquals(1, call(a, "signInIntegral", "null").getInt("success"));
        Intent sign = shadowOf(a).getNextStartedActivity();
        assertEquals("https://h5.tradeportal.example/app/sign.html", sign.getStringExtra("url"));
        assertEquals("签到", sign.getStringExtra("title"));
    }

    @Test
    public void liveQuotesReachThePageAsTicks() throws Exception {
        // A page built and destroyed before the stream starts, so it must receive no ticks.
        H5Activity closed = Robolectric.buildActivity(H5Activity.class, new Intent().putExtra("url", PAGE)).setup().destroy().get();
        H5Activity a = open("行情", PAGE);
        try {
            LiveQuotes.start();
            // Waits until the open page has received at least one tick through onTickChange.
            Await.until(() -> {
                try {
                    return answer(web(a), "onTickChange") != null;
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
            JSONObject tick = answer(web(a), "onTickChange");
            assertFalse(tick.getString("code").isEmpty());
            // The buy price must parse as a float; a parse failure fails the test.
            Float.parseFloat(tick.getString("buy"));
            assertNull(answer(web(closed), "onTickChange"));
        } finally {
            // Stopped in finally so the stream never outlives this test, even when an assertion
            // fails.
            LiveQuotes.stop();
        }
    }

    @Test
    public void theBridgeTestPageLoadsWithTheTokenCookieAndAnswersThePage() throws Exception {
        UserInfo user = SignIn.register(SignIn.newPhone(), "abc12345");
        // The bridge test screen needs no intent; it loads its fixed test page when set up.
        TestDSBridgeActivity a = Robolectric.buildActivity(TestDSBridgeActivity.class).setup().get();
        // The address carries a random query that changes on each load, so only its start is
        // checked.
        assertTrue(shadowOf(web(a)).getLastLoadedUrl().startsWith("https://www.tradeportal.example/test.html?0."));
        // The screen appends its own mark to the web view's user agent.
        assertTrue(web(a).getSettings().getUserAgentString().endsWith(" Profit/2.0.0"));
        // The token cookie is set on the domain held in Constants.SUFFIX.
        assertTrue(CookieManager.getInstance().getCookie(Constants.SUFFIX).contains("X-IDENTIFY-TOKEN=" + user.getUserToken()));
        assertEquals(1, call(a, "checkSession", "null").getInt("success"));
    }
}
