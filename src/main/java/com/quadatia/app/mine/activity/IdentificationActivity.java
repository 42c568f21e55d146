/*
 * Hosts a three-step identity verification (ID card upload, email entry, bank card upload) as
 * fragments in one container with a row of step labels. switchFragment hides all fragments, sets
 * every label to colour f6 and then the current one to the primary colour, adds the target on
 * first use and shows it. The starting step comes from the cached user's certification and bank
 * card statuses. Leaving goes through AskContinueDialog, a CloseIdentifyEvent from the event bus
 * resets to the first step, and activity results are forwarded to the two upload fragments.
 */
package com.quadatia.app.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.appsflyer.AppsFlyerLib;
import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityIdentificationBinding;
import com.quadatia.app.mine.dialog.AskContinueDialog;
import com.quadatia.app.mine.fragment.FillIdEmailFragment;
import com.quadatia.app.mine.fragment.UploadBankCardFragment;
import com.quadatia.app.mine.fragment.UploadIdCardFragment;
import com.quadatia.entity.event.CloseIdentifyEvent;
import com.quadatia.util.ActivityManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 身份认证界面
 */
public class IdentificationActivity extends BaseActivity {

    private ActivityIdentificationBinding binding;
    private FragmentManager fm;

    /**
     * Index-matched with fragmentList and textViewList: positions 0, 1 and 2 are the ID card,
     * email and bank card steps, and the same tag is used both to add and to find each fragment.
     */
    private String[] tags = {"UploadIdCardFragment", "FillIdEmailFragment", "UploadBankCardFragment"};//fragment的tag
    //上传身份证,填写email,上传银行卡fragment
    private UploadIdCardFragment uploadIdCardFragment;
    /**
     * Public and never set in this class; nothing here reads or writes them.
     */
    public String realname;//真实姓名
    public String idCard;//身份证号
    public String idCardFrontImg;//身份证正面照
    public String idCardBehindImg;//身份证反面照
    public String email;//邮箱
    private FillIdEmailFragment fillIdEmailFragment;
    private UploadBankCardFragment uploadBankCardFragment;

    private List<Fragment> fragmentList;
    private List<TextView> textViewList;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_identification);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        fm = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the fragments; finding them
        // by tag reuses them so initView does not build a second copy.
        if (savedInstanceState != null) {
            uploadIdCardFragment = (UploadIdCardFragment) fm.findFragmentByTag(tags[0]);
            fillIdEmailFragment = (FillIdEmailFragment) fm.findFragmentByTag(tags[1]);
            uploadBankCardFragment = (UploadBankCardFragment) fm.findFragmentByTag(tags[2]);
        }
    }

    @Override
    public void initView() {
        fragmentList = new ArrayList<>();
        textViewList = new ArrayList<>();
        // Reuses a restored fragment or creates a new one, and stores it back in the field that
        // onActivityResult forwards to.
        fragmentList.add(uploadIdCardFragment = uploadIdCardFragment == null ? new UploadIdCardFragment() : uploadIdCardFragment);
        fragmentList.add(fillIdEmailFragment = fillIdEmailFragment == null ? new FillIdEmailFragment() : fillIdEmailFragment);
        fragmentList.add(uploadBankCardFragment = uploadBankCardFragment == null ? new UploadBankCardFragment() : uploadBankCardFragment);
        textViewList.add(binding.tvIdNumber);
        textViewList.add(binding.tvUpEmail);
        textViewList.add(binding.tvUpBankcard);
        binding.topbar.setOnLeftIvClickListener(this::back);
        EventBusReg();
        if (TheApplication.user != null) {
            // Certification status 0 or -1 opens step 0; otherwise bank card status 0 or 3 opens
            // step 2. Any other combination, or no cached user, shows no step.
            if (TheApplication.user.getCertStatus() == 0 || TheApplication.user.getCertStatus() == -1) {
                switchFragment(0);
            } else if(TheApplication.user.getBankCardStatus() == 0 || TheApplication.user.getBankCardStatus() == 3) {
                switchFragment(2);
            }
        }
    }

    private void back() {
        new AskContinueDialog(this).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUnreg();
    }

    @Override
    public void initData() {
        Map<String, Object> eventValue = new HashMap<>();
        AppsFlyerLib.getInstance().logEvent(this, "cm_start_realname", eventValue);
    }

    public void switchFragment(int position) {
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragmentList) {
            ft.hide(fragment);
        }
        for (TextView textView : textViewList) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.f6));
        }
        textViewList.get(position).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        Fragment to = fragmentList.get(position);
        if (to != null) {
            // Adding only when not yet added keeps a restored or already shown fragment from being
            // added twice.
            if (!to.isAdded())
                ft.add(R.id.fl_container, to, tags[position]);
        }
        ft.show(to);
        // commitAllowingStateLoss lets the switch run even after state has been saved, such as
        // when the event bus triggers it in the background; such a change may be lost on
        // recreation.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityManager.canOpen = false;
        super.onActivityResult(requestCode, resultCode, data);
        // Each upload fragment receives every result unfiltered, so each also sees request codes
        // meant for the other.
        if(uploadIdCardFragment != null)
            uploadIdCardFragment.onActivityResult(requestCode, resultCode, data);
        if(uploadBankCardFragment != null)
            uploadBankCardFragment.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Runs on the main thread because it changes fragments and text colours; IdentifyFailActivity
     * posts this event to send the user back to the first step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(CloseIdentifyEvent e) {
        switchFragment(0);
    }
}
