/*
 * Confirms a completed real-name verification. On load it fetches fresh user info and replaces
 * TheApplication.user with it, so screens reading the cached user see the new status; the button
 * hands over to AccountManager.toChurujin with argument 2 and closes this screen.
 */
package com.quadatia.app.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityIdentifySuccessBinding;
import com.quadatia.app.mine.fragment.MineViewModel;
import com.quadatia.manager.AccountManager;

/**
 * 实名认证成功
 */
public class IdentifySuccessActivity extends BaseActivity {
    @Override
    public void dataBinding() {
        ActivityIdentifySuccessBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_identify_success);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The assignment happens only when the response arrives and only while the screen's
        // lifecycle allows it.
        new MineViewModel().getUserInfo().compose(bindToLifecycle()).subscribe(result -> TheApplication.user = result.getValue());
    }

    public void onClick(View view) {
        AccountManager.getInstance().toChurujin(this, 2);
        finish();
    }
}
