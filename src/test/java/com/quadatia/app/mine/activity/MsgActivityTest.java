/*
 * Covers the message centre and its list pages, one message link built from JSON, and the
 * announcements list with its load-more paging. Tests build activities with Robolectric and follow
 * each click through the next started intent. They compare lists against the counts, titles and
 * order the backend returns for a newly registered user. The paging test swaps in a failing
 * NewsDataViewModel by reflection to check retry behaviour.
 */
package com.quadatia.app.mine.activity;

import static com.quadatia.app.trade.Trader.rows;
import static com.quadatia.app.trade.Trader.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quadatia.Await;
import com.quadatia.Rows;
import com.quadatia.SignIn;
import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.learning.activity.VideoPlayActivityForPush;
import com.quadatia.app.news.NewsDetailActivity;
import com.quadatia.app.quotation.activity.QuotationDetailActivity;
import com.quadatia.app.trade.Trader;
import com.quadatia.util.PreferenceUtil;
import com.quadatia.app.base.H5Activity;
import com.quadatia.app.mine.adapter.AnnouncementAdapter;
import com.quadatia.app.mine.adapter.MsgAdapter;
import com.quadatia.app.news.fragment.NewsDataViewModel;
import com.quadatia.entity.New;
import com.quadatia.entity.Result;
import com.quadatia.entity.Msg;

import io.reactivex.Flowable;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MsgActivityTest {

    @Test
    public void systemMessagesAreCountedListedAndReadOnTap() {
        SignIn.register(SignIn.newPhone(), "abc12345");
        // The controller is kept so the centre can later be paused and resumed, which makes it
        // show the count again.
        ActivityController<MsgActivity> centre = Robolectric.buildActivity(MsgActivity.class).setup();
        TextView sysNum = centre.get().findViewById(R.id.tv_sys_num);
        Await.until(() -> sysNum.getVisibility() == View.VISIBLE);
        // The badge number is used as the expected list length, so every system message must be
        // unread for a new account.
        int unread = Integer.parseInt(sysNum.getText().toString());

        centre.get().findViewById(R.id.ll_sys).performClick();
        Intent open = shadowOf(centre.get()).getNextStartedActivity();
        assertEquals(MsgViewModel.TYPE_SYS, open.getIntExtra("type", -1));
        MsgListActivity list = Robolectric.buildActivity(MsgListActivity.class, open).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        Await.until(() -> ((MsgAdapter) rv.getAdapter()).getData().size() == unread);
        // Measuring and laying out at 1080x1920 makes the RecyclerView create its child views.
        // Without it, getChildAt(0) returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(0).performClick();
        assertEquals(H5Activity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // After one message is read, resuming the centre must lower the badge by one.
        centre.pause().resume();
        Await.until(() -> sysNum.getText().toString().equals(String.valueOf(unread - 1)));
    }

    /** A list page as MsgActivity opens it. */
    private static MsgListActivity list(int type) {
        // Passes the same two extras MsgActivity sends: the list type and an empty title.
        return Robolectric.buildActivity(MsgListActivity.class, new Intent(TheApplication.instance, MsgListActivity.class)
                .putExtra("type", type).putExtra("title", "")).setup().get();
    }

    /**
     * Two accounts each make a deposit, and the second stays signed in. Its trade list must show
     * only its own notice for 800, not the 500 one.
     */
    @Test
    public void eachKindOfMessageOpensItsOwnPageAndTradeNoticesAreTheUsersOwn() {
        Trader.signUpWithDeposit("500");
        Trader.signUpWithDeposit("800");
        MsgListActivity sys = list(MsgViewModel.TYPE_SYS);
        RecyclerView rv = sys.findViewById(R.id.rv);
        Await.until(() -> ((MsgAdapter) rv.getAdapter()).getData().size() == 5);
        assertEquals("系统维护通知", rows(rv, R.id.tv_title).get(0));
        // Each entry gives the page expected for the message in the same position. Index 3 is the
        // video message, whose id extra is checked separately.
        String[] opens = {H5Activity.class.getName(), H5Activity.class.getName(), QuotationDetailActivity.class.getName(),
                VideoPlayActivityForPush.class.getName(), H5Activity.class.getName()};
        for (int i = 0; i < opens.length; i++) {
            rv.getChildAt(i).performClick();
            Intent opened = shadowOf(sys).getNextStartedActivity();
            assertEquals(opens[i], opened.getComponent().getClassName());
            if (i == 3) {
                assertEquals("1", opened.getStringExtra("id"));
            }
        }
        // Read ids are stored comma-delimited. Matching ",3," with commas on both sides finds id 3
        // only, not 13 or 31.
        assertTrue(PreferenceUtil.getReadMsgIds().contains(",3,"));
        // The result is not used. rows is called again before child 2's new-badge is read.
        rows(rv, R.id.tv_title);
        assertEquals(View.GONE, rv.getChildAt(2).findViewById(R.id.tv_new).getVisibility());

        MsgListActivity trade = list(MsgViewModel.TYPE_TRADE);
        RecyclerView notices = trade.findViewById(R.id.rv);
        Await.until(() -> rows(notices, R.id.tv_title).size() == 1);
        // The deposit amount appears with one decimal place, so 800 shows as 800.0.
        assertTrue(rows(notices, R.id.tv_content).get(0).startsWith("入金 800.0 USD"));
        notices.getChildAt(0).performClick();
        assertTrue(shadowOf(trade).getNextStartedActivity().getStringExtra("url").contains("messages.html?msgId="));
    }

    /**
     * A video link with nothing after video_detail/ has no id to play, so it must open as an H5
     * page. The started activity is read from the application's shadow because no activity hosts
     * this list.
     */
    @Test
    public void aVideoLinkWithNoVideoIdOpensAsAPage() {
        MsgAdapter adapter = new MsgAdapter(MsgViewModel.TYPE_SYS);
        adapter.setNewData(Arrays.asList(new Gson().fromJson("{\"id\":\"91\",\"type\":\"Exlink\",\"ex_link\":\"https://h5.app.example/app/video_detail/\"}", Msg.class)));
        RecyclerView rv = Rows.show(adapter);
        rv.getChildAt(0).performClick();
        assertEquals(H5Activity.class.getName(), shadowOf(TheApplication.instance).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void announcementsListNewestFirstAndOpenTheirNotice() {
        AnnouncementActivity a = Robolectric.buildActivity(AnnouncementActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        Await.until(() -> rows(rv, R.id.tv_name).size() == 3);
        // Newest first: this is the order the three titles must have on screen.
        assertEquals(Arrays.asList("关于春节期间交易时间调整的公告", "系统升级维护公告", "关于调整股指品种保证金比例的公告"), rows(rv, R.id.tv_name));

        rv.getChildAt(1).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        // Tapping the second row opens the notice page for id 2, and its title loads afterwards.
        assertEquals("https://h5.newsapp.example/app/notice_details/2", shadowOf((WebView) detail.findViewById(R.id.wv)).getLastLoadedUrl());
        Await.until(() -> text(detail.getWindow().getDecorView(), R.id.tv_top_title).equals("系统升级维护公告"));
    }

    /**
     * After the first page of three, the view model is replaced with one that fails and records
     * the page asked for. Each load-more request must then fail, leave three rows and the footer
     * hidden, and ask again for page "2" rather than moving on.
     */
    @Test
    public void aLaterAnnouncementPageThatFailsStopsItsSpinnerAndIsAskedForAgain() throws Exception {
        AnnouncementActivity a = Robolectric.buildActivity(AnnouncementActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        Await.until(() -> rows(rv, R.id.tv_name).size() == 3);
        List<String> asked = new ArrayList<>();
        // Depends on the private field being named newsDataViewModel. If it is renamed,
        // getDeclaredField throws.
        Field model = AnnouncementActivity.class.getDeclaredField("newsDataViewModel");
        model.setAccessible(true);
        model.set(a, new NewsDataViewModel() {
            @Override
            public Flowable<Result<List<New>>> getNewsList(String page, String catId) {
                asked.add(page);
                // Every call fails at once with a wrapped IOException, so no later page ever
                // loads.
                return Flowable.just(Result.fail(new IOException("timeout")));
            }
        });
        // As if the first page had been a full one, twice.
        for (int i = 1; i <= 2; i++) {
            ((AnnouncementAdapter) rv.getAdapter()).loadMoreComplete();
            // n copies i because the lambda below needs an effectively final value.
            int n = i;
            Await.until(() -> rows(rv, R.id.tv_name).size() == 3 && asked.size() == n);
            // Child 3 is the view after the three announcement rows, and it must be INVISIBLE
            // after the failure.
            assertEquals(View.INVISIBLE, rv.getChildAt(3).getVisibility());
        }
        // Both failed attempts asked for page "2", so a failure does not move the page counter on.
        assertEquals(Arrays.asList("2", "2"), asked);
    }
}
