/*
 * Drives the video centre through Robolectric: it starts the home screen, taps its video entry and
 * builds InvestLearningActivity from the intent that tap started. Once the five category tabs
 * exist, videos() selects a tab and returns that tab's list. The tests then check a push link that
 * opens the centre on a given tab, a row tap that starts the player with that video's title and
 * URI, a system message whose video link reaches the push player, and an unknown video id. The
 * main field holds the home activity started by openVideoCentre, and later steps take the intents
 * it starts from there.
 */
package com.quadatia.app.learning;

import static com.quadatia.Screens.next;
import static com.quadatia.Screens.screenOf;
import static com.quadatia.app.trade.Trader.rows;
import static com.quadatia.app.trade.Trader.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.Await;
import com.quadatia.SignIn;
import com.quadatia.app.AppStartTest;
import com.quadatia.app.R;
import com.quadatia.app.home.activity.MainActivity;
import com.quadatia.app.learning.activity.InvestLearningActivity;
import com.quadatia.app.learning.activity.VideoPlayActivity;
import com.quadatia.app.learning.activity.VideoPlayActivityForPush;
import com.quadatia.app.mine.activity.MsgActivity;
import com.quadatia.app.mine.activity.MsgListActivity;
import com.quadatia.manager.LiveQuotes;
import com.quadatia.util.PreferenceUtil;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** J80–J81: the video centre from the home screen, its category tabs, and playing a video. */
@RunWith(RobolectricTestRunner.class)
public class VideoCentreTest {

    private MainActivity main;

    /**
     * Runs after every test and settles the LiveQuotes that were started along with the home
     * screen.
     */
    @After
    public void stopQuotes() {
        LiveQuotes.settle();
    }

    private InvestLearningActivity openVideoCentre() {
        PreferenceUtil.setAgree(true);
        main = AppStartTest.start(false);
        // Takes the intent the home screen started at launch off the queue, so the next call
        // returns the intent from the video button.
        next(main);
        main.findViewById(R.id.tv_video).performClick();
        Intent open = next(main);
        assertEquals(InvestLearningActivity.class.getName(), screenOf(open));
        // The centre is built from the captured intent so that it receives the same extras the tap
        // put on it.
        return Robolectric.buildActivity(InvestLearningActivity.class, open).setup().get();
    }

    /**
     * Clicks tab number tab, then waits until the pager shows that tab and all five fragments
     * exist. It returns the list of the fragment whose catId argument is 49 + tab, so tab 0 maps
     * to "49" and tab 3 to "52".
     */
    private static RecyclerView videos(InvestLearningActivity centre, int tab) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) centre.findViewById(R.id.tab)).getChildAt(0);
        tabs.getChildAt(tab).performClick();
        androidx.viewpager.widget.ViewPager vp = centre.findViewById(R.id.vp);
        // Waiting for all five fragments means the lookup below finds the one it needs rather than
        // failing on an empty result.
        Await.until(() -> vp.getCurrentItem() == tab && centre.getSupportFragmentManager().getFragments().size() == 5);
        return centre.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getString("catId").equals(String.valueOf(49 + tab))).findFirst().get().getView().findViewById(R.id.rv);
    }

    @Test
    public void theVideoCentreListsEachCategorysVideosAndAPushOpensItsTab() {
        InvestLearningActivity centre = openVideoCentre();
        // The tab strip fills in asynchronously, so the test waits for its five children before
        // clicking any of them.
        Await.until(() -> ((ViewGroup) ((ViewGroup) centre.findViewById(R.id.tab)).getChildAt(0)).getChildCount() == 5);
        RecyclerView picks = videos(centre, 0);
        Await.until(() -> rows(picks, R.id.tv_title).size() == 3);
        RecyclerView basics = videos(centre, 3);
        Await.until(() -> rows(basics, R.id.tv_title).size() == 2);
        // Rows are compared in order, so both the content and the sort order of each category are
        // checked.
        assertEquals(List.of("外汇交易基础知识", "K线形态入门", "黄金日内交易实战"), rows(picks, R.id.tv_title));
        assertEquals(List.of("读懂非农数据对市场的影响", "央行利率决议怎么看"), rows(basics, R.id.tv_title));

        // The link carries category 51; because catId is 49 + tab, the centre must open on tab 2.
        // The activity this call starts is picked up through next(main).
        InvestLearningActivity.startActivityForPush(RuntimeEnvironment.getApplication(), "ui://1/30/51");
        InvestLearningActivity pushed = Robolectric.buildActivity(InvestLearningActivity.class, next(main)).setup().get();
        androidx.viewpager.widget.ViewPager vp = pushed.findViewById(R.id.vp);
        // The current item is read only after the pager has an adapter.
        Await.until(() -> vp.getAdapter() != null);
        assertEquals(2, vp.getCurrentItem());
    }

    @Test
    public void aVideoTapPlaysItAndAMessagesVideoLinkPlaysTheVideoItNames() {
        InvestLearningActivity centre = openVideoCentre();
        Await.until(() -> ((ViewGroup) ((ViewGroup) centre.findViewById(R.id.tab)).getChildAt(0)).getChildCount() == 5);
        RecyclerView picks = videos(centre, 0);
        Await.until(() -> rows(picks, R.id.tv_title).size() == 3);
        // The second row's title is read before the click so the player's header can be compared
        // with it.
        String title = rows(picks, R.id.tv_title).get(1);
        picks.getChildAt(1).performClick();
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, next(centre)).setup().get();
        assertEquals(title, text(player.findViewById(R.id.topbar), R.id.tv_top_title));
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_view));
        // The URI set on the VideoView, together with the START state, shows that the tapped video
        // began playing.
        assertEquals("https://h5.tradeportal.example/videos/2.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // A newly registered user is signed in before the mail icon on the home screen is tapped.
        SignIn.register(SignIn.newPhone(), "abc12345");
        main.findViewById(R.id.iv_mail_top).performClick();
        MsgActivity centreOfMessages = Robolectric.buildActivity(MsgActivity.class, next(main)).setup().get();
        centreOfMessages.findViewById(R.id.ll_sys).performClick();
        MsgListActivity list = Robolectric.buildActivity(MsgListActivity.class, next(centreOfMessages)).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        Await.until(() -> rows(rv, R.id.tv_title).contains("新手视频上线"));
        // The child at the title's index is clicked, which requires that row to be laid out as a
        // visible child.
        rv.getChildAt(rows(rv, R.id.tv_title).indexOf("新手视频上线")).performClick();
        VideoPlayActivityForPush pushed = Robolectric.buildActivity(VideoPlayActivityForPush.class, next(list)).setup().get();
        // The push player fills its title asynchronously from the id carried in the message link.
        Await.until(() -> "外汇交易基础知识".equals(text(pushed.findViewById(R.id.topbar), R.id.tv_top_title)));

        // Id "999" names no video, so the only observable result is the toast.
        VideoPlayActivityForPush.startActivity(main, "999");
        Robolectric.buildActivity(VideoPlayActivityForPush.class, next(main)).setup();
        Await.until(() -> "视频不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
