/*
 * Result dialog for one of three action types: setType relabels the four title/value rows and the
 * buttons for the chosen type and then fetches an advert image for that type. setData or
 * setDataForPing fill in the values, and the buttons notify OnBtnClickListener. Because the dialog
 * is not cancelable, back-key presses and outside taps do not close it. setType reads views bound
 * in initView and the HomeViewModel made in initData, so both must have run before it is called.
 */
package com.quadatia.app.trade.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.base.BaseDialog;
import com.quadatia.app.base.H5Activity;
import com.quadatia.app.home.fragment.HomeViewModel;
import com.quadatia.entity.Banner;
import com.quadatia.util.GlideUtil;

public class OpResultDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Each Title view is a label, and its matching Result view holds the value passed to setData.
     */
    TextView tvType;
    TextView tvProfit;
    TextView tvTitle1;
    TextView tvTitle1Result;
    TextView tvTitle2;
    TextView tvTitle2Result;
    TextView tvTitle3;
    TextView tvTitle3Result;
    TextView tvTitle4;
    TextView tvTitle4Result;
    TextView tvHold;
    TextView tvContinue;
    ImageView ivAd;
    ImageView ivClose;

    /**
     * Kept so requestAd can pick the advert request code that matches the last setType call.
     */
    private int type;
    private OnBtnClickListener onBtnClickListener;
    private HomeViewModel homeViewModel;
    /**
     * First advert returned by requestAd; it stays null until a successful non-empty response
     * arrives, so a tap on the image does nothing before that.
     */
    private Banner banner;

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public OpResultDialog(Context context) {
        super(context, R.layout.dialog_op_result);
        setWindowParam(0.8f,-2,Gravity.CENTER,0);
        setCancelable(false);
    }

    /**
     * 设置数据类型
     * @param type 0：建仓 1：挂单 2：平仓
     */
    public void setType(int type){

        this.type = type;
        // Any type other than 0 or 1 falls into the last branch, which also clears tvType's
        // compound drawables and shows tvProfit.
        if (type == 0){
            tvType.setText(mContext.getString(R.string.open_success));
            tvTitle1.setText(mContext.getString(R.string.open_time));
            tvTitle2.setText(mContext.getString(R.string.trade_product));
            tvTitle3.setText(mContext.getString(R.string.open_price));
            tvTitle4.setText(mContext.getString(R.string.order_detail_trade_num));
        }else if (type == 1){
            tvType.setText(mContext.getString(R.string.pend_success));
            tvTitle1.setText(mContext.getString(R.string.pend_time));
            tvTitle2.setText(mContext.getString(R.string.trade_product));
            tvTitle3.setText(mContext.getString(R.string.pend_price));
            tvTitle4.setText(mContext.getString(R.string.pend_vol));

            // Only this type relabels the hold and continue buttons; the other types keep the
            // layout's text.
            tvHold.setText(mContext.getString(R.string.pend_check));
            tvContinue.setText(mContext.getString(R.string.pend_continue));
        }else{
            tvType.setText(mContext.getString(R.string.order_detail_close_success));
            tvType.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
            tvProfit.setVisibility(View.VISIBLE);

            tvTitle1.setText(mContext.getString(R.string.close_time));
            tvTitle2.setText(mContext.getString(R.string.trade_product));
            tvTitle3.setText(mContext.getString(R.string.close_price));
            tvTitle4.setText(mContext.getString(R.string.order_detail_trade_num));

        }

        // Each setType call starts a new advert request, so calling it twice can load two images,
        // and whichever response arrives last sets banner.
        requestAd();
    }

    public void setData(String c1,String c2,String c3,String c4){

        tvTitle1Result.setText(c1);
        tvTitle2Result.setText(c2);
        tvTitle3Result.setText(c3);
        tvTitle4Result.setText(c4);

    }

    /**
     * Same as setData plus the profit text, which is visible only after setType took the last
     * branch.
     */
    public void setDataForPing(String c1,String c2,String c3,String c4,String profit){

        tvTitle1Result.setText(c1);
        tvTitle2Result.setText(c2);
        tvTitle3Result.setText(c3);
        tvTitle4Result.setText(c4);
        tvProfit.setText(profit);

    }

    @Override
    public void initView() {
        tvType = findViewById(R.id.tv_type);
        tvProfit = findViewById(R.id.tv_profit);
        tvTitle1 = findViewById(R.id.tv_title1);
        tvTitle1Result = findViewById(R.id.tv_title1_result);
        tvTitle2 = findViewById(R.id.tv_title2);
        tvTitle2Result = findViewById(R.id.tv_title2_result);
        tvTitle3 = findViewById(R.id.tv_title3);
        tvTitle3Result = findViewById(R.id.tv_title3_result);
        tvTitle4 = findViewById(R.id.tv_title4);
        tvTitle4Result = findViewById(R.id.tv_title4_result);
        tvHold = findViewById(R.id.tv_hold);
        tvContinue = findViewById(R.id.tv_continue);
        ivAd = findViewById(R.id.iv_ad);
        ivClose = findViewById(R.id.iv_close);

        tvHold.setOnClickListener(this);
        tvContinue.setOnClickListener(this);
        ivAd.setOnClickListener(this);
        ivClose.setOnClickListener(this);

    }

    @Override
    public void initData() {
        homeViewModel = new HomeViewModel();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.tv_hold:
                if (onBtnClickListener != null) {
                    onBtnClickListener.onHoldClick();
                }
                dismiss();
                break;

            case R.id.tv_continue:
                if (onBtnClickListener != null) {
                    onBtnClickListener.onContinueClick();
                }
                dismiss();
                break;

            // The advert opens a web page with the banner's name and click url but leaves the
            // dialog open.
            case R.id.iv_ad:
                if (banner!=null){
                    H5Activity.startActivity(getContext(),banner.getName(),banner.getClickurl());
                }
                break;

            case R.id.iv_close:
                if (onBtnClickListener != null) {
                    onBtnClickListener.onCloseClick();
                }
                dismiss();
                break;
        }

    }

    private void requestAd() {

        // Picks the request code by type, with every type other than 0 and 1 sharing the last one.
        String type = "";
        if (this.type == 0){
            type = "15";
        }else if (this.type == 1){
            type = "17";
        }else {
            type = "16";
        }

        homeViewModel.getOpResultAd(type).subscribe(result -> {

            if (result.isSuccess()){
                // On failure or an empty list, ivAd keeps its layout visibility and banner keeps
                // its previous value.
                if (result.getValue()!=null && result.getValue().size()>0){

                    ivAd.setVisibility(View.VISIBLE);
                    banner = result.getValue().get(0);
                    GlideUtil.load(TheApplication.instance,ivAd,banner.getImgurl(),
                            0);
                }
            }
        });

    }

    public interface OnBtnClickListener{
        void onHoldClick();
        void onContinueClick();
        void onCloseClick();
    }
}
