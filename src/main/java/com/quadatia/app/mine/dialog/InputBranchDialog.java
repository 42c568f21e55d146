package com.quadatia.app.mine.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseDialog;
import com.quadatia.util.ToastUtil;

public class InputBranchDialog extends BaseDialog implements View.OnClickListener {

    EditText etBranch;

    EditText etBranchAddress;

    TextView tvCancel;

    TextView tvSure;

    public void setOnSureClick(OnSureClick onSureClick) {
        this.onSureClick = onSureClick;
    }

    private OnSureClick onSureClick;

    public InputBranchDialog(Context context) {
        super(context, R.layout.dialog_input_branch);
        setWindowParam(0.8f, -2, Gravity.CENTER, 0);
    }

    @Override
    public void initView() {
        etBranch = findViewById(R.id.et_branch);
        etBranchAddress = findViewById(R.id.et_branch_address);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);

        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_sure) {
            // Fields are checked in order and the first empty one shows its own toast and returns,
            // leaving the dialog open for correction; whitespace-only input such as "  " trims to
            // empty and counts as missing.
            if(TextUtils.isEmpty(etBranch.getText().toString().trim())) {
                ToastUtil.show(mContext.getString(R.string.input_branch));
                return;
            }

            if(TextUtils.isEmpty(etBranchAddress.getText().toString().trim())) {
                ToastUtil.show(mContext.getString(R.string.input_branch_address));
                return;
            }

            // The values are trimmed again for the callback, so " Main St " arrives as "Main St";
            // with no callback set, a valid entry just closes the dialog.
            if(onSureClick!=null) {
                onSureClick.onSure(etBranch.getText().toString().trim(),etBranchAddress.getText().toString().trim());
            }
            dismiss();
        }
    }

    @Override
    public void initData() {

    }

    public interface OnSureClick{
        void onSure(String branch,String address);
    }
}
