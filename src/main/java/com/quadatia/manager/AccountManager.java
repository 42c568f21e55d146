/*
 * Lazily created singleton that asks Dagger to fill its three repositories when it is constructed,
 * then offers fire-and-forget calls built on them. Device registration and the pair map fetch run
 * on the RxJava io scheduler and write their results into PreferenceUtil or a static field of
 * TheApplication. Login state is read straight from the stored user token. toChurujin reads the
 * local user info and picks the deposit screen, the chooser screen, or a withdrawal path gated by
 * certification and bank card status.
 */
package com.quadatia.manager;

import android.content.Context;
import android.text.TextUtils;

import com.quadatia.app.TheApplication;
import com.quadatia.app.mine.activity.ChooseDepositWithdrawActivity;
import com.quadatia.app.mine.activity.DepositActivity;
import com.quadatia.app.mine.activity.WithdrawActivity;
import com.quadatia.app.mine.dialog.AskIdentifyDialog;
import com.quadatia.dagger.DaggerViewModelComponent;
import com.quadatia.datasource.AccountRepository;
import com.quadatia.datasource.HomeRepository;
import com.quadatia.datasource.UserRepository;
import com.quadatia.util.PreferenceUtil;
import com.quadatia.util.ToastUtil;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AccountManager {
    private static final String TAG = "AccountManager";
    private static AccountManager sInstance;

    @Inject
    AccountRepository accountRepository;
    @Inject
    UserRepository userRepository;
    @Inject
    HomeRepository homeRepository;

    private AccountManager() {
        // Injection happens here, so the repository fields are set before any caller reaches them
        // through getInstance.
        DaggerViewModelComponent.create().inject(this);
    }

    public static AccountManager getInstance() {
        // The first call creates the instance and later calls return that same object.
        if (sInstance == null) {
            sInstance = new AccountManager();
        }
        return sInstance;
    }


    public void registeDevice() {
        // Registers only when no device token is stored yet, so repeat calls after success do
        // nothing.
        if (TextUtils.isEmpty(PreferenceUtil.getDeviceToken())) {
            accountRepository.registeDevice()
                    .retry()
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                        if (result.isSuccess()) {
                            // The token is stored reversed, for example "abc" is saved as "cba".
                            PreferenceUtil.setDeviceToken(new StringBuffer(result.getValue()).reverse().toString());
                        }
                    });
        }
    }

    public void getDuokong() {
        homeRepository.getDuokong()
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    // The map is replaced only when the result succeeded and both the value and
                    // its data are non-null; otherwise the previous map stays in place.
                    if (result.isSuccess() && result.getValue() != null && result.getValue().getData() != null) {
                        TheApplication.duoKongBeanMap = result.getValue().getData().getPairs();
                    }
                });
    }

    public void logout() {
        // subscribe is what starts the clear; its outcome is not used.
        userRepository.clear().subscribe();
    }

    public static boolean isLogin() {
        // A null or empty stored token counts as logged out.
        return !TextUtils.isEmpty(PreferenceUtil.getUserToken());
    }

    public void toChurujin(Context mContext, int view) {

        userRepository.getUserInfoLocal().subscribe(userInfo -> {
            // When there is no local user info, nothing opens and no message is shown.
            if (userInfo != null) {
                // view 2 opens deposit and view 0 opens the chooser; any other value goes to the
                // withdrawal checks.
                if (view == 2) {
                    DepositActivity.startActivity(mContext);
                } else if (view == 0) {
                    ChooseDepositWithdrawActivity.startActivity(mContext);
                } else {
                    AskIdentifyDialog dialog = new AskIdentifyDialog(mContext);
                    // Certification is checked before the bank card. A certStatus of 2 shows the
                    // toast even if the card is missing; certStatus 1 with bankCardStatus 1
                    // reaches WithdrawActivity.
                    if (userInfo.getCertStatus() == 2) {
                        ToastUtil.show("资料审核中，审核后才可进行出金操作");
                    } else if (userInfo.getCertStatus() == 0 || userInfo.getCertStatus() == -1) {
                        dialog.show();
                    } else if (userInfo.getBankCardStatus() == 0 || userInfo.getBankCardStatus() == 3) {
                        dialog.show();
                    }else {
                        WithdrawActivity.startActivity(mContext);
                    }
                }
            }
        });
    }
}
