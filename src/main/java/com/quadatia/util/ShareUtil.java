/*
 * Opens the system share chooser with a plain-text message built by chooser: the title as subject,
 * and the description and URL joined by a newline as text. Both entry points start it for a result
 * under REQUEST_SHARE, one from an Activity and one from a Fragment.
 */
package com.quadatia.util;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * 分享网页：系统分享面板，发送标题与“描述+链接”文本。
 * 纯文本分享带不了网络图片，imgUrl 不用。
 */
public class ShareUtil {

    // H5Activity.onRestart 按此请求码判断刚分享过
    public static final int REQUEST_SHARE = 3000;

    private ShareUtil() {
    }

    // onShared 在分享面板打开后执行，可为 null
    public static void shareWeb(Activity activity, String desc, String title, String url, String imgUrl, Runnable onShared) {
        // onShared runs straight after the chooser is launched, not after the user finishes
        // sharing, since startActivityForResult returns immediately.
        activity.startActivityForResult(chooser(desc, title, url), REQUEST_SHARE);
        if (onShared != null) {
            onShared.run();
        }
    }

    public static void shareWebForFragment(Fragment fragment, String desc, String title, String url, String imgUrl) {
        // Started through the fragment so the result arrives at that fragment's onActivityResult.
        fragment.startActivityForResult(chooser(desc, title, url), REQUEST_SHARE);
    }

    private static Intent chooser(String desc, String title, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // A null desc or url is concatenated as the text "null".
        intent.putExtra(Intent.EXTRA_TEXT, desc + "\n" + url);
        return Intent.createChooser(intent, title);
    }
}
