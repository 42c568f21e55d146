/*
 * Shows one video. The caller packs a Video into the intent, initData reads it back, and play
 * fills the title bar, the description text and the VideoView before starting playback. onPause
 * pauses the player and onDestroy stops it, so playback does not outlive the screen. play is
 * protected so a subclass can supply the Video another way.
 */
package com.quadatia.app.learning.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;

import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityVideoPlayBinding;
import com.quadatia.entity.Video;

/**
 * Plays one video with Android's VideoView and shows its title.
 */
public class VideoPlayActivity extends BaseActivity {

    protected ActivityVideoPlayBinding binding;

    /**
     * The Video travels as a Serializable extra under "video", the same key initData reads back.
     */
    public static void startActivity(Context context, Video video) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("video", video);
        context.startActivity(intent);
    }

    @Override
    public void before(Bundle savedInstanceState) {
    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_play);
    }

    @Override
    public void initView() {
        // Gives the player on-screen play, pause and seek controls.
        binding.videoView.setMediaController(new MediaController(this));
    }

    @Override
    public void initData() {
        play((Video) getIntent().getSerializableExtra("video"));
    }

    protected void play(Video video) {
        // A missing extra leaves an empty page instead of a crash.
        if (video == null) {
            return;
        }
        binding.topbar.setTitle(video.getTitle());
        binding.tvTitle.setText(video.getDescription());
        binding.videoView.setVideoURI(Uri.parse(video.getVideourl()));
        binding.videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.videoView.pause();
    }

    @Override
    protected void onDestroy() {
        binding.videoView.stopPlayback();
        super.onDestroy();
    }
}
