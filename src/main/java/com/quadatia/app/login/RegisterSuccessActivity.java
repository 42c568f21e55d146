/*
 * Shown after a new account is registered, and offers two next steps: a deposit flow through
 * AccountManager, or identity verification. Both steps finish this screen, so going back does not
 * return to it. initView gives the top bar a white background and underlines the verification
 * link.
 */
package com.quadatia.app.login;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityRegisterSuccessBinding;
import com.quadatia.app.mine.activity.IdentificationActivity;
import com.quadatia.manager.AccountManager;

public class RegisterSuccessActivity extends BaseActivity {

    private ActivityRegisterSuccessBinding binding;

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_success);
        binding.setContext(this);
    }

    @Override
    public void initView() {
        binding.topbar.setBgColor(ContextCompat.getColor(this, R.color.white));
        // Underline is added to the paint flags already set.
        binding.tvAuth.getPaint().setFlags(binding.tvAuth.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void initData() {

    }

    /**
     * Only the two ids below react. Any other view sent to this handler does nothing.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_deposit) {
            AccountManager.getInstance().toChurujin(this, 2);
            finish();
        } else if (id == R.id.tv_auth) {
            startActivity(IdentificationActivity.class);
            finish();
        }
    }
}
