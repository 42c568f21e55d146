/*
 * Withdrawal form. initData fires three independent requests: user info from getUserInfoLocal
 * fills the account, name and bank labels; the trading account gives credit and the withdrawable
 * balance; the withdraw config gives minimum and maximum amounts. A text watcher checks each edit
 * against the config and balance and shows llWarn on failure, and submit refuses while that
 * warning is visible. Submission may first show one tip dialog, then applies; the success dialog
 * can cancel the created withdrawal by its id or move on to the money flow screen. Destroying the
 * activity posts a DepositEvent.
 */
package com.quadatia.app.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.base.H5Activity;
import com.quadatia.app.base.H5ForServiceActivity;
import com.quadatia.app.databinding.ActivityWithdrawNativeBinding;
import com.quadatia.app.mine.dialog.WithdrawFailDialog;
import com.quadatia.app.mine.dialog.WithdrawSuccessDialog;
import com.quadatia.app.mine.fragment.MineViewModel;
import com.quadatia.app.trade.dialog.TipDialog;
import com.quadatia.app.trade.fragment.MoneyFlowActivity;
import com.quadatia.entity.UserInfo;
import com.quadatia.entity.WithdrawConfig;
import com.quadatia.entity.event.DepositEvent;
import com.quadatia.entity.tradebean.TradingAccountData;
import com.quadatia.util.Arith;
import com.quadatia.util.FloatUtils;
import com.quadatia.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class WithdrawActivity extends BaseActivity {


    private ActivityWithdrawNativeBinding binding;
    private DepositViewModel depositViewModel;
    private MineViewModel mineViewModel;
    private UserInfo mUserInfo;
    private WithdrawSuccessDialog withdrawSuccessDialog;
    private WithdrawFailDialog withdrawFailDialog;
    /**
     * Id returned by a successful apply; the success dialog's cancel does nothing while it is
     * empty.
     */
    private String withdrawId;
    /**
     * Withdrawable amount from getAccountAsset; 0 until that call succeeds, so meanwhile any
     * in-range amount above 0 gets the re-input warning.
     */
    private double balance;
    /**
     * Last amount parsed by the watcher; submit sends this value, not the raw text.
     */
    private float amount;
    private WithdrawConfig withdrawConfig;
    /**
     * True means the next submit may show a tip instead of applying; every edit sets it back to
     * true.
     */
    private boolean isShowTips = true;
    /**
     * Account credit, stored before the balance math; above 0 it adds the withdraw_t2 text to the
     * tip.
     */
    private double credit;
    private TipDialog tipDialog;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_native);
        binding.setContext(this);
    }

    @Override
    public void initView() {
        // The top bar's right icon opens the online service page in H5ForServiceActivity.
        binding.topbar.setOnRightIvClickListener(() -> {
            H5ForServiceActivity.startActivity(this, getString(R.string.service_online), "https://support.broker.example/chat");
        });

        binding.etMoneyUsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Until the config arrives, edits are not validated and amount is not updated;
                // its arrival runs this again for the typed text. Submit returns early meanwhile.
                if (withdrawConfig == null) return;
                // Each edit re-arms the one-time tip, so a changed amount is warned about again.
                isShowTips = true;
                try {
                    amount = Float.parseFloat(binding.etMoneyUsd.getText().toString());
                    // Example with min 10, max 5000, balance 870: 5 and 6000 show the range, 900
                    // shows withdraw_reinput, 20 hides the warning.
                    if (amount < withdrawConfig.getOutMinimum() || amount > withdrawConfig.getOutMaximum()) {
                        binding.llWarn.setVisibility(View.VISIBLE);
                        binding.tvWarn.setText(getString(R.string.withdraw_lowest_money) + withdrawConfig.getOutMinimum() + "（USD）" + getString(R.string.withdraw_highest_money) + withdrawConfig.getOutMaximum() + "（USD）");
                    } else if (amount > balance) {
                        binding.llWarn.setVisibility(View.VISIBLE);
                        binding.tvWarn.setText(getString(R.string.withdraw_reinput));
                    } else {
                        binding.llWarn.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    binding.llWarn.setVisibility(View.VISIBLE);
                    binding.tvWarn.setText(getString(R.string.deposit_type_available_money));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the clear icon's space, so the layout does not
                // shift as text appears.
                if (TextUtils.isEmpty(binding.etMoneyUsd.getText().toString())) {
                    binding.ivDel.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivDel.setVisibility(View.VISIBLE);
                }
            }
        });

        withdrawSuccessDialog = new WithdrawSuccessDialog(this);
        withdrawSuccessDialog.setOnClickListener(new WithdrawSuccessDialog.OnClickListener() {

            @Override
            public void onCancel() {
                if (TextUtils.isEmpty(withdrawId)) return;
                withdrawCancel();
            }

            @Override
            public void onSure() {
                // Closes this screen before opening MoneyFlowActivity with "Withdraw".
                finish();
                MoneyFlowActivity.startActivity(WithdrawActivity.this, "Withdraw");
            }
        });

        withdrawFailDialog = new WithdrawFailDialog(this);
        tipDialog = new TipDialog(this);
        tipDialog.setTitle(getString(R.string.warn));
    }

    @Override
    public void initData() {
        mineViewModel = new MineViewModel();
        depositViewModel = new DepositViewModel();
        // The three requests run independently and may finish in any order; submit waits on user
        // info and config, and the watcher on config.
        getUserInfo();
        getAccountAsset();
        getWithdrawConfig();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_balance_question) {
            TipDialog dialog = new TipDialog(this);
            dialog.setTitle(getString(R.string.withdraw_available2));
            dialog.setContent(getString(R.string.withdraw_available_tip));
            dialog.show();
        } else if (id == R.id.tv_sure) {
            // Returns quietly until user info and config have loaded and some text is present.
            if (mUserInfo == null || withdrawConfig == null || TextUtils.isEmpty(binding.etMoneyUsd.getText().toString()))
                return;
            // A visible warning from the watcher blocks submission.
            if (binding.llWarn.getVisibility() == View.VISIBLE) return;

            // Example: a first tap with amount 30 and credit 0 shows only withdraw_t1; with credit
            // 5 it adds withdraw_t2; a second tap applies. Amount 100 with credit 0 applies at
            // once.
            if (isShowTips) {
                if (amount < 50) {
                    if (credit > 0) {
                        tipDialog.setContent(getString(R.string.withdraw_t1) + getString(R.string.withdraw_t2));
                    } else {
                        tipDialog.setContent(getString(R.string.withdraw_t1));
                    }
                    tipDialog.show();
                    isShowTips = false;
                } else {
                    if (credit > 0) {
                        tipDialog.setContent(getString(R.string.withdraw_t2));
                        tipDialog.show();
                        isShowTips = false;
                    } else {
                        withdrawApply();
                    }
                }
            } else {
                withdrawApply();
            }
        } else if (id == R.id.tv_cjguide) {
            H5Activity.startActivity(this, getString(R.string.cjzn), "https://h5.broker.example/app/cjlc.html");
        } else if (id == R.id.tv_bank) {
            startActivity(UserinfoActivity.class);
        } else if (id == R.id.iv_del) {
            binding.etMoneyUsd.setText("");
        }
    }

    private void getUserInfo() {
        mineViewModel.getUserInfoLocal()
                .compose(bindToLifecycle())
                .subscribe(userInfo -> {
                    if (userInfo != null) {
                        mUserInfo = userInfo;
                        binding.tvAccount.setText(mUserInfo.getTranAccount());
                        binding.tvName.setText(mUserInfo.getRealName());
                        // Needs at least four characters: "6222001234" shows the bank name
                        // followed by "（1234）"; shorter cards leave the label unchanged.
                        if (!TextUtils.isEmpty(userInfo.getBankCard()) && userInfo.getBankCard().length() > 3)
                            binding.tvBank.setText(mUserInfo.getBankName() + "（" + mUserInfo.getBankCard().substring(mUserInfo.getBankCard().length() - 4) + "）");
                    }

                });
    }


    private void getAccountAsset() {
        progressUtil.showProgress();
        mineViewModel.getAccount()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // Closed before parsing so the progress ends even when the value is unusable.
                    progressUtil.closeProgress();
                    // Any exception, such as a null value, is swallowed and leaves balance, its
                    // label and possibly credit at their previous values.
                    try {
                        TradingAccountData value = result.getValue();
                        credit = value.credit;
                        // Worked example: fL=10, balance=1000, credit=200, margin=100. Then
                        // 10+1000+200-100 = 1110. Subtracting credit gives 910, and subtracting
                        // 100 × 0.4f ≈ 40 gives about 870.
                        double v = Arith.sub(Arith.add(Arith.add(value.fL, value.balance), value.credit), value.margin) - value.credit - value.margin * 0.4f;
                        binding.tvBalance.setText(FloatUtils.formatWithComma(v));
                        balance = v;
                    } catch (Exception ignored) {
                    }
                });
    }

    private void getWithdrawConfig() {
        depositViewModel
                .getWithdrawConfig()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        withdrawConfig = result.getValue();
                        // An amount typed before the config arrived goes through the watcher now.
                        if (binding.etMoneyUsd.length() > 0) {
                            binding.etMoneyUsd.setText(binding.etMoneyUsd.getText());
                            // setText moves the cursor to the start, so it is put back at the end.
                            binding.etMoneyUsd.setSelection(binding.etMoneyUsd.length());
                        }
                    }
                });
    }

    private void withdrawApply() {

        progressUtil.showProgress();
        // The amount goes out as String.valueOf of the float, so 100.5 is sent as "100.5" and 100
        // as "100.0".
        depositViewModel.withdrawApply(mUserInfo.getTranAccount(), String.valueOf(amount))
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // Kept so the success dialog's cancel can revoke this withdrawal.
                        withdrawId = result.getValue();
                        withdrawSuccessDialog.show();
                    } else {
                        withdrawFailDialog.setTip(result.getMessage());
                        withdrawFailDialog.show();
                    }
                    progressUtil.closeProgress();
                });

    }

    private void withdrawCancel() {
        progressUtil.showProgress();
        depositViewModel.withdrawCancel(withdrawId)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // On success the value is the text shown to the user and the dialog is
                        // dismissed; on failure it stays open.
                        ToastUtil.show(result.getValue());
                        withdrawSuccessDialog.dismiss();
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                    progressUtil.closeProgress();
                });
    }

    private String transBankcard(String bankcard) {
        if (TextUtils.isEmpty(bankcard)) return "";
        try {
            bankcard = bankcard.substring(0, 3) + "******" + bankcard.substring(bankcard.length() - 3);
        } catch (Exception e) {

        }
        return bankcard;
    }

    private String transName(String name) {
        if (TextUtils.isEmpty(name)) return "";
        try {
            StringBuilder firstName = new StringBuilder();
            for (int i = 0; i < name.length() - 1; i++) {
                firstName.append("*");
            }
            name = firstName.toString() + name.substring(name.length() - 1);
        } catch (Exception e) {

        }
        return name;
    }

    public static void startActivity(Context context) {
        // Plain launch with no extras; the screen loads everything itself in initData.
        context.startActivity(new Intent(context, WithdrawActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Posted on every destroy, whether or not a withdrawal was made.
        EventBus.getDefault().post(new DepositEvent());
        super.onDestroy();
    }

    @Override
    public void before(Bundle bundle) {

    }
}
