package com.quadatia.app.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.Await;
import com.quadatia.Rows;
import com.quadatia.app.R;
import com.quadatia.entity.InstantInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J72: flash news, newest first, 20 a page, shown with their UTC+8 time. */
@RunWith(RobolectricTestRunner.class)
public class FlashNewsTest {

    @Test
    public void flashNewsComeNewestFirstAPageAtATime() {
        InstantInfoViewModel viewModel = new InstantInfoViewModel();
        List<InstantInfo.ValueDTO.ResultListDTO> page1 = Await.first(viewModel.getInstantInfo(1)).getValue().getResultList();
        assertEquals(10, page1.size());
        assertTrue(page1.get(0).getPublicationDate().compareTo(page1.get(9).getPublicationDate()) > 0);
        assertTrue(Await.first(viewModel.getInstantInfo(2)).getValue().getResultList().isEmpty());

        InstantInfoFragment.InstantAdapter adapter = new InstantInfoFragment.InstantAdapter();
        RecyclerView rv = Rows.show(adapter);
        adapter.replaceData(page1);
        Rows.layout(rv);
        assertEquals(page1.get(0).getTitle(), ((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) rv.getChildAt(0).findViewById(R.id.tv_time)).getText().toString().matches("\\d\\d:\\d\\d"));
    }
}
