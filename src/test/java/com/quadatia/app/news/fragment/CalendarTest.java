package com.quadatia.app.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.Await;
import com.quadatia.Rows;
import com.quadatia.app.R;
import com.quadatia.app.home.adapter.HolidayAdapter;
import com.quadatia.entity.Cjrl;
import com.quadatia.util.DateUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J75: the calendar of a chosen day, all events or one type. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    @Test
    public void aDaysEventsAreThoseOfThatDayInUtcPlus8AndOfTheChosenType() {
        InstantInfoViewModel viewModel = new InstantInfoViewModel();
        String today = DateUtil.getCurrentDate();
        List<Cjrl.ValueDTO.ResultListDTO> all = Await.first(viewModel.getCalendar(today, 0)).getValue().getResultList();
        List<Cjrl.ValueDTO.ResultListDTO> data = Await.first(viewModel.getCalendar(today, 1)).getValue().getResultList();
        assertFalse(data.isEmpty());
        assertTrue(data.size() < all.size());
        for (Cjrl.ValueDTO.ResultListDTO event : all) {
            assertTrue(DateUtil.addHour(event.getDatetime().replace("T", " "), 8).startsWith(today));
        }

        List<Cjrl.ValueDTO.ResultListDTO> holidays = Await.first(viewModel.getCalendar(DateUtil.addDay(today, 1), 3)).getValue().getResultList();
        assertEquals(1, holidays.size());
        HolidayAdapter adapter = new HolidayAdapter();
        RecyclerView rv = Rows.show(adapter);
        adapter.setNewData(holidays);
        Rows.layout(rv);
        assertEquals(holidays.get(0).getEvent(), ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
