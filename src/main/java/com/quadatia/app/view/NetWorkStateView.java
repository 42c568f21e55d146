package com.quadatia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.quadatia.app.R;

/**
 * Offline banner. The screens show it while NetUtils reports no connection and hide it on a
 * NetState event that says the network is back.
 */
public class NetWorkStateView extends AppCompatTextView {

    public NetWorkStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setBackgroundColor(ContextCompat.getColor(context, R.color.gray_f2));
        setTextColor(ContextCompat.getColor(context, R.color.common_red));
        setText("网络连接不可用，请检查网络设置");
    }
}
