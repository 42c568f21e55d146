package com.quadatia.app.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quadatia.Await;
import com.quadatia.app.learning.activity.InvestLearningActivity;
import com.quadatia.app.learning.fragment.VideoCenterViewModel;
import com.quadatia.entity.Video;
import com.quadatia.entity.VideoCategory;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J80: the video centre's categories, each with its videos and a push action. */
@RunWith(RobolectricTestRunner.class)
public class VideoCentreTest {

    @Test
    public void everyCategoryHasItsVideosAndAPushAction() {
        VideoCenterViewModel viewModel = new VideoCenterViewModel();
        List<VideoCategory> categories = Await.first(viewModel.getVideoCategory()).getValue();
        assertEquals(5, categories.size());
        for (VideoCategory category : categories) {
            assertTrue(InvestLearningActivity.getVideoActions().contains("ui://1/30/" + category.getId()));
            List<Video> videos = Await.first(viewModel.getVideoCenterList("1", category.getId())).getValue();
            assertTrue(category.getTitle(), videos.size() > 0 && videos.size() < 10);
        }
        assertTrue(Await.first(viewModel.getVideoCenterList("2", categories.get(0).getId())).getValue().isEmpty());
    }
}
