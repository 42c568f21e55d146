/*
 * Drives the account settings screen, where each control reads or writes a stored preference,
 * opens another screen or shows a choice dialog. initView shows the stored values for fingerprint
 * login, price-change colours, the kline style and quick trade, and onResume re-reads whether
 * notifications are allowed. onClick sends each tapped id to its branch. Several branches send a
 * logged-out user to LoginActivity first. Enabling fingerprint login needs a hardware and
 * enrolment check, then a verify dialog whose success callback flips the stored flag. onDestroy
 * cancels the fingerprint session and closes the dialog that setup may leave open.
 */
package com.quadatia.app.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.base.Constants;
import com.quadatia.app.base.H5Activity;
import com.quadatia.app.base.HelpCenterActivity;
import com.quadatia.app.databinding.ActivitySettingBinding;
import com.quadatia.app.login.ChangePwdActivity;
import com.quadatia.app.login.LoginActivity;
import com.quadatia.app.mine.dialog.SettingFingerDialog;
import com.quadatia.app.mine.dialog.VerifyFingerDialog;
import com.quadatia.entity.event.RedGreenEvent;
import com.quadatia.manager.AccountManager;
import com.quadatia.util.AppUtil;
import com.quadatia.util.MobclickAgentUtil;
import com.quadatia.util.PreferenceUtil;
import com.quadatia.util.RedGreenColorUtils;
import com.quadatia.util.ToastUtil;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {
    private ActivitySettingBinding binding;

    /**
     * 指纹登录相关
     */
    private FingerprintIdentify mFingerprintIdentify;
    /**
     * Kept as a field so onDestroy can dismiss it if the activity ends while it is still showing.
     */
    private VerifyFingerDialog verifyFingerDialog;

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        binding.setContext(this);
    }

    @Override
    public void initView() {
        // Reads binding, so dataBinding must have run before this method.
        binding.tvVersion.setText("v" + AppUtil.getVersionName(this));
        // The fingerprint switch shows the stored flag; it changes only through a successful
        // verification in onClick.
        binding.ivFingerprint.setSelected(PreferenceUtil.isFingerLogin());
        // True shows sys_setting_show_tip and false shows sys_setting_show_tip_r, the same order
        // as the choice dialog, where index 0 stores true.
        if (RedGreenColorUtils.getIsRedGreen()) {
            binding.tvZhangdie.setText(getString(R.string.sys_setting_show_tip));
        } else {
            binding.tvZhangdie.setText(getString(R.string.sys_setting_show_tip_r));
        }

        // The same pairing as the kline dialog: a stored true shows kxyx, which is item 0 there.
        if (PreferenceUtil.isKongYang()) {
            binding.tvKline.setText(getString(R.string.kxyx));
        } else {
            binding.tvKline.setText(getString(R.string.sxyx));
        }
        if (PreferenceUtil.isQuickTrade()) {
            binding.ivQuickTrade.setSelected(true);
        } else {
            binding.ivQuickTrade.setSelected(false);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 通知是否允许
        boolean isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
        // Re-read on every resume, so a change made in the system settings that iv_push opens
        // shows up when the user returns.
        binding.ivPush.setSelected(isOpened);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_fingerprint) {
            if (!AccountManager.isLogin()) {
                startActivity(LoginActivity.class);
                return;
            }
            // A new instance is made and initialised on each tap, before the checks, because
            // checkIsFingerEnable and the verify dialog both use this field.
            mFingerprintIdentify = new FingerprintIdentify(this);
            mFingerprintIdentify.init();
            // On false, checkIsFingerEnable has already shown the enrolment dialog or the
            // unsupported toast, so the tap just ends.
            if (!checkIsFingerEnable())
                return;
            verifyFingerDialog = new VerifyFingerDialog(this);
            verifyFingerDialog.setmFingerprintCore(mFingerprintIdentify);
            verifyFingerDialog.setOnVerifySuccess(() -> {
                // The new value is the inverse of the stored flag, not of the icon. For example, a
                // stored false becomes true, the switch is selected, and the event is sent with
                // open = "true".
                boolean isFingerprintLogin = !PreferenceUtil.isFingerLogin();
                binding.ivFingerprint.setSelected(isFingerprintLogin);
                // 加入缓存
                PreferenceUtil.setFingerLogin(isFingerprintLogin);

                HashMap<String, String> map = new HashMap<>();
                map.put("open", isFingerprintLogin + "");
                MobclickAgentUtil.onEvent(this, "70001", map);
            });
            verifyFingerDialog.show();
        } else if (id == R.id.ll_gesture) {
            if (!AccountManager.isLogin()) {
                startActivity(LoginActivity.class);
                return;
            }
            // With no stored gesture password the user goes to set one up; otherwise to the
            // gesture options screen.
            if (TextUtils.isEmpty(PreferenceUtil.getGesturePwd())) {
                startActivity(GestureSetActivity.class);
            } else {
                startActivity(GestureOptionActivity.class);
            }
            MobclickAgentUtil.onEvent(this, "70002");
        } else if (id == R.id.ll_change_pwd) {
            if (!AccountManager.isLogin()) {
                startActivity(LoginActivity.class);
                return;
            }
            startActivity(ChangePwdActivity.class);
            MobclickAgentUtil.onEvent(this, "70003");
        } else if (id == R.id.ll_zhangdie) {
            // The order of this array links the tapped index to the flag: which 0 stores true and
            // which 1 stores false.
            final String[] items = {getString(R.string.sys_setting_show_tip), getString(R.string.sys_setting_show_tip_r)};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // 设置列表显示，注意设置了列表显示就不要设置builder.setMessage()了，否则列表不笑生效
            builder.setItems(items, (dialog, which) -> {
                binding.tvZhangdie.setText(items[which]);
                // After the flag is stored, a RedGreenEvent goes out on the default EventBus so
                // subscribers can repaint their price-change colours.
                if (which == 0) {
                    RedGreenColorUtils.setIsRedGreen(true);
                } else {
                    RedGreenColorUtils.setIsRedGreen(false);
                }
                // 通知刷新涨跌颜色
                EventBus.getDefault().post(new RedGreenEvent());
            });
            builder.show();
            MobclickAgentUtil.onEvent(this, "70004");
        } else if (id == R.id.ll_kline) {
            // Item 0 (kxyx) stores setKongYang(true) and item 1 (sxyx) stores false, which matches
            // how initView chooses the label.
            final String[] items2 = {getString(R.string.kxyx), getString(R.string.sxyx)};
            AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
            // 设置列表显示，注意设置了列表显示就不要设置builder.setMessage()了，否则列表不笑生效
            builder2.setItems(items2, (dialog, which) -> {
                binding.tvKline.setText(items2[which]);
                if (which == 0) {
                    PreferenceUtil.setKongYang(true);
                } else {
                    PreferenceUtil.setKongYang(false);
                }
            });
            builder2.show();
            MobclickAgentUtil.onEvent(this, "70005");
        } else if (id == R.id.ll_clear_cache) {
            AppUtil.clearCache(this);
            MobclickAgentUtil.onEvent(this, "70006");
        } else if (id == R.id.ll_score) {
            AppUtil.gotoMarket(this);
            MobclickAgentUtil.onEvent(this, "70007");
        } else if (id == R.id.ll_help_center) {
            startActivity(HelpCenterActivity.class);
            MobclickAgentUtil.onEvent(this, "50006");
        } else if (id == R.id.ll_update) {
            MobclickAgentUtil.onEvent(this, "70009");
        } else if (id == R.id.ll_about) {
            H5Activity.startActivity(this, getString(R.string.about_title), "https://h5.site.example/app/about.html");
            MobclickAgentUtil.onEvent(this, "50007");
        } else if (id == R.id.iv_push) {//通知推送设置
            // No state changes here; the push switch is refreshed by onResume when the user comes
            // back.
            AppUtil.goPushSetting(this);
        } else if (id == R.id.ll_private) {
            H5Activity.startActivityForHelpCenter(this, getString(R.string.sys_setting_privacy), Constants.PRIVACY);
        } else if (id == R.id.ll_change_mt4) {
            if (!AccountManager.isLogin()) {
                startActivity(LoginActivity.class);
                return;
            }
            startActivity(UpdateMt4Activity.class);
        } else if (id == R.id.iv_quick_trade) {
            // Flips the stored quick-trade flag and sets the icon to the new value, so the two
            // stay in step.
            if (PreferenceUtil.isQuickTrade()) {
                PreferenceUtil.setQuickTrade(false);
                binding.ivQuickTrade.setSelected(false);
            } else {
                PreferenceUtil.setQuickTrade(true);
                binding.ivQuickTrade.setSelected(true);
            }
        }
    }

    /**
     * Returns true only if the device has fingerprint hardware and at least one fingerprint is
     * enrolled. No hardware shows a toast; hardware with no enrolment opens SettingFingerDialog.
     * Both of those return false.
     */
    private boolean checkIsFingerEnable() {
        // 判断设备是否支持指纹功能
        if (mFingerprintIdentify.isHardwareEnable()) {
            // 判断是否已经录入指纹
            if (!mFingerprintIdentify.isRegisteredFingerprint()) {
                new SettingFingerDialog(this).show();
                return false;
            }
        } else {
            ToastUtil.show(getString(R.string.sys_setting_unsupport));
            return false;
        }
        return true;
    }

    /*
    ***********************************************************************************
    *
    * 生命周期相关
    *
    * *********************************************************************************
    * */

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each object is handled only if the fingerprint branch of onClick ever created it;
        // otherwise both fields are still null.
        if (mFingerprintIdentify != null) {
            mFingerprintIdentify.cancelIdentify();
            mFingerprintIdentify = null;
        }
        if (verifyFingerDialog != null && verifyFingerDialog.isShowing()) {
            verifyFingerDialog.dismiss();
            verifyFingerDialog = null;
        }
    }
}
