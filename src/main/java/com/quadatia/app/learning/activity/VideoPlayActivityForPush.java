/*
 * Same player as its parent, but the intent holds only an id under "id". initData asks
 * VideoCenterViewModel for that video and hands a successful result to the inherited play. A
 * failure shows the server's message in a toast and leaves the page without a video.
 */
package com.quadatia.app.learning.activity;

import android.content.Context;
import android.content.Intent;

import com.quadatia.app.learning.fragment.VideoCenterViewModel;
import com.quadatia.util.ToastUtil;

/**
 * The player opened from a push or a message, which carry only the video's id: the video is
 * fetched first.
 */
public class VideoPlayActivityForPush extends VideoPlayActivity {

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, VideoPlayActivityForPush.class);
        // Needed because the caller's context may not be an activity, as when a push is handled.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        new VideoCenterViewModel().getVideo(getIntent().getStringExtra("id"))
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        play(result.getValue());
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                });
    }
}
