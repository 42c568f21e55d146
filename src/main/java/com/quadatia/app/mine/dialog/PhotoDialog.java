package com.quadatia.app.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseDialog;
import com.quadatia.util.CameraUtil;

public class PhotoDialog extends BaseDialog implements View.OnClickListener {


    public PhotoDialog(Context context) {
        super(context, R.layout.dialog_photo);
        setWindowParam(-1.0f,-2,Gravity.BOTTOM,R.style.style_dialog_anim);
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_album).setOnClickListener(this);
        findViewById(R.id.tv_camera).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.tv_album) {
            CameraUtil.openGallery(mContext);
        } else if(id == R.id.tv_camera) {
            CameraUtil.openCamera(mContext);
        } else if(id == R.id.tv_cancel) {

        }
        // Runs for every click, cancel included, so the sheet always closes after any of its three
        // buttons is tapped.
        dismiss();
    }
}
