/*
 * Guides a signed-out user. The layout is bound with this activity as its context so its clicks
 * reach onClick. Sign-in opens LoginActivity and account opening opens OpenPanActivity, and either
 * one finishes this guide, so pressing back does not return to it. Any other view id does nothing.
 */
package com.quadatia.app.trade.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityTradeGuideBinding;
import com.quadatia.app.login.LoginActivity;
import com.quadatia.app.login.OpenPanActivity;

/**
 * What the Trade tab shows a signed-out user: the steps to trade, and the way to sign in or open an
 * account.
 */
public class TradeGuideActivity extends BaseActivity {

    private ActivityTradeGuideBinding binding;

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trade_guide);
        binding.setContext(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                startActivity(LoginActivity.class);
                finish();
                break;
            case R.id.tv_open:
                startActivity(OpenPanActivity.class);
                finish();
                break;
        }
    }
}
