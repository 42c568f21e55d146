/*
 * Loads images from a URL into an ImageView with Glide, either plain with one placeholder resource
 * or cropped to a circle for avatars.
 */
package com.quadatia.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 网络图片加载
 */
public class GlideUtil {

    private GlideUtil() {
    }

    // placeholder 为加载中与失败时显示的图，0 为不显示
    public static void load(Context context, ImageView imageView, String url, int placeholder) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        // Glide.with(context) ties the request to that context's lifecycle, and into replaces any
        // earlier request on the same view.
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    // 头像，裁成圆形
    public static void loadAvatar(Context context, ImageView imageView, String url) {
        // No placeholder or error image is set here.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
