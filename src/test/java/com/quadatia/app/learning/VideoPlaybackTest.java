package com.quadatia.app.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.Await;
import com.quadatia.Rows;
import com.quadatia.app.home.fragment.HomeAllVideoAdapter;
import com.quadatia.app.learning.activity.VideoPlayActivity;
import com.quadatia.app.learning.fragment.VideoCenterViewModel;
import com.quadatia.entity.Video;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J81: a video tap opens the player with that video; a push fetches the video by id. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlaybackTest {

    @Test
    public void aVideoTapOpensThePlayerAndAPushedIdFindsItsVideo() {
        VideoCenterViewModel viewModel = new VideoCenterViewModel();
        List<Video> videos = Await.first(viewModel.getVideoCenterList("1", "49")).getValue();
        HomeAllVideoAdapter adapter = new HomeAllVideoAdapter("49");
        RecyclerView rv = Rows.show(adapter);
        adapter.replaceData(videos);
        Rows.layout(rv);
        rv.getChildAt(1).performClick();

        Intent started = shadowOf((Activity) rv.getContext()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());
        Video video = (Video) started.getSerializableExtra("video");
        assertEquals(videos.get(1).getId(), video.getId());

        Video pushed = Await.first(viewModel.getVideo(video.getId())).getValue();
        assertEquals(video.getTitle(), pushed.getTitle());
        assertTrue(pushed.getVideourl().endsWith(".mp4"));
    }
}
