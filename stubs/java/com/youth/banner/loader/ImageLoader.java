/*
 * Stand-in for ImageLoader of the image carousel library com.youth.banner (not served by any
 * registry here): draws one banner image (a resource id, path or URL) into its page's view.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
