/*
 * Shows a one-time screen after login that lets the user open SettingActivity from either of two
 * settings buttons, or skip. The static startActivity shows the screen only when the account is
 * not yet in the latest-login record, then records it, so later calls for the same account do
 * nothing. Each button logs its own analytics event id and then finishes the screen. Because the
 * back key is swallowed, the buttons are the only way out.
 */
package com.quadatia.app.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityAccountSaftyBinding;
import com.quadatia.util.MobclickAgentUtil;
import com.quadatia.util.PreferenceUtil;

public class AccountSaftyActivity  extends BaseActivity{
    @Override
    public void dataBinding() {
        ActivityAccountSaftyBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_account_safty);
        dataBinding.setContext(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
    }


    /**
     * Both settings branches finish this screen after starting SettingActivity, so going back from
     * settings does not return here.
     */
    public void onClick(View v) {
        if(v.getId()==R.id.tv_set_gesture){
            MobclickAgentUtil.onEvent(this,"60012");
            startActivity(SettingActivity.class);
            finish();
        }else if(v.getId()==R.id.tv_set_finger){
            MobclickAgentUtil.onEvent(this,"60013");
            startActivity(SettingActivity.class);
            finish();
        }else if(v.getId()==R.id.tv_skip){
            MobclickAgentUtil.onEvent(this,"60014");
            finish();
        }
    }

    public static void startActivity(String account, Context context){
        // The account is recorded only after the screen is started, so a second call with the same
        // account skips the screen entirely.
        if(!PreferenceUtil.getLatestLoginAccount().contains(account)){
            context.startActivity(new Intent(context,AccountSaftyActivity.class));
            PreferenceUtil.addLoginedAccount(account);
        }
    }

    @Override
    public void before(Bundle bundle) {

    }

    /**
     * Left empty on purpose so back presses are ignored; without it the screen could be closed
     * without logging any of the three events.
     */
    @Override
    public void onBackPressed() {

    }
}
