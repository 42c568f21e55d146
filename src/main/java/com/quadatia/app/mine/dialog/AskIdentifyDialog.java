package com.quadatia.app.mine.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseDialog;
import com.quadatia.app.mine.activity.IdentificationActivity;

public class AskIdentifyDialog extends BaseDialog implements View.OnClickListener {

    private TextView tv_content;

    public AskIdentifyDialog(Context context) {
        super(context, R.layout.dialog_ask_identify);
        setWindowParam(0.8f,-2,Gravity.CENTER,0);
    }

    @Override
    public void initView() {
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_identify = findViewById(R.id.tv_indentify);
        tv_content = findViewById(R.id.tv_content);
        tv_cancel.setOnClickListener(this);
        tv_identify.setOnClickListener(this);
    }

    /**
     * tv_content is assigned only in initView, so this must run after the views are bound; a null
     * or empty string leaves the layout's default message in place rather than blanking it.
     */
    public void setContent(String content) {
        if(!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.tv_cancel) {
            dismiss();
        } else if(id == R.id.tv_indentify) {
            getContext().startActivity(new Intent(getContext(), IdentificationActivity.class));
            dismiss();
        }
    }
}
