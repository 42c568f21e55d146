/*
 * Second screen of the email change: it only inflates its layout and gives the binding this
 * activity as context, while the remaining lifecycle hooks are empty, so nothing is read or
 * loaded.
 */
package com.quadatia.app.mine.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityEmailStep2Binding;

/**
 * 更换邮箱第二步
 */
public class EmailStep2Activity extends BaseActivity {

    @Override
    public void dataBinding() {
        ActivityEmailStep2Binding binding = DataBindingUtil.setContentView(this, R.layout.activity_email_step2);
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

    }
}
