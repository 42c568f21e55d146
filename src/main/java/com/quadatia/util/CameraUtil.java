/*
 * Starts the ImagePicker library's camera-only or gallery-only flow, with cropping, from the given
 * context, which is cast to Activity and so must be one. Before each launch it records a path
 * under the external cache directory, named with the current time in milliseconds.
 */
package com.quadatia.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.github.dhaval2404.imagepicker.ImagePicker;

import java.io.File;

public class CameraUtil {

    public static final int REQUEST_CAMERA = 100;

    public static final int REQUEST_GALLERY = 101;

    public static final int REQUEST_CROP = 102;

    /**
     * Overwritten by each open call, so it holds only the path from the latest launch.
     */
    public static String mImagePath;
    public static Uri photoOutputUri;

    public static void openCamera(Context context) {
        mImagePath = new File(context.getExternalCacheDir(), System.currentTimeMillis() + "").getAbsolutePath();
        ImagePicker.with((Activity) context)
                .cameraOnly()//相机
                .crop()//裁剪
                .start();
    }

    public static void openGallery(Context context) {
        mImagePath = new File(context.getExternalCacheDir(), System.currentTimeMillis() + "").getAbsolutePath();
        ImagePicker.with((Activity) context)
                .galleryOnly()//图库
                .crop()
                .start();
    }


}
