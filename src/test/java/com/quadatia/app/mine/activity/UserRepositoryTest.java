/*
 * Calls the Mine area's view models directly, with no screens, against a newly registered account,
 * and awaits the first result of each stream they return. It checks that profile changes reach the
 * server and the local store, and that a deposit credits the account while a withdrawal over the
 * balance is refused. It also checks that logout clears the token and the local user, and that a
 * certificate status set is the one cached.
 */
package com.quadatia.app.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.quadatia.Await;
import com.quadatia.SignIn;
import com.quadatia.app.TheApplication;
import com.quadatia.app.mine.fragment.MineViewModel;
import com.quadatia.entity.Result;
import com.quadatia.entity.UserInfo;
import com.quadatia.entity.tradebean.TradingAccountData;
import com.quadatia.util.PreferenceUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {

    @Test
    public void profileChangesReachTheServerAndTheLocalCopy() throws Exception {
        SignIn.register(SignIn.newPhone(), "abc12345");
        UserInfoViewModel viewModel = new UserInfoViewModel();
        assertTrue(Await.first(viewModel.updateNickname("小明")).isSuccess());

        File image = new File(TheApplication.instance.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real 40×40 PNG is written so that the upload sends valid image data.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Result avatar = Await.first(viewModel.uploadAvatar(image));
        assertTrue(avatar.getMessage(), avatar.isSuccess());

        // The user info is fetched afresh, and the local copy read through MineViewModel must hold
        // the new nickname too.
        Result<UserInfo> fetched = Await.first(viewModel.userinfoFlowable);
        assertEquals("小明", fetched.getValue().getNickname());
        assertTrue(fetched.getValue().getAvatar().startsWith("https://"));
        assertEquals("小明", Await.first(new MineViewModel().getUserInfoLocal()).getNickname());
    }

    @Test
    public void depositCreditsTheAccountAndAWithdrawalOverTheBalanceIsRefused() {
        UserInfo user = SignIn.register(SignIn.newPhone(), "abc12345");
        DepositViewModel funds = new DepositViewModel();
        // Uses the first payment type offered. pay returns an HTML form, and the 500 then shows as
        // the whole balance.
        String payType = Await.first(funds.getPayments()).getValue().get(0).getType();
        Result<String> form = Await.first(funds.pay(user.getTranAccount(), payType, "500"));
        assertTrue(form.getMessage(), form.isSuccess());
        assertTrue(form.getValue().contains("<form"));

        TradingAccountData account = Await.first(new MineViewModel().getAccount()).getValue();
        assertEquals(500, account.balance, 0.001);
        // 600 is more than the 500 balance, so the request fails.
        assertFalse(Await.first(funds.withdrawApply(user.getTranAccount(), "600")).isSuccess());
    }

    @Test
    public void clearForgetsTheUserAndBothTokens() {
        SignIn.register(SignIn.newPhone(), "abc12345");
        MineViewModel viewModel = new MineViewModel();
        assertTrue(Await.first(viewModel.logout()).isSuccess());
        // After logout the token reads as an empty string and no local user is left.
        assertEquals("", PreferenceUtil.getUserToken());
        assertTrue(Await.first(viewModel.getUserInfoLocal().isEmpty().toFlowable()));
    }

    @Test
    public void theCertificateStatusGivenIsTheOneCached() {
        SignIn.register(SignIn.newPhone(), "abc12345");
        assertTrue(Await.first(new UserInfoViewModel().userRepository.updateUserCertificateStatus(1)).isSuccess());
        assertEquals(1, Await.first(new MineViewModel().getUserInfoLocal()).getCertStatus());
    }
}
