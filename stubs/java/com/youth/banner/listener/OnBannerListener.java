/*
 * Stand-in for OnBannerListener of the image carousel library com.youth.banner (not served by any
 * registry here): told the position of the banner page tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void onBannerClick(int position);
}
