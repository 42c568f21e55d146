/*
 * Resets a forgotten password through ForgetPwdActivity and changes a known one through
 * ChangePwdActivity. Each result is checked by logging in with LoginViewModel: the new password
 * must succeed and the old one must fail. LoginScreensTest also uses logsIn.
 */
package com.quadatia.app.login;

import static com.quadatia.Forms.send;
import static com.quadatia.Forms.sendCode;
import static com.quadatia.Forms.type;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quadatia.Await;
import com.quadatia.SignIn;
import com.quadatia.app.R;
import com.quadatia.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Password reset and change against the stand-in backend, through their screens. */
@RunWith(RobolectricTestRunner.class)
public class PasswordScreensTest {

    /**
     * Returns only whether the first login result succeeded.
     */
    static boolean logsIn(String phone, String pwd) {
        return Await.first(new LoginViewModel().login(phone, pwd)).isSuccess();
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        String phone = SignIn.newPhone();
        SignIn.register(phone, "abc12345");
        // The reset runs with no stored token, as it would for a signed-out user.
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
        // The change runs with the token that registration stored, as a signed-in user.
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
