package com.quadatia.app.mine.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseDialog;
import com.quadatia.util.highlighttext.HighlightStringBuilder;
import com.quadatia.util.highlighttext.MyClickableSpan;

public class ServerErrorDialog extends BaseDialog {


    TextView tv_web;
    TextView tv_dismiss;

    public ServerErrorDialog(Context context) {
        super(context, R.layout.dialog_server_error);
        setWindowParam(0.8f,-2,Gravity.CENTER,0);
    }

    @Override
    public void initView() {
        tv_web = findViewById(R.id.tv_web);
        tv_dismiss = findViewById(R.id.tv_dismiss);

        new HighlightStringBuilder(getContext())
                .setTextView(tv_web)
                .setContent(mContext.getString(R.string.net_business))
                .setHighlightContent(mContext.getString(R.string.web_version), new MyClickableSpan(getContext(), R.color.colorPrimary) {
                    @Override
                    public void onClick(View widget) {
                        // ACTION_VIEW with an https Uri is resolved by the system to an app that
                        // can show web pages, such as a browser.
                        Uri uri = Uri.parse("https://m.exchange-web.example");
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        ServerErrorDialog.this.getContext().startActivity(it);
                        ServerErrorDialog.this.dismiss();
                    }
                })
                .create();

        tv_dismiss.setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData() {

    }
}
