/*
 * Shows a Banner's image in a centred dialog. The close view dismisses it. A tap on the image
 * first opens H5Activity with the banner's name and click URL, if setAd was called, and then
 * dismisses.
 */
package com.quadatia.app.home.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseDialog;
import com.quadatia.app.base.H5Activity;
import com.quadatia.entity.Banner;
import com.quadatia.util.GlideUtil;

/**
 * Floating ad on the home screen. Tapping the picture opens its page and closes the ad.
 */
public class AdDialog extends BaseDialog {

    private ImageView ivAd;
    private Banner banner;

    public AdDialog(Context context) {
        super(context, R.layout.dialog_ad);
        setWindowParam(0.8f, -2, Gravity.CENTER, 0);
    }

    @Override
    public void initView() {
        ivAd = findViewById(R.id.iv_ad);
        ivAd.setOnClickListener(v -> {
            // If setAd was never called, a tap only dismisses.
            if (banner != null) {
                H5Activity.startActivity(getContext(), banner.getName(), banner.getClickurl());
            }
            dismiss();
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData() {

    }

    /**
     * ivAd is assigned in initView, so that must have run before this. A null banner throws at
     * getImgurl.
     */
    public void setAd(Banner banner) {
        this.banner = banner;
        GlideUtil.load(mContext, ivAd, banner.getImgurl(), 0);
    }
}
