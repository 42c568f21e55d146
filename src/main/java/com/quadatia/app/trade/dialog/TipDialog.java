/*
 * A centred dialog showing a title and a text set by setTitle and setContent, closed by its single
 * button. Both setters write into views that initView looks up, so they work only once initView
 * has run.
 */
package com.quadatia.app.trade.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseDialog;

/**
 * A title, an explanation and one button that closes it.
 */
public class TipDialog extends BaseDialog {

    private TextView tvTitle;
    private TextView tvContent;

    public TipDialog(Context context) {
        super(context, R.layout.dialog_tip);
        setWindowParam(0.8f, -2, Gravity.CENTER, 0);
    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        // The one button only dismisses the dialog.
        findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData() {

    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }
}
