/*
 * Bottom-anchored trade dialog for one symbol and direction: setData stores code and cmd, sets the
 * price shown on the buy button from the quote and loads the category's slippage. The buy button
 * passes code, price, cmd, the VolumeView volume and the slippage to OnTradeListener. The price
 * field is shared between setCurrentPrice, which can be called again to refresh it, and onClick.
 */
package com.quadatia.app.trade.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseDialog;
import com.quadatia.app.view.VolumeView;
import com.quadatia.entity.CategoryInfo;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.manager.QuotationManager;
import com.quadatia.util.DecimalUtils;
import com.quadatia.util.RedGreenColorUtils;

public class QuickTradeDialog extends BaseDialog implements View.OnClickListener {

    VolumeView volumeView;
    TextView tvBuy;
    TextView tv_cancel;

    private String code;
    private int cmd;
    /**
     * Deviation sent with each order; it is 2 unless the category supplies a parsable slippage
     * string, and a failed parse keeps whatever value is current.
     */
    private double slippage = 2;
    private OnTradeListener onTradeListener;

    public QuickTradeDialog(Context context) {
        super(context, R.layout.dialog_quick_trade);
        setWindowParam(-1,-2,Gravity.BOTTOM,R.style.style_dialog_anim);
    }

    public void setOnTradeListener(OnTradeListener onTradeListener) {
        this.onTradeListener = onTradeListener;
    }

    @Override
    public void initView() {

        volumeView = findViewById(R.id.volume_view);
        tvBuy = findViewById(R.id.tv_buy);
        tv_cancel = findViewById(R.id.tv_cancel);

        tvBuy.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

    }

    public void setRootView(View rootView){
        if (volumeView != null) {
            volumeView.setRootView(rootView);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_buy:
                if (onTradeListener != null) {
                    // Take-profit and stop-loss go out as 0, and the dialog stays open after the
                    // listener call.
                    onTradeListener.open(code,price,cmd,(float) volumeView.getVolume(),0,0, (float)slippage);
                }
                break;

        }
    }

    public void setData(String code,int cmd, QuotationInfo info){
        // cmd must be set before setCurrentPrice, which picks the quote side from it.
        this.cmd = cmd;
        this.code = code;
        volumeView.setCode(code);
       setCurrentPrice(info);

        // Any exception here, including one from a null category or an unparsable number, is
        // swallowed, and slippage keeps its value.
        try {
            if (!TextUtils.isEmpty(QuotationManager.getCategoryByCode(code).slippage)) {
                slippage = Double.parseDouble(QuotationManager.getCategoryByCode(code).slippage);
            }
        }catch (Exception e){
            ;
        }

    }

    /**
     * Last price set by setCurrentPrice; it starts at 0 and is not changed when the category
     * lookup fails.
     */
    private float price;
    public void setCurrentPrice(QuotationInfo info){

        CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(info.code);

        if (categoryInfo == null) {
            return;
        }

        int decimalCount = Integer.parseInt(categoryInfo.decimalCount);

        if (info!=null){


            // cmd 0 takes the sell quote and any other cmd takes the buy quote, parsed as a float
            // before formatting to the category's decimal count.
            if (cmd == 0){
                price = Float.parseFloat(info.sell);
                tvBuy.setText(mContext.getString(R.string.buy_up) + "    " +
                        DecimalUtils.format(decimalCount,String.valueOf(price)));
                tvBuy.setBackgroundResource(RedGreenColorUtils.RED_BG);
            }else{
                price = Float.parseFloat(info.buy);
                tvBuy.setText(mContext.getString(R.string.buy_down) + "    " +
                        DecimalUtils.format(decimalCount,String.valueOf(price)));
                tvBuy.setBackgroundResource(RedGreenColorUtils.GREEN_BG);
            }


            // Only these two symbols pass the price on to VolumeView.
            if (info.code.equals("BTCUSD") || info.code.equals("ETHUSD")) {
                volumeView.setPrice(price);
            }
        }
    }

    public void setUseablePromiseMoney(String promise){
        volumeView.setUseablePromiseMoney(promise);
    }

    public interface OnTradeListener{
        void open(String code,float price, int cmd,
                         float volume,float tp, float sl, float deviation);
    }

}
