/*
 * Shows the info screen on its own, outside the main screen's tabs, by placing a NewsFragment in
 * fl_container; replace swaps out whatever fragment the container already holds, including one
 * restored after recreation.
 */
package com.quadatia.app.home.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.news.fragment.NewsFragment;

public class NewsActivity extends BaseActivity {


    @Override
    public void dataBinding() {
        DataBindingUtil.setContentView(this, R.layout.activity_news);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        setStatusBarTransparent();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new NewsFragment()).commit();
    }

    @Override
    public void initData() {

    }
}
