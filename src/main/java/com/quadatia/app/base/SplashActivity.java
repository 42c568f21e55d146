/*
 * A launch screen that stays up for at least 800 ms from onCreate, waits for privacy consent, then
 * routes the user and finishes. Once consent is stored, either already or through the
 * PrivacyDialog agree callback, it calls initSDK. On a first start it adds seven currency pairs
 * through SelfSpUtil.addSelf, then calls delayStartActivity. startActivity opens the guide on a
 * first start of this package. Otherwise it opens MainActivity with any launch extras, adds a
 * fingerprint or gesture unlock screen for a logged-in user, and clears the first-start flag.
 */
package com.quadatia.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.databinding.ActivitySplashBinding;
import com.quadatia.app.home.activity.MainActivity;
import com.quadatia.app.mine.activity.FingerLoginActivity;
import com.quadatia.app.mine.activity.GestureLoginActivity;
import com.quadatia.dagger.DaggerViewModelComponent;
import com.quadatia.datasource.HomeRepository;
import com.quadatia.manager.AccountManager;
import com.quadatia.util.PreferenceUtil;
import com.quadatia.util.SelfSpUtil;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity {
    /**
     * The minimum time the splash stays visible, measured from mLaunchTime.
     */
    private static long DELAY_TIME = 800L;
    @Inject
    HomeRepository mHomeRepository;
    private long mLaunchTime;
    private Bundle extras;
    private ActivitySplashBinding binding;

    @Override
    public void before(Bundle savedInstanceState) {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Kept so startActivity can pass them on to MainActivity.
            extras = getIntent().getExtras();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fills mHomeRepository through the generated component before the base onCreate runs.
        DaggerViewModelComponent.create().inject(this);
        super.onCreate(savedInstanceState);
        mLaunchTime = System.currentTimeMillis();
    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
    }

    @Override
    public void initView() {
        // Without stored consent, everything after consent waits for the dialog's onAgree.
        if (!PreferenceUtil.isAgree()) {
            PrivacyDialog  dialog = new PrivacyDialog(this);
            dialog.show();
            dialog.setOnClickListener(new PrivacyDialog.OnClickListener() {
                @Override
                public void onAgree() {
                    PreferenceUtil.setAgree(true);
                    TheApplication.instance.initSDK();
                    // isFirstStart is still true here. It is cleared only at the end of
                    // startActivity, so the same flag also selects the guide screen.
                    if (PreferenceUtil.isFirstStart()) {
                        addSelf();
                    }
                    delayStartActivity();
                }
            });
        } else {
            TheApplication.instance.initSDK();
            if (PreferenceUtil.isFirstStart()) {
                addSelf();
            }
            delayStartActivity();
        }

    }

    @Override
    public void initData() {

    }

    private void addSelf() {
        SelfSpUtil.addSelf("EURUSD");
        SelfSpUtil.addSelf("USDJPY");
        SelfSpUtil.addSelf("GBPUSD");
        SelfSpUtil.addSelf("USDCHF");
        SelfSpUtil.addSelf("AUDUSD");
        SelfSpUtil.addSelf("NZDUSD");
        SelfSpUtil.addSelf("USDCAD");
    }


    private void delayStartActivity() {
        // If 300 ms have passed since mLaunchTime, the launch is posted 500 ms later. At 800 ms or
        // more it happens at once.
        long offset = System.currentTimeMillis() - mLaunchTime;
        if (offset >= DELAY_TIME) {
            startActivity();
        } else {
            new Handler().postDelayed(() -> startActivity(), DELAY_TIME - offset);
        }
    }

    private void startActivity() {
        // A logged-out user loses the fingerprint and gesture unlock flags, so a later login
        // starts with both off.
        if (!AccountManager.isLogin()) {
            PreferenceUtil.setFingerLogin(false);
            PreferenceUtil.setGestureLogin(false);
        }
        //判断引导页是否显示
        if (PreferenceUtil.isFirstStart() && getPackageName().equals("com.quadatia.app")) {
            startActivity(GuideActivity.class);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            if (extras != null) {
                intent.putExtras(extras);
            }
            startActivity(intent);
            if (AccountManager.isLogin()) {
                // Fingerprint takes precedence when both are enabled, and the first two branches
                // open the same screen. The unlock screen is started after MainActivity.
                if (PreferenceUtil.isFingerLogin() && PreferenceUtil.isGestureLogin()) {
                    startActivity(FingerLoginActivity.class);
                } else if (PreferenceUtil.isFingerLogin()) {
                    startActivity(FingerLoginActivity.class);
                } else if (PreferenceUtil.isGestureLogin()) {
                    startActivity(GestureLoginActivity.class);
                }
            }
        }
        // Cleared after routing on both branches, so the guide and the pair seeding happen only
        // once.
        if (PreferenceUtil.isFirstStart()) {
            PreferenceUtil.setIsNotFirstStart();
        }
        finish();
    }
}
