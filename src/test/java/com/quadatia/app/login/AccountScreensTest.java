package com.quadatia.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.quadatia.Await;
import com.quadatia.SignIn;
import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.mine.activity.AccountSaftyActivity;
import com.quadatia.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The account screens against the stand-in backend, each filled in and sent as a user would. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void sendCode(Activity a, String phone) {
        type(a, R.id.et_phone, phone);
        a.findViewById(R.id.tv_get_phone_code).performClick();
        Await.until(() -> !a.findViewById(R.id.tv_get_phone_code).isEnabled());
        type(a, R.id.et_phone_code, SignIn.smsCode(phone));
    }

    private static void send(Activity a, int id) {
        a.findViewById(id).performClick();
        Await.until(a::isFinishing);
    }

    private static boolean logsIn(String phone, String pwd) {
        return Await.first(new LoginViewModel().login(phone, pwd)).isSuccess();
    }

    @Test
    public void passwordLoginStoresTheUserAndReturnsOk() {
        String phone = SignIn.newPhone();
        SignIn.register(phone, "abc12345");
        PreferenceUtil.setUserToken("");
        TheApplication.user = null;

        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_pwd, "abc12345");
        send(a, R.id.tv_login);

        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(phone, TheApplication.user.getPhone());
        assertEquals(TheApplication.user.getUserToken(), PreferenceUtil.getUserToken());
        assertEquals(AccountSaftyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneCodeSignInOpenedFromLoginClosesBothAsLoggedIn() {
        String phone = SignIn.newPhone();
        SignIn.register(phone, "abc12345");
        PreferenceUtil.setUserToken("");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        sendCode(a, phone);
        send(a, R.id.tv_login);

        assertEquals(phone, TheApplication.user.getPhone());
        assertEquals(TheApplication.user.getUserToken(), PreferenceUtil.getUserToken());
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void openAccountRegistersWithCodePasswordAndInvite() {
        String phone = SignIn.newPhone();
        OpenPanActivity a = Robolectric.buildActivity(OpenPanActivity.class).setup().get();
        sendCode(a, phone);
        type(a, R.id.et_pwd, "abc12345");
        type(a, R.id.et_invite, "A100");
        send(a, R.id.tv_open);

        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(phone, TheApplication.user.getPhone());
        assertEquals(TheApplication.user.getUserToken(), PreferenceUtil.getUserToken());
        assertEquals(RegisterSuccessActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(logsIn(phone, "abc12345"));
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        String phone = SignIn.newPhone();
        SignIn.register(phone, "abc12345");
        PreferenceUtil.setUserToken("");

        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        sendCode(a, phone);
        type(a, R.id.et_pwd, "xyz98765");
        type(a, R.id.et_pwd_again, "xyz98765");
        send(a, R.id.tv_confirm);

        assertTrue(logsIn(phone, "xyz98765"));
        assertFalse(logsIn(phone, "abc12345"));
    }

    @Test
    public void loggedInUserChangesThePassword() {
        String phone = SignIn.newPhone();
        SignIn.register(phone, "abc12345");

        ChangePwdActivity a = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        type(a, R.id.et_old_pwd, "abc12345");
        type(a, R.id.et_pwd, "new12345");
        type(a, R.id.et_pwd_again, "new12345");
        send(a, R.id.tv_confirm);

        assertTrue(logsIn(phone, "new12345"));
        assertFalse(logsIn(phone, "abc12345"));
    }
}
