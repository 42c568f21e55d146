/*
 * Shows the activity_wechat_qrcode layout and nothing more: it loads no data, sets no listeners,
 * and leaves the other BaseActivity hooks empty.
 */
package com.quadatia.app.mine.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;

public class WechatActivity extends BaseActivity {
    @Override
    public void dataBinding() {
        DataBindingUtil.setContentView(this, R.layout.activity_wechat_qrcode);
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
