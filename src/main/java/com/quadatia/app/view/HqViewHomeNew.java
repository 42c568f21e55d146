package com.quadatia.app.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quadatia.app.R;
import com.quadatia.entity.Duokong;
import com.quadatia.util.RedGreenColorUtils;

/**
 * The home quote tile with the long/short split of traders under it, hidden for products without
 * one.
 */
public class HqViewHomeNew extends HqViewHome {

    private final View llDuokong;
    private final TextView tvLong;
    private final TextView tvShort;
    private final ProgressBar pbDuokong;

    public HqViewHomeNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_duokong, this, true);
        llDuokong = findViewById(R.id.ll_duokong);
        tvLong = findViewById(R.id.tv_long);
        tvShort = findViewById(R.id.tv_short);
        pbDuokong = findViewById(R.id.pb_duokong);
    }

    public void setDuokong(Duokong.PairBean pair) {
        if (pair == null) {
            llDuokong.setVisibility(GONE);
            return;
        }
        llDuokong.setVisibility(VISIBLE);
        int longColor = ContextCompat.getColor(getContext(), RedGreenColorUtils.RED);
        int shortColor = ContextCompat.getColor(getContext(), RedGreenColorUtils.GREEN);
        tvLong.setText(pair.getLongPercent() + "%");
        tvLong.setTextColor(longColor);
        tvShort.setText(pair.getShortPercent() + "%");
        tvShort.setTextColor(shortColor);
        pbDuokong.setProgress(pair.getLongPercent());
        pbDuokong.setProgressTintList(ColorStateList.valueOf(longColor));
        pbDuokong.setProgressBackgroundTintList(ColorStateList.valueOf(shortColor));
    }
}
