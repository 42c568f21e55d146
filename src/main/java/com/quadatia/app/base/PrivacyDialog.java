/*
 * A privacy notice that cannot be dismissed by cancelling. The only ways out are the agree button,
 * which reports onAgree to the registered listener and then dismisses, and Back, which finishes
 * the hosting activity. The policy text and its tappable links are filled in only when the running
 * package name is com.quadatia.app.
 */
package com.quadatia.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.util.highlighttext.HighlightStringBuilder;
import com.quadatia.util.highlighttext.MyClickableSpan;

public class PrivacyDialog extends BaseDialog {
    /**
     * Optional. The agree button still dismisses the dialog when no listener is set.
     */
    private OnClickListener onClickListener;
    TextView tv_link;
    TextView tvContent;
    TextView tv_agree;

    public PrivacyDialog(Context context) {
        super(context, R.layout.dialog_privacy);
        setWindowParam(0.8f, 0.7f, Gravity.CENTER, 0);
        setCancelable(false);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void initView() {
        tv_agree = findViewById(R.id.tv_agree);
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so the host handles the agreement while the
                // dialog is still showing.
                if (onClickListener != null) {
                    onClickListener.onAgree();
                }
                dismiss();
            }
        });
    }

    @Override
    public void initData() {
        // For any other package name, the layout's text is left as it is and tvContent and tv_link
        // stay null.
        if (TheApplication.instance.getPackageName().equals("com.quadatia.app")){
            tvContent = findViewById(R.id.tv_content);
            tv_link = findViewById(R.id.tv_link);
            // Turns the highlighted parenthesised phrase in the body text into a link that opens
            // the privacy page in H5Activity under the settings privacy title.
            new HighlightStringBuilder(mContext)
                    .setHighlightContent("（隱私條例）", new MyClickableSpan(mContext, R.color.colorPrimary) {
                        @Override
                        public void onClick(View view) {
                            H5Activity.startActivityForHelpCenter(mContext, mContext.getString(R.string.sys_setting_privacy), Constants.PRIVACY);
                        }
                    }).setContent("示範金融-DEMO FINANCE的隱私政策是根據個人資料（隱私條例）保護客戶權益，方便客戶開設和維持外匯和商品差價合約交易賬戶，並提供交易和諮詢顧問服務。示範金融忠誠地為客戶所提供的個人資料保密。除了得到法律批准，示範金融絕不會把任何非公開性的資料給予任何人士。當客戶在示範金融開設或維持一個交易帳戶時，所提供的個人資料只會作公司的內部商業用途，例如評估客戶財務狀況的需要，處理客戶的交易以及其它要求，提供有關產品與服務，提供一般交易上的服務及按監管程式需要確認客戶身分。")
                    .setTextView(tvContent).create();

            // Uses the same builder for the closing sentence. The site address it ends with
            // becomes tappable and opens through a VIEW intent.
            new HighlightStringBuilder(mContext)
                    .setHighlightContent("https://www.broker.example", new MyClickableSpan(mContext, R.color.colorPrimary) {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse("https://www.broker.example");
                            intent.setData(content_url);
                            mContext.startActivity(intent);
                        }
                    }).setContent("示範金融也不會把客戶的姓名和個人資料，銷售或租借與任何人士。如有任何疑問可查閱：https://www.broker.example")
                    .setTextView(tv_link).create();
        }
    }

    /**
     * Back closes the whole host activity rather than just the dialog. mContext is cast to
     * Activity, so the dialog must be built with an Activity.
     */
    @Override
    public void onBackPressed() {
        ((Activity) mContext).finish();
    }

    public interface OnClickListener {
        void onAgree();
    }
}
