package com.quadatia.app.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.Await;
import com.quadatia.Rows;
import com.quadatia.app.R;
import com.quadatia.entity.TouhangHistory;
import com.quadatia.entity.TouhangNow;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J77: the banks' open positions, closed trades and statistics. */
@RunWith(RobolectricTestRunner.class)
public class BankPositionsTest {

    @Test
    public void openPositionsClosedTradesAndBankFigures() {
        InstantInfoViewModel viewModel = new InstantInfoViewModel();
        TouhangNow now = Await.first(viewModel.getTouhangNow()).getValue();
        assertEquals(now.getPositions().size(), now.getLongNum() + now.getShortNum());
        assertNull(now.getPositions().get(0).getCloseTime());

        List<TouhangHistory> history = Await.first(viewModel.getTouhangHistory()).getValue();
        assertFalse(history.isEmpty());
        assertNotNull(history.get(0).getPips());
        assertFalse(Await.first(viewModel.getTouhangStatistic()).getValue().isEmpty());

        TouhangFragment.TouhangAdapter adapter = new TouhangFragment.TouhangAdapter();
        RecyclerView rv = Rows.show(adapter);
        adapter.replaceData(history);
        Rows.layout(rv);
        TouhangHistory trade = history.get(0);
        assertEquals(trade.getOpenTime() + " - " + trade.getCloseTime(), ((TextView) rv.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
    }
}
