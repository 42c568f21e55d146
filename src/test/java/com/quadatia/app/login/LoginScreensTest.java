/*
 * Drives the login, phone-code and account-opening screens. Forms helpers type into fields and
 * press buttons, and each test then checks the activity result, TheApplication.user and the stored
 * token. The account-opening screen's consent dialog and its three terms links are covered, as are
 * the two exits from the registration success screen. State such as TheApplication.user,
 * PreferenceUtil and the AccountManager singleton is process-wide, which is why some tests clear
 * it before acting.
 */
package com.quadatia.app.login;

import static com.quadatia.Forms.send;
import static com.quadatia.Forms.sendCode;
import static com.quadatia.Forms.type;
import static com.quadatia.app.login.PasswordScreensTest.logsIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quadatia.Await;
import com.quadatia.SignIn;
import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.mine.activity.AccountSaftyActivity;
import com.quadatia.app.mine.activity.DepositActivity;
import com.quadatia.app.mine.activity.IdentificationActivity;
import com.quadatia.manager.AccountManager;
import com.quadatia.util.PreferenceUtil;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Password login, phone-code sign-in and opening an account against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    @Test
    public void passwordLoginStoresTheUserAndReturnsOk() {
        String phone = SignIn.newPhone();
        SignIn.register(phone, "abc12345");
        // Token and cached user are cleared so the assertions below can only be satisfied by this
        // screen's login.
        PreferenceUtil.setUserToken("");
        TheApplication.user = null;

        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_pwd, "abc12399");
        a.findViewById(R.id.tv_login).performClick();
        // A wrong password shows a toast and leaves the screen open, so the same screen can retry.
        Await.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        type(a, R.id.et_pwd, "abc12345");
        send(a, R.id.tv_login);

        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(phone, TheApplication.user.getPhone());
        assertEquals(TheApplication.user.getUserToken(), PreferenceUtil.getUserToken());
        // After a successful login the screen returns RESULT_OK and also starts the account-safety
        // screen.
        assertEquals(AccountSaftyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneCodeSignInOpenedFromLoginClosesBothAsLoggedIn() {
        String phone = SignIn.newPhone();
        SignIn.register(phone, "abc12345");
        PreferenceUtil.setUserToken("");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        // The register screen is built from the intent the login screen started. The assertions
        // below show that signing in there also finishes the login screen with RESULT_OK.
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
        // Logging in with the chosen password confirms that opening the account stored it.
        assertTrue(logsIn(phone, "abc12345"));
    }

    @Test
    public void openAccountAsksForConsentAndLinksEachOfItsThreeTerms() {
        OpenPanActivity a = Robolectric.buildActivity(OpenPanActivity.class).setup().get();
        // The warning dialog appears as soon as the screen is set up. Confirming it closes the
        // dialog and keeps the screen.
        RegWarnDialog warn = (RegWarnDialog) ShadowDialog.getLatestDialog();
        assertTrue(warn.isShowing());
        warn.findViewById(R.id.tv_sure).performClick();
        assertFalse(warn.isShowing());
        assertFalse(a.isFinishing());
        // Each link starts PrivacyActivity with an index equal to its position here: agreement 0,
        // risk 1, disclaimer 2.
        int[] terms = {R.id.tv_agreement, R.id.tv_risk, R.id.tv_disclaimer};
        for (int i = 0; i < terms.length; i++) {
            a.findViewById(terms[i]).performClick();
            Intent privacy = shadowOf(a).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
            assertEquals(i, privacy.getIntExtra("index", -1));
        }

        OpenPanActivity b = Robolectric.buildActivity(OpenPanActivity.class).setup().get();
        // Cancelling the same dialog on a second screen finishes that screen instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(b.isFinishing());
    }

    @Test
    public void registrationSuccessLeadsToDepositOrToIdentification() throws Exception {
        // AccountManager is one per JVM and keeps the database of the test that made it.
        Field accounts = AccountManager.class.getDeclaredField("sInstance");
        accounts.setAccessible(true);
        // The static instance is set to null through reflection so that this test's database is
        // used rather than the one of an earlier test.
        accounts.set(null, null);
        SignIn.register(SignIn.newPhone(), "abc12345");
        RegisterSuccessActivity a = Robolectric.buildActivity(RegisterSuccessActivity.class).setup().get();
        a.findViewById(R.id.tv_deposit).performClick();
        assertTrue(a.isFinishing());
        // The deposit screen is started after the success screen is already finishing, so the test
        // waits for it; the identification screen is checked directly.
        Await.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(DepositActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        RegisterSuccessActivity b = Robolectric.buildActivity(RegisterSuccessActivity.class).setup().get();
        b.findViewById(R.id.tv_auth).performClick();
        assertTrue(b.isFinishing());
        assertEquals(IdentificationActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }
}
