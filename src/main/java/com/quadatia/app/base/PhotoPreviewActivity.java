/*
 * Shows a zoomable preview of the image URL passed in the url extra, and can save that image into
 * a Profit folder under the app's external cache. downLoad shows a progress indicator, fetches the
 * bytes through UploadBankCardViewModel and passes the one requested response body to
 * writeResponseBodyToDisk. That method streams the body into a timestamp-named PNG and asks the
 * media scanner to index it. On success, an I/O failure or a stream error, the progress is closed
 * and a toast is shown.
 */
package com.quadatia.app.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.databinding.ActivityPhotoPreviewBinding;
import com.quadatia.app.mine.fragment.UploadBankCardViewModel;
import com.quadatia.util.GlideUtil;
import com.quadatia.util.ToastUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class PhotoPreviewActivity extends BaseActivity {
    private ActivityPhotoPreviewBinding binding;
    private String url;
    private UploadBankCardViewModel viewModel;

    @Override
    public void before(Bundle savedInstanceState) {
        // Read before the layout exists. A missing extra leaves url null, which downLoad treats as
        // nothing to save.
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_preview);
        binding.setContext(this);
    }

    @Override
    public void initView() {
        binding.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        binding.photoView.enable();
        GlideUtil.load(this, binding.photoView, url, 0);
    }

    @Override
    public void initData() {
        viewModel = new UploadBankCardViewModel();

    }

    private void downLoad() {
        // Returns before the progress is shown, so nothing is left open.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        progressUtil.showProgress(getString(R.string.saving));
        viewModel.downloadImg(url).compose(bindToLifecycle()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Requests exactly one item, because this subscriber handles a single response
                // body.
                s.request(1);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                writeResponseBodyToDisk(PhotoPreviewActivity.this, responseBody);
            }

            @Override
            public void onError(Throwable t) {
                ToastUtil.show(getString(R.string.source_error));
                progressUtil.closeProgress();
            }

            // Progress is already closed in writeResponseBodyToDisk or onError, so completion has
            // nothing to do.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Callers pass the URL here, and it travels as the url extra that before reads back.
     */
    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 将下载的数据保存到外部缓存目录。
     * @param context  当前的Android应用程序上下文。
     * @param response  HTTP 响应正文
     */
    public void writeResponseBodyToDisk(Context context, ResponseBody response) {
        // A null body only shows the error toast.
        if (response == null) {
            ToastUtil.show(getString(R.string.source_error));
            return;
        }
        try {
            InputStream inputStream = response.byteStream();
            // Creates the folder if it is absent. mkdir makes only this last directory level.
            File parentFile = new File(context.getExternalCacheDir(), "/Profit/");
            if (!parentFile.exists()) {
                parentFile.mkdir();
            }
            // A millisecond timestamp keeps successive saves from overwriting each other; a save
            // at millisecond 1234 becomes 1234.png. The .png extension is used whatever format the
            // server sent.
            String fileName = System.currentTimeMillis() + ".png";
            File pictureFile = new File(parentFile.getPath() + File.separator + fileName);
            FileOutputStream fos = new FileOutputStream(pictureFile);
            BufferedInputStream bis = new BufferedInputStream(inputStream);
            // Copies in 1024-byte chunks until read returns -1 at end of stream. Only len bytes of
            // each chunk are written, so a final read of 300 bytes writes 300, not 1024.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            fos.close();

            bis.close();
            inputStream.close();

            // 通知媒体扫描器扫描保存的图片
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + pictureFile.getAbsolutePath())));
            ToastUtil.show(getString(R.string.save_success));
            progressUtil.closeProgress();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show(getString(R.string.save_fail));
            progressUtil.closeProgress();
        }
    }
}
