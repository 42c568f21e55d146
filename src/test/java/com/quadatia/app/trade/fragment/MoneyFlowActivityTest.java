/*
 * Checks the money-flow screen from a withdrawal to the deposit filter. A trader signs up with
 * 1000 deposited, withdraws 100 through the same view-model and repository calls the
 * identification and bank-card screens make, then opens the screen through its own starter. The
 * test waits for the single withdrawal row and cancels it from that row. It checks the failed
 * status, the toast and the hidden cancel button. Finally the filter popup switches the list to
 * deposits, where the 1000 deposit appears.
 */
package com.quadatia.app.trade.fragment;

import static com.quadatia.app.trade.Trader.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.Await;
import com.quadatia.app.R;
import com.quadatia.app.mine.activity.DepositViewModel;
import com.quadatia.app.mine.fragment.UploadBankCardViewModel;
import com.quadatia.app.mine.fragment.UploadIdCardViewModel;
import com.quadatia.app.trade.Trader;
import com.quadatia.dagger.module.DaoModule_ProvideAppDatabaseFactory;
import com.quadatia.dagger.module.HttpModule_ProvideOkHttpClientFactory;
import com.quadatia.dagger.module.UserModule_ProvideHttpServiceFactory;
import com.quadatia.datasource.UserRepository_Factory;
import com.quadatia.entity.Result;
import com.quadatia.entity.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoneyFlowActivityTest {

    /**
     * Fails the test with the server's message if the upload did not succeed. Otherwise it returns
     * the id from the upload result, which the identification and card-binding calls take in place
     * of the picture.
     */
    private static String upload(Result<com.quadatia.entity.UploadResult> result) {
        assertTrue(result.getMessage(), result.isSuccess());
        return result.getValue().getId();
    }

    /** Real name and bank card, as the identification screens leave them, then a withdrawal. */
    private static void withdraw(UserInfo user, String amount) throws Exception {
        // One blank 40x40 PNG in the app's cache directory is written once. It is then uploaded
        // three times, as the front and back of the ID card and as the bank card.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UploadIdCardViewModel idCard = new UploadIdCardViewModel();
        // Each call is awaited to its first result before the next starts, because the ids it
        // returns are arguments to the later calls.
        String front = upload(Await.first(idCard.uploadIdCardFront(image)));
        String back = upload(Await.first(idCard.uploadIdCardBehind(image)));
        // Identification goes through a UserRepository built by hand from the generated module
        // factories: an HTTP service over a fresh OkHttp client, plus the app database. It is sent
        // the name, the ID number, both upload ids and an empty last argument.
        assertTrue(Await.first(UserRepository_Factory.newInstance(
                UserModule_ProvideHttpServiceFactory.provideHttpService(HttpModule_ProvideOkHttpClientFactory.provideOkHttpClient()),
                DaoModule_ProvideAppDatabaseFactory.provideAppDatabase()).identify("王小明", "A123456789", front, back, "")).isSuccess());
        UploadBankCardViewModel bank = new UploadBankCardViewModel();
        String card = upload(Await.first(bank.uploadBankCard(image)));
        assertTrue(Await.first(bank.updateBankCard("6222001234567890", card, "台湾银行", "004", "信义支行")).isSuccess());
        // The withdrawal is applied to the trader's trading account only after identification and
        // card binding have both reported success.
        assertTrue(Await.first(new DepositViewModel().withdrawApply(user.getTranAccount(), amount)).isSuccess());
    }

    @Test
    public void withdrawalsAreListedAndCancelledAndTheFilterShowsDeposits() throws Exception {
        UserInfo user = Trader.signUpWithDeposit("1000");
        withdraw(user, "100");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The screen is started through its static starter with "Withdraw", so the intent carries
        // whatever the starter adds. That intent is read back from the caller's shadow to build
        // the real activity.
        MoneyFlowActivity.startActivity(caller, "Withdraw");
        MoneyFlowActivity activity = Robolectric.buildActivity(MoneyFlowActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);

        // The list fills asynchronously, so rows are read only once exactly one type cell is
        // present.
        Await.until(() -> rows(rv, R.id.tv_type).size() == 1);
        assertEquals(Arrays.asList("出金"), rows(rv, R.id.tv_type));
        assertEquals(Arrays.asList("已申请"), rows(rv, R.id.tv_status));
        // Cancelling is asynchronous too. The wait ends when the only status shown becomes the
        // failed label, and the toast and the cancel button's visibility are checked after that.
        rv.getChildAt(0).findViewById(R.id.tv_cancel).performClick();
        Await.until(() -> rows(rv, R.id.tv_status).equals(Arrays.asList("失败")));
        assertEquals("出金已取消，资金已退回交易账户", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.tv_cancel).getVisibility());

        // The right-hand title button opens the filter popup, taken as the application's latest
        // popup window. Picking the deposit entry and confirming reloads the list with the deposit
        // alone, formatted with grouping and two decimals.
        activity.findViewById(R.id.tv_right).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.rl_rujin).performClick();
        pop.findViewById(R.id.tv_sure).performClick();
        Await.until(() -> rows(rv, R.id.tv_type).equals(Arrays.asList("入金")));
        assertEquals(Arrays.asList("1,000.00"), rows(rv, R.id.tv_dollar));
    }
}
