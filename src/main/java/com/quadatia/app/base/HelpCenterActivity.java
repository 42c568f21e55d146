/*
 * Shows the help center and keeps its account buttons in step with the user's profile. On each
 * resume, getUserInfo fetches the profile through MineViewModel, caches it in mUserInfo, and
 * relabels the identity and bank card buttons from its certification and bank card status. onClick
 * routes taps by view id. Account actions first require a login and a loaded profile, then choose
 * the identification or bank card screen from those same status codes. The image tiles and the
 * service button open fixed web pages. getUserInfo depends on mineViewModel, which initData
 * creates.
 */
package com.quadatia.app.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.databinding.ActivityHelpCenterBinding;
import com.quadatia.app.login.LoginActivity;
import com.quadatia.app.mine.activity.IdentificationActivity;
import com.quadatia.app.mine.activity.UpdateBankCardActivity;
import com.quadatia.app.mine.fragment.MineViewModel;
import com.quadatia.entity.UserInfo;
import com.quadatia.manager.AccountManager;

public class HelpCenterActivity extends BaseActivity {
    private ActivityHelpCenterBinding binding;
    private MineViewModel mineViewModel;
    private UserInfo mUserInfo;

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help_center);
        binding.setContext(this);
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile on every return to this screen, so the button labels follow any
        // status change made while the user was away.
        getUserInfo();
    }

    @Override
    public void initData() {
        mineViewModel = new MineViewModel();

    }

    /**
     * A null mUserInfo means the profile has not arrived yet, so identity and card taps do nothing
     * rather than act on an unknown status.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_identify) {
            if (!AccountManager.isLogin()) {
                startActivity(LoginActivity.class);
                return;
            }
            if (mUserInfo == null) {
                return;
            }
            // Statuses 0 and -1 are the same cases getUserInfo labels as help_auth_go. Any other
            // status leaves the tap with no effect, matching the disabled button.
            if (mUserInfo.getCertStatus() == 0 || mUserInfo.getCertStatus() == -1) {
                startActivity(IdentificationActivity.class);
            }
        } else if (id == R.id.tv_card) {
            if (!AccountManager.isLogin()) {
                startActivity(LoginActivity.class);
                return;
            }
            if (mUserInfo == null) {
                return;
            }
            // Bank card actions need certification first: an uncertified user goes to
            // identification. Status 1 then splits on bank card status, and any status other than
            // 0, -1 or 1 does nothing.
            if (mUserInfo.getCertStatus() == 0 || mUserInfo.getCertStatus() == -1) {
                startActivity(IdentificationActivity.class);
            }
            else if (mUserInfo.getCertStatus() == 1) {
                // Bank card statuses 0 and 3 are the cases labelled help_update_bank_go and lead
                // to IdentificationActivity. Every other bank card status opens
                // UpdateBankCardActivity with argument 1.
                if (mUserInfo.getBankCardStatus() == 0 || mUserInfo.getBankCardStatus() == 3) {
                    startActivity(IdentificationActivity.class);
                } else {
                    UpdateBankCardActivity.startActivity(this, 1);
                }
            }
        } else if (id == R.id.tv_withdraw) {
            if (!AccountManager.isLogin()) {
                startActivity(LoginActivity.class);
                return;
            }
            // Withdrawal needs only a login, not a loaded profile.
            AccountManager.getInstance().toChurujin(this, 1);
        } else if (id == R.id.iv1) {
            // Each of the six image tiles opens a fixed help page with an empty title.
            H5Activity.startActivityForHelpCenter(this, "", "https://h5.app.example/app/kh.html");
        } else if (id == R.id.iv2) {
            H5Activity.startActivityForHelpCenter(this, "", "https://h5.app.example/app/zhlx.html");
        } else if (id == R.id.iv3) {
            H5Activity.startActivityForHelpCenter(this, "", "https://h5.app.example/app/crj.html");
        } else if (id == R.id.iv4) {
            H5Activity.startActivityForHelpCenter(this, "", "https://h5.app.example/app/jy.html");
        } else if (id == R.id.iv5) {
            H5Activity.startActivityForHelpCenter(this, "", "https://h5.app.example/app/fk.html");
        } else if (id == R.id.iv6) {
            H5Activity.startActivityForHelpCenter(this, "", "https://h5.app.example/app/guide.html");
        } else if (id == R.id.tv_service) {
            H5ForServiceActivity.startActivity(this, getString(R.string.service_online), "https://service.example/JVaVY");
        }
    }

    private void getUserInfo() {
        // bindToLifecycle ties the request to this activity's lifecycle, so results arriving after
        // it ends are not delivered. A result whose value is null keeps the previous mUserInfo and
        // labels.
        mineViewModel.getUserInfo().compose(bindToLifecycle()).subscribe(userInfoResult -> {
            if (userInfoResult.getValue() != null) {
                mUserInfo = userInfoResult.getValue();
                // Certified users get a disabled gray button with the help_authed text. Statuses 0
                // and -1 get the enabled blue button.
                if (mUserInfo.getCertStatus() == 0 || mUserInfo.getCertStatus() == -1) {
                    binding.tvIdentify.setText(getString(R.string.help_auth_go));
                    binding.tvIdentify.setEnabled(true);
                    binding.tvIdentify.setBackgroundResource(R.drawable.shape_blue_btn_soild_corner15);
                } else {
                    binding.tvIdentify.setText(getString(R.string.help_authed));
                    binding.tvIdentify.setEnabled(false);
                    binding.tvIdentify.setBackgroundResource(R.drawable.shape_gray_btn_soild_corner15);
                }
                // Only the card label changes here. tvCard stays enabled, and onClick decides what
                // a tap does.
                if (mUserInfo.getBankCardStatus() == 0 || mUserInfo.getBankCardStatus() == 3) {
                    binding.tvCard.setText(getString(R.string.help_update_bank_go));
                }else {
                    binding.tvCard.setText(getString(R.string.help_update_go));
                }
            }
        });
    }
}
