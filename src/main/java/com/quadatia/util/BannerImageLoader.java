/*
 * Banner image loader that stretches each image to fill its ImageView. It loads the given path
 * object with Glide, showing default_banner while loading and after a failed load.
 */
package com.quadatia.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quadatia.app.R;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        //Glide 加载图片简单用法
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.default_banner)
                .error(R.drawable.default_banner);
        // Glide.with(context) ties the request to the lifecycle of that context.
        Glide.with(context).load(path).apply(requestOptions).into(imageView);
    }
}
