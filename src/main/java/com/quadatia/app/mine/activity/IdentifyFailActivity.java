/*
 * Shows the failure message passed in the "message" extra. Both the top bar back arrow and the
 * button post a CloseIdentifyEvent before closing, which makes a registered IdentificationActivity
 * return to its first step; the static startActivity builds the intent with that extra.
 */
package com.quadatia.app.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityIdentifyFailBinding;
import com.quadatia.entity.event.CloseIdentifyEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 认证失败界面
 */
public class IdentifyFailActivity extends BaseActivity {

    private ActivityIdentifyFailBinding binding;
    private String message;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_identify_fail);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // Null when opened without the extra, in which case setText receives null.
        message = getIntent().getStringExtra("message");
    }

    @Override
    public void initView() {
        binding.topbar.setOnLeftIvClickListener(() ->{
            EventBus.getDefault().post(new CloseIdentifyEvent());
            finish();
        });
        binding.tvMessage.setText(message);
    }

    @Override
    public void initData() {

    }

    public void onClick(View view) {
        EventBus.getDefault().post(new CloseIdentifyEvent());
        finish();
    }

    public static void startActivity(Context context, String message) {
        Intent intent = new Intent(context, IdentifyFailActivity.class);
        intent.putExtra("message", message);
        context.startActivity(intent);
    }
}
