/*
 * Tests the profile page and the pages its rows open: nickname edit, avatar upload, email binding,
 * phone change and MT4 password reset. It also holds static helpers that KycScreensTest imports:
 * the AccountManager reset, reading text by id, waiting for a toast, finding a view by its text,
 * reading the next started activity, and opening the profile. Each test registers an account first
 * and then builds the activities it drives with Robolectric.
 */
package com.quadatia.app.mine.activity;

import static com.quadatia.Forms.sendCode;
import static com.quadatia.Forms.type;
import static com.quadatia.app.trade.Trader.dialog;
import static com.quadatia.app.trade.Trader.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.Await;
import com.quadatia.Photos;
import com.quadatia.Rows;
import com.quadatia.SignIn;
import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.login.LoginViewModel;
import com.quadatia.app.mine.dialog.SendEmailResultDialog;
import com.quadatia.entity.UserInfo;
import com.quadatia.manager.AccountManager;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The profile page and the pages its rows open, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    /** AccountManager is one per JVM and keeps the database of the test that made it; each test here is a new process. */
    @Before
    public void freshAccountManager() throws Exception {
        // The same reset is called from KycScreensTest.
        newAccountManager();
    }

    /**
     * Clears the private static sInstance by reflection, so AccountManager's instance is built
     * again for the next test. It breaks if the field is renamed.
     */
    static void newAccountManager() throws Exception {
        Field instance = AccountManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Searches the whole window's decor view, so it also finds views outside the content layout.
     */
    static String root(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Waits until the latest toast's text equals text. String.valueOf turns a missing toast into
     * "null" rather than throwing. Only the latest toast is compared, so a matching toast that a
     * later one replaced will not count. On timeout, the error shows what was shown instead.
     */
    static void toast(String text) {
        try {
            Await.until(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        } catch (AssertionError e) {
            throw new AssertionError("toast shown: " + ShadowToast.getTextOfLatestToast(), e);
        }
    }

    /** The view showing exactly this text. */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // The instanceof check runs on every pass, so a leaf view that is not a TextView ends the
        // loop at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next start in
     * order, and it fails if nothing was started.
     */
    static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The trade account number appearing shows that the user has loaded before the page is
     * returned.
     */
    static UserinfoActivity profile(UserInfo user) {
        UserinfoActivity a = Robolectric.buildActivity(UserinfoActivity.class).setup().get();
        Await.until(() -> root(a, R.id.tv_mt4).equals(user.getTranAccount()));
        return a;
    }

    /**
     * A new account must show the click-to-verify prompts for email and real name and the bind
     * prompt for the card. Both the real-name and card rows lead to IdentificationActivity.
     */
    @Test
    public void profileShowsTheUserAndEachRowRoutesOnward() {
        UserInfo user = SignIn.register(SignIn.newPhone(), "abc12345");
        UserinfoActivity a = profile(user);
        assertEquals(a.getString(R.string.nickname) + user.getNickname(), root(a, R.id.tv_nickname));
        assertEquals(user.getPhone(), root(a, R.id.tv_phone));
        assertEquals(user.getAccountLevel(), root(a, R.id.tv_type));
        assertEquals(a.getString(R.string.click_auth), root(a, R.id.tv_email));
        assertEquals(a.getString(R.string.click_auth), root(a, R.id.tv_realname));
        assertEquals(a.getString(R.string.click_bind), root(a, R.id.tv_card));

        a.findViewById(R.id.ll_realname).performClick();
        assertEquals(IdentificationActivity.class.getName(), next(a));
        a.findViewById(R.id.ll_card).performClick();
        assertEquals(IdentificationActivity.class.getName(), next(a));
        a.findViewById(R.id.ll_phone).performClick();
        assertEquals(UpdatePhoneActivity.class.getName(), next(a));
        a.findViewById(R.id.ll_email).performClick();
        assertEquals(EmailStep1Activity.class.getName(), next(a));
        a.findViewById(R.id.tv_money).performClick();
        // The money button starts its page only after async work, so the test peeks without
        // consuming before next() reads it.
        Await.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(ChooseDepositWithdrawActivity.class.getName(), next(a));
    }

    @Test
    public void nicknameIsEditedAndAnEmptyOneIsRefused() {
        UserInfo user = SignIn.register(SignIn.newPhone(), "abc12345");
        UserinfoActivity a = profile(user);
        a.findViewById(R.id.iv_edit).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_edit).getVisibility());
        assertEquals(user.getNickname(), root(a, R.id.et_nickname));

        // Two spaces count as an empty nickname and must be refused.
        type(a, R.id.et_nickname, "  ");
        a.findViewById(R.id.tv_confirm_edit).performClick();
        toast(a.getString(R.string.nickname_not_null));

        type(a, R.id.et_nickname, "小明");
        a.findViewById(R.id.tv_confirm_edit).performClick();
        toast(a.getString(R.string.submit_success));
        assertEquals(View.GONE, a.findViewById(R.id.ll_edit).getVisibility());
        Await.until(() -> root(a, R.id.tv_nickname).equals(a.getString(R.string.nickname) + "小明"));
    }

    @Test
    public void avatarPickedFromTheAlbumIsUploaded() {
        UserInfo user = SignIn.register(SignIn.newPhone(), "abc12345");
        UserinfoActivity a = profile(user);
        a.findViewById(R.id.iv_avatar).performClick();
        Photos.pick(a, Photos.image("avatar", 60));
        toast(a.getString(R.string.avatar_upload_success));
        // The upload is confirmed by reading the stored avatar back as an https address.
        assertTrue(Await.first(new UserInfoViewModel().userinfoFlowable).getValue().getAvatar().startsWith("https://"));
    }

    /**
     * "ming" without @ is refused. Typing "ming@" opens the domain suggestions, and picking one
     * fills the address and closes the popup. Sending then shows the sent dialog, whose confirm
     * button closes the page after the email has been stored.
     */
    @Test
    public void emailIsPickedFromTheSuggestionsAndTheMailSentDialogClosesThePage() {
        SignIn.register(SignIn.newPhone(), "abc12345");
        EmailStep1Activity a = Robolectric.buildActivity(EmailStep1Activity.class,
                new Intent(TheApplication.instance, EmailStep1Activity.class).putExtra("email", "")).setup().get();
        View send = withText(a.getWindow().getDecorView(), "提交");
        type(a, R.id.et_email, "ming");
        send.performClick();
        toast(a.getString(R.string.email_re));

        type(a, R.id.et_email, "ming@");
        PopupWindow pop = shadowOf(TheApplication.instance).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        RecyclerView rv = pop.getContentView().findViewById(R.id.rv);
        Rows.layout(rv);
        rv.getChildAt(6).performClick();
        assertEquals("ming@gmail.com", root(a, R.id.et_email));
        assertFalse(pop.isShowing());

        send.performClick();
        SendEmailResultDialog sent = dialog(SendEmailResultDialog.class);
        assertEquals("ming@gmail.com", text(sent.getWindow().getDecorView(), R.id.tv_email));
        sent.findViewById(R.id.tv_sure).performClick();
        assertTrue(a.isFinishing());
        assertEquals("ming@gmail.com", Await.first(new UserInfoViewModel().userinfoFlowable).getValue().getEmail());

        // Built on its own, without an intent, to check the sent message is on screen.
        Activity step2 = Robolectric.buildActivity(EmailStep2Activity.class).setup().get();
        assertTrue(withText(step2.getWindow().getDecorView(), "验证邮件已发送，请前往邮箱完成验证").isShown());
    }

    /**
     * A five-digit number is refused as invalid, and a registered number is refused as taken. With
     * a code for a new number the change goes through: afterwards the new number signs in and the
     * old one does not.
     */
    @Test
    public void phoneIsChangedWithACodeSentToTheNewNumber() {
        String taken = SignIn.newPhone();
        SignIn.register(taken, "abc12345");
        String old = SignIn.newPhone();
        SignIn.register(old, "abc12345");
        UpdatePhoneActivity a = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        type(a, R.id.et_phone, "12345");
        a.findViewById(R.id.tv_get_phone_code).performClick();
        toast(a.getString(R.string.right_phone));
        type(a, R.id.et_phone, taken);
        a.findViewById(R.id.tv_get_phone_code).performClick();
        toast("该手机号已注册");

        String phone = SignIn.newPhone();
        sendCode(a, phone);
        a.findViewById(R.id.tv_login).performClick();
        toast(a.getString(R.string.update_phone_success));
        assertTrue(a.isFinishing());
        assertTrue(Await.first(new LoginViewModel().login(phone, "abc12345")).isSuccess());
        assertFalse(Await.first(new LoginViewModel().login(old, "abc12345")).isSuccess());
    }

    /**
     * The code goes to the phone shown on the page. An all-digit "123456" is refused with the MT4
     * password rule toast, and "trade88" is accepted and closes the page.
     */
    @Test
    public void mt4PasswordIsResetWithACodeSentToTheStoredPhone() {
        UserInfo user = SignIn.register(SignIn.newPhone(), "abc12345");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_change_mt4).performClick();
        UpdateMt4Activity a = Robolectric.buildActivity(UpdateMt4Activity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        Await.until(() -> root(a, R.id.tv_phone).equals(user.getPhone()));
        assertEquals(user.getTranAccount(), root(a, R.id.tv_mt4));

        a.findViewById(R.id.tv_get_phone_code).performClick();
        // The code button turning disabled shows the request was sent, so smsCode can then read
        // the code for that phone.
        Await.until(() -> !a.findViewById(R.id.tv_get_phone_code).isEnabled());
        type(a, R.id.et_phone_code, SignIn.smsCode(user.getPhone()));
        type(a, R.id.et_pwd, "123456");
        type(a, R.id.et_pwd_again, "123456");
        a.findViewById(R.id.tv_login).performClick();
        toast(a.getString(R.string.update_mt4_right_pwd));

        type(a, R.id.et_pwd, "trade88");
        type(a, R.id.et_pwd_again, "trade88");
        a.findViewById(R.id.tv_login).performClick();
        toast(a.getString(R.string.update_pwd_success));
        assertTrue(a.isFinishing());
    }
}
