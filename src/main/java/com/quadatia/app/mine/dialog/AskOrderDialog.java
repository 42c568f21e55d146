package com.quadatia.app.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseDialog;

public class AskOrderDialog extends BaseDialog implements View.OnClickListener {

    TextView tvTips;

    private OnSureListener onSureListener;

    public void setOnSureListener(OnSureListener onSureListener){
        this.onSureListener = onSureListener;
    }

    public AskOrderDialog(Context context) {
        super(context, R.layout.dialog_ask_order);
        setWindowParam(0.8f,-2,Gravity.CENTER,0);
    }

    @Override
    public void initView() {
        tvTips = findViewById(R.id.tv_tips);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_sure = findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    /**
     * tvTips is bound in initView, so call this afterwards; unlike AskIdentifyDialog.setContent,
     * an empty string is written as is.
     */
    public void setTips(String tips) {
        tvTips.setText(tips);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.tv_cancel) {
            dismiss();
        } else if(id == R.id.tv_sure) {
            // The listener is optional; without one the sure button behaves like cancel. It runs
            // before dismiss, so it still sees the dialog open.
            if(onSureListener!=null){
                onSureListener.onSure();
            }
            dismiss();


        }
    }

    public interface OnSureListener{
        void onSure();
    }
}
