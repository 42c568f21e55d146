/*
 * Acts as a hub screen with deposit, withdraw and transaction-history buttons, plus a line showing
 * the user's bank. On every resume it fetches the user info again and shows the bank name and the
 * last four digits of the card. The card row is hidden when the card status is 0 or 3. Deposit and
 * withdraw both go through AccountManager.toChurujin with different arguments, and each logs event
 * 30014 with its own type value.
 */
package com.quadatia.app.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityChooseWithdrawDepositBinding;
import com.quadatia.app.mine.fragment.MineViewModel;
import com.quadatia.app.trade.fragment.MoneyFlowActivity;
import com.quadatia.manager.AccountManager;
import com.quadatia.util.MobclickAgentUtil;

import java.util.HashMap;

public class ChooseDepositWithdrawActivity extends BaseActivity {
    private ActivityChooseWithdrawDepositBinding binding;
    private MineViewModel viewModel;
    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_withdraw_deposit);
        binding.setContext(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        viewModel = new MineViewModel();
    }

    /**
     * Refetching in onResume rather than initData means the bank line is current again when the
     * user returns from a screen opened here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        viewModel.getUserInfo().compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()){
                        binding.tvBank.setText(result.getValue().getBankName());
                        String card = result.getValue().getBankCard();
                        // The bank name has already been set by this point, so for status 0 or 3
                        // only the card row is hidden, and the early return skips the digits.
                        if (result.getValue().getBankCardStatus() == 0 ||
                                result.getValue().getBankCardStatus() == 3){
                            binding.llBankCard.setVisibility(View.GONE);
                            return;
                        }
                        // A card such as "6222021234" (length 10) becomes substring(6,10) =
                        // "1234", shown as "(1234)". If the card is empty or shorter than 4
                        // characters, the row keeps whatever visibility it had before.
                        if (!TextUtils.isEmpty(card) && card.length() >3){
                            binding.llBankCard.setVisibility(View.VISIBLE);
                            card = card.substring(card.length()-4,card.length());
                            binding.tvCard.setText("("+card+")");
                        }
                    }
                });
    }

    public void onClick(View view){
        if (view.getId() == R.id.iv_deposit) {
            // 存入
            AccountManager.getInstance().toChurujin(this,2);
            // The logged type does not follow the toChurujin argument: deposit logs "1" but passes
            // 2, and withdraw logs "2" but passes 1.
            HashMap<String, String> hashMap =new HashMap<>();
            hashMap.put("type","1");
            MobclickAgentUtil.onEvent(this,"30014",hashMap);

        } else if (view.getId() == R.id.iv_withdraw) {
            // 提现
            AccountManager.getInstance().toChurujin(this,1);
            HashMap<String, String> hashMap =new HashMap<>();
            hashMap.put("type","2");
            MobclickAgentUtil.onEvent(this,"30014",hashMap);

        }else if (view.getId() == R.id.tv_trans_history) {
            // 交易流水
            startActivity(MoneyFlowActivity.class);

        }
    }

    /**
     * Starts the activity from any Context with no extras, since all its data is fetched in
     * onResume.
     */
    public static void startActivity(Context context){
        context.startActivity(new Intent(context, ChooseDepositWithdrawActivity.class));
    }

    @Override
    public void before(Bundle bundle) {

    }
}
