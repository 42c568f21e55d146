/*
 * Shows a first-run guide. initData feeds four splash drawables into an auto-playing banner and
 * stops auto-play once the last page is reached, and onClick handles the guide's buttons by
 * leaving for the main screen, optionally opening registration on top.
 */
package com.quadatia.app.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.quadatia.app.R;
import com.quadatia.app.databinding.ActivityGuideBinding;
import com.quadatia.app.home.activity.MainActivity;
import com.quadatia.app.login.RegisterActivity;
import com.quadatia.util.BannerImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    private ActivityGuideBinding binding;
    /**
     * Array order is the display order, and indexes 0 to 3 are copied into the banner list in
     * initData.
     */
    private int[] imgs = {R.drawable.bg_splash1, R.drawable.bg_splash2, R.drawable.bg_splash3, R.drawable.bg_splash4};

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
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
        List<Integer> bgList = new ArrayList<Integer>();
        bgList.add(imgs[0]);
        bgList.add(imgs[1]);
        bgList.add(imgs[2]);
        bgList.add(imgs[3]);

        binding.banner.setImageLoader(new BannerImageLoader());
        // Pages advance every 2500 ms until the listener below stops auto-play.
        binding.banner.setDelayTime(2500);
        binding.banner.setImages(bgList);
        binding.banner.start();
        binding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //当滚动到最后一页时
                if (position == bgList.size() - 1) {
                    // Reaching the last index (3 for four images) halts auto-play, so the guide
                    // rests on the final page instead of looping back to the first.
                    binding.banner.stopAutoPlay();
                    binding.banner.isAutoPlay(false);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Each branch finishes the guide, so Back does not return to it.
            case R.id.tv_expericence: {
                MainActivity.startMainActivity(this);
                finish();
                break;
            }
            case R.id.tv_reg:
            case R.id.tv_reg1: {
                // MainActivity is started first so that RegisterActivity lands on top of it, and
                // Back from registration returns to the main screen.
                MainActivity.startMainActivity(this);
                startActivity(RegisterActivity.class);
                finish();
                break;
            }
        }

    }


}
