package com.quadatia.app.news.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.Await;
import com.quadatia.Rows;
import com.quadatia.app.R;
import com.quadatia.app.base.Constants;
import com.quadatia.app.news.fragment.NewsDataViewModel;
import com.quadatia.entity.New;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J74: the hot banner and the hot tabs' news rows. */
@RunWith(RobolectricTestRunner.class)
public class HotNewsTest {

    @Test
    public void eachHotTabListsItsOwnNewsUnderTheHotBanner() {
        NewsDataViewModel viewModel = new NewsDataViewModel();
        assertFalse(Await.first(viewModel.getBanner()).getValue().isEmpty());
        List<New> market = Await.first(viewModel.getNewsList("1", Constants.HOT_NEW_IDS[0])).getValue();
        List<New> top = Await.first(viewModel.getNewsList("1", Constants.HOT_NEW_IDS[1])).getValue();
        assertFalse(market.isEmpty());
        assertNotEquals(market.get(0).getId(), top.get(0).getId());

        ArticleAdapter adapter = new ArticleAdapter();
        RecyclerView rv = Rows.show(adapter);
        adapter.replaceData(top);
        Rows.layout(rv);
        assertEquals(top.size(), rv.getChildCount());
        assertEquals(top.get(0).getTitle(), ((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }
}
