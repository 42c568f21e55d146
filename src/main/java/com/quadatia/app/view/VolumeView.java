/*
 * Lets the user choose an order volume with an edit field, plus and minus steps and four preset
 * chips, and shows the margin that volume needs. The volume field is the working value: taps,
 * presets and keyboard close each update it, then updateEt writes it to the field, recomputes the
 * margin through QuotationManager for the current code and price, and notifies the listener. The
 * account group from the local user info sets the step size and the chip labels. getVolume reads
 * the field text rather than the field, so callers get what is on screen.
 */
package com.quadatia.app.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadatia.app.R;
import com.quadatia.app.mine.fragment.MineViewModel;
import com.quadatia.entity.UserInfo;
import com.quadatia.manager.QuotationManager;
import com.quadatia.util.Arith;
import com.quadatia.util.FloatUtils;
import com.quadatia.util.SoftKeyboardStateWatcher;

import java.util.ArrayList;
import java.util.List;

public class VolumeView extends LinearLayout implements View.OnClickListener {
    TextView tvMinus, tvPlus, tvVolume001, tvVolume01, tvVolume05, tvVolume1;
    EditText etVolume;
    TextView tvUseablePromiseMoney;
    TextView tvUsedPromiseMoneyTip,tvUsedPromiseMoney;
    /**
     * Chips in on-screen order; the index passed to changeVolumeTextView follows this order, 0 for
     * tv_volume_001 up to 3 for tv_volume_1.
     */
    private List<TextView> volumeTvList = new ArrayList<>();

    /**
     * volume is the value shown, and volumeBase is the amount one plus or minus tap adds or
     * removes.
     */
    private double volume = 0.01f;
    private double volumeBase = 0.01f;
    /**
     * price and code feed the margin calculation; code is null until setCode, and updateEt skips
     * the margin text while it is empty.
     */
    private float price;
    private String code;

    public void setOnVolumeChangeListener(OnVolumeChangeListener onVolumeChangeListener) {
        this.onVolumeChangeListener = onVolumeChangeListener;
    }

    private OnVolumeChangeListener onVolumeChangeListener;

    public VolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_volume, this, true);
        tvMinus = findViewById(R.id.tv_minus);
        etVolume = findViewById(R.id.et_volume);
        tvPlus = findViewById(R.id.tv_plus);
        tvUsedPromiseMoneyTip = findViewById(R.id.tv_used_promise_money_tip);
        tvUsedPromiseMoney = findViewById(R.id.tv_used_promise_money);
        tvUseablePromiseMoney = findViewById(R.id.tv_useable_promise_money);
        tvVolume001 = findViewById(R.id.tv_volume_001);
        tvVolume01 = findViewById(R.id.tv_volume_01);
        tvVolume05 = findViewById(R.id.tv_volume_05);
        tvVolume1 = findViewById(R.id.tv_volume_1);
        tvMinus.setOnClickListener(this);
        tvPlus.setOnClickListener(this);
        tvVolume001.setOnClickListener(this);
        tvVolume01.setOnClickListener(this);
        tvVolume05.setOnClickListener(this);
        tvVolume1.setOnClickListener(this);
        volumeTvList.add(tvVolume001);
        volumeTvList.add(tvVolume01);
        volumeTvList.add(tvVolume05);
        volumeTvList.add(tvVolume1);
        // Highlights the first chip and writes the default volume into the field before the
        // account group is known.
        changeVolumeTextView(0);
        judgeAccountLevel();
    }

    public void judgeAccountLevel() {
        // CM-VIP steps by 1, labels the chips 1 to 10 and starts at 2 on the second chip; CM-STD
        // steps by 0.1 and starts at 0.5 on the first chip; any other non-empty group steps by
        // 0.01 and starts at 0.05. A null user or an empty group leaves the defaults in place.
        new MineViewModel().getUserInfoLocal().subscribe((UserInfo userInfo) -> {
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getAccountGroup())) {
                if (userInfo.getAccountGroup().equals("CM-VIP")) {
                    volume = 2d;
                    volumeBase = 1d;
                    tvVolume001.setText("1手");
                    tvVolume01.setText("2手");
                    tvVolume05.setText("5手");
                    tvVolume1.setText("10手");
                    changeVolumeTextView(1);
                } else if (userInfo.getAccountGroup().equals("CM-STD")) {
                    volume = 0.5d;
                    volumeBase = 0.1f;
                    tvVolume001.setText("0.5手");
                    tvVolume01.setText("1手");
                    tvVolume05.setText("5手");
                    tvVolume1.setText("10手");
                    changeVolumeTextView(0);
                } else {
                    volume = 0.05f;
                    volumeBase = 0.01f;
                    tvVolume001.setText("0.05手");
                    tvVolume01.setText("0.1手");
                    tvVolume05.setText("0.5手");
                    tvVolume1.setText("1手");
                    changeVolumeTextView(0);
                }
            }
        });
    }

    /**
     * Uses the same group mapping as judgeAccountLevel but keeps the current volume; only the
     * step, the labels and the highlighted chip change, and changeVolumeTextView rewrites the
     * field with the unchanged volume.
     */
    public void reloadAccountLevel(){
        new MineViewModel().getUserInfoLocal().subscribe((UserInfo userInfo) -> {
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getAccountGroup())) {
                if (userInfo.getAccountGroup().equals("CM-VIP")) {
                    volumeBase = 1d;
                    tvVolume001.setText("1手");
                    tvVolume01.setText("2手");
                    tvVolume05.setText("5手");
                    tvVolume1.setText("10手");
                    changeVolumeTextView(1);
                } else if (userInfo.getAccountGroup().equals("CM-STD")) {
                    volumeBase = 0.1f;
                    tvVolume001.setText("0.5手");
                    tvVolume01.setText("1手");
                    tvVolume05.setText("5手");
                    tvVolume1.setText("10手");
                    changeVolumeTextView(0);
                } else {
                    volumeBase = 0.01f;
                    tvVolume001.setText("0.05手");
                    tvVolume01.setText("0.1手");
                    tvVolume05.setText("0.5手");
                    tvVolume1.setText("1手");
                    changeVolumeTextView(0);
                }
            }
        });
    }

    public void setCode(String code) {
        this.code = code;
        // For BTCUSD and ETHUSD the margin needs a price, so both margin views stay hidden here
        // until setPrice supplies one.
        if (code.equals("BTCUSD") || code.equals("ETHUSD")) {
            tvUsedPromiseMoneyTip.setVisibility(GONE);
            tvUsedPromiseMoney.setVisibility(GONE);
        } else {
            tvUsedPromiseMoneyTip.setVisibility(VISIBLE);
            tvUsedPromiseMoney.setVisibility(VISIBLE);
            tvUsedPromiseMoney.setText(QuotationManager.calculateUsedPromiseMoney(code, volume));
        }
    }

    /**
     * Makes the margin views visible and uses the price-based calculator whatever the code is.
     */
    public void setPrice(float price) {
        this.price = price;
        tvUsedPromiseMoneyTip.setVisibility(VISIBLE);
        tvUsedPromiseMoney.setVisibility(VISIBLE);
        tvUsedPromiseMoney.setText(QuotationManager.calculateUsedPromiseMoneyForBtc(code, volume, price));
    }

    public void setUseablePromiseMoney(String money) {
        this.tvUseablePromiseMoney.setText(money);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Steps from the field text rather than from volume, so a typed value is the start point.
        // For example, text 0.05 with a step of 0.1 falls below zero and is clamped to 0, and text
        // that does not parse also gives 0.
        if (id == R.id.tv_minus) {
            try {
                volume = Arith.sub(Double.parseDouble(etVolume.getText().toString()), volumeBase);
                if (volume < 0) {
                    volume = 0;
                }
            } catch (Exception e) {
                volume = 0;
            }
            updateEt();
        } else if (id == R.id.tv_plus) {
            // Adds one step and caps the result at 10; text that does not parse jumps straight to
            // the cap.
            try {
                volume = Arith.add(Double.parseDouble(etVolume.getText().toString()), volumeBase);
                if (volume > 10) {
                    volume = 10;
                }
            } catch (Exception e) {
                volume = 10;
            }
            updateEt();
        } else if (id == R.id.tv_volume_001) {
            // Chip labels carry the 手 suffix, which is stripped before parsing, so "0.5手" gives
            // 0.5.
            volume = Double.parseDouble(tvVolume001.getText().toString().replace("手", ""));
            changeVolumeTextView(0);
        } else if (id == R.id.tv_volume_01) {
            volume = Double.parseDouble(tvVolume01.getText().toString().replace("手", ""));
            changeVolumeTextView(1);
        } else if (id == R.id.tv_volume_05) {
            volume = Double.parseDouble(tvVolume05.getText().toString().replace("手", ""));
            changeVolumeTextView(2);
        } else if (id == R.id.tv_volume_1) {
            volume = Double.parseDouble(tvVolume1.getText().toString().replace("手", ""));
            changeVolumeTextView(3);
        }
    }

    /**
     * Clamps the typed text into 0..10 and falls back to 0.01 when it does not parse; it only sets
     * the field and leaves the redraw to the caller.
     */
    private void getCurrentVolume() {
        try {
            volume = Double.parseDouble(etVolume.getText().toString());
            if (volume < 0) {
                volume = 0;
            }
            if (volume > 10) {
                volume = 10;
            }
        } catch (Exception e) {
            volume = 0.01f;
        }
    }

    /**
     * Clears every chip before selecting one, so exactly one stays highlighted; index must be in
     * 0..3.
     */
    private void changeVolumeTextView(int index) {
        for (TextView tv : volumeTvList) {
            tv.setSelected(false);
        }
        volumeTvList.get(index).setSelected(true);
        updateEt();
    }

    private void updateEt() {
        etVolume.setText(FloatUtils.format(volume));
        // Moves the cursor to the end so typing continues after the reformatted number.
        etVolume.setSelection(etVolume.length());
        // Picks the calculator by code here, while setPrice always uses the price-based one.
        if (!TextUtils.isEmpty(code)){
            if (code.equals("BTCUSD") || code.equals("ETHUSD")){
                tvUsedPromiseMoney.setText(QuotationManager.calculateUsedPromiseMoneyForBtc(code,volume,price));
            }else {
                tvUsedPromiseMoney.setText(QuotationManager.calculateUsedPromiseMoney(code,volume));
            }
        }
        if (onVolumeChangeListener != null) {
            onVolumeChangeListener.onVolumeChange();
        }
    }

    /**
     * Returns 0.01 when the field does not parse, and does not clamp to the 0..10 range used
     * elsewhere.
     */
    public double getVolume() {
        try {
            double volume = Double.parseDouble(etVolume.getText().toString());
            return volume;
        } catch (Exception e) {
            return 0.01;
        }
    }


    /**
     * The watcher listens on the given root, or on this view when null; when the keyboard closes,
     * the typed text is clamped and redrawn, which is when manual entry takes effect.
     */
    public void setRootView(View rootView) {
        if (rootView == null) {
            rootView = this;
        }
        SoftKeyboardStateWatcher softKeyboardStateWatcher = new SoftKeyboardStateWatcher(rootView, getContext());
        softKeyboardStateWatcher.addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeight) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                getCurrentVolume();
                updateEt();
            }
        });
    }

    public interface OnVolumeChangeListener {
        void onVolumeChange();
    }
}
