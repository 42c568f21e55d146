/*
 * Exercises the account calls of the view models directly, without any screens: registration,
 * password login, login by SMS code, one-key login and device registration. Each test registers a
 * fresh phone through SignIn. Tests of a sign-in path first clear the stored token, so the token
 * asserted afterwards can only come from that login. Await.first reads the first result each call
 * produces.
 */
package com.quadatia.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.quadatia.Await;
import com.quadatia.SignIn;
import com.quadatia.app.mine.fragment.MineViewModel;
import com.quadatia.entity.Result;
import com.quadatia.entity.UserInfo;
import com.quadatia.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountRepositoryTest {

    @Test
    public void registerStoresTheUserAndItsTokenThenLoginWithThePassword() {
        String phone = SignIn.newPhone();
        UserInfo user = SignIn.register(phone, "abc12345");
        assertEquals(user.getUserToken(), PreferenceUtil.getUserToken());
        // The locally stored user is read back and matched to the registered one by trade account.
        UserInfo stored = Await.first(new MineViewModel().getUserInfoLocal());
        assertEquals(user.getTranAccount(), stored.getTranAccount());

        OpenPanViewModel viewModel = new OpenPanViewModel();
        Result<UserInfo> login = Await.first(viewModel.accountRepository.login(phone, "abc12345"));
        assertTrue(login.getMessage(), login.isSuccess());
        assertEquals(user.getUserId(), login.getValue().getUserId());

        // A wrong password is refused, and the failure message is checked as well as the flag.
        Result<UserInfo> refused = Await.first(viewModel.accountRepository.login(phone, "wrong999"));
        assertFalse(refused.isSuccess());
        assertEquals("密码错误", refused.getMessage());
    }

    @Test
    public void loginByPhoneCodeSignsInAndAWrongCodeIsRefused() {
        String phone = SignIn.newPhone();
        SignIn.register(phone, "abc12345");
        // Clearing the token means the token checked at the end can only have been written by
        // loginByPhone.
        PreferenceUtil.setUserToken("");

        RegisterViewModel viewModel = new RegisterViewModel();
        // A code is requested first so that SignIn.smsCode(phone) has one to return; "000000" is
        // expected not to match it.
        Await.first(viewModel.getPhoneCode(phone));
        assertFalse(Await.first(viewModel.loginByPhone(phone, "000000")).isSuccess());
        Result<UserInfo> ok = Await.first(viewModel.loginByPhone(phone, SignIn.smsCode(phone)));
        assertTrue(ok.getMessage(), ok.isSuccess());
        assertEquals(ok.getValue().getUserToken(), PreferenceUtil.getUserToken());
    }

    @Test
    public void oneKeyLoginSignsInOrRegistersByTheCarrierTokenAndABadTokenIsRefused() {
        String phone = SignIn.newPhone();
        SignIn.register(phone, "abc12345");
        PreferenceUtil.setUserToken("");
        LoginViewModel viewModel = new LoginViewModel();
        // An already registered phone signs in with isNew 0, while an unseen phone is registered
        // and gets isNew 1.
        Result<UserInfo> known = Await.first(viewModel.oneKeyLogin(phone));
        assertEquals(phone, known.getValue().getPhone());
        assertEquals(0, known.getValue().getIsNew());
        assertEquals(known.getValue().getUserToken(), PreferenceUtil.getUserToken());

        Result<UserInfo> fresh = Await.first(viewModel.oneKeyLogin(SignIn.newPhone()));
        assertEquals(1, fresh.getValue().getIsNew());
        assertEquals(fresh.getValue().getUserToken(), PreferenceUtil.getUserToken());

        // A token the backend rejects fails with its message and leaves the stored token as the
        // previous login wrote it.
        Result<UserInfo> refused = Await.first(viewModel.oneKeyLogin("expired"));
        assertFalse(refused.isSuccess());
        assertEquals("一键登录失败，请使用验证码登录", refused.getMessage());
        assertEquals(fresh.getValue().getUserToken(), PreferenceUtil.getUserToken());
    }

    @Test
    public void deviceRegistrationAnswersAToken() {
        Result<String> device = Await.first(new OpenPanViewModel().accountRepository.registeDevice());
        assertTrue(device.isSuccess());
        assertNotNull(device.getValue());
    }
}
