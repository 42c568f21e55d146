package com.quadatia.app.news.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.Await;
import com.quadatia.Rows;
import com.quadatia.app.R;
import com.quadatia.app.base.Constants;
import com.quadatia.app.news.fragment.NewsDataViewModel;
import com.quadatia.entity.StrategyCategory;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J73: checking a strategy category loads that category's strategy. */
@RunWith(RobolectricTestRunner.class)
public class StrategyCategoryAdapterTest {

    @Test
    public void checkingACategoryReportsItOnceAndItsStrategyLoads() {
        NewsDataViewModel viewModel = new NewsDataViewModel();
        List<StrategyCategory> categories = Await.first(viewModel.getStrategyCategory(Constants.STRATEGY_TYPE_IDS[0])).getValue();
        StrategyCategoryAdapter adapter = new StrategyCategoryAdapter();
        List<StrategyCategory> checked = new ArrayList<>();
        adapter.setOnCategoryCheckListener(checked::add);
        RecyclerView rv = Rows.show(adapter);
        adapter.setCheckedPosition(0);
        adapter.replaceData(categories);
        Rows.layout(rv);

        rv.getChildAt(2).performClick();
        Rows.layout(rv);
        rv.getChildAt(2).performClick();
        assertEquals(1, checked.size());
        assertEquals(categories.get(2).getId(), checked.get(0).getId());
        assertEquals(ContextCompat.getColor(rv.getContext(), R.color.colorPrimary), ((TextView) rv.getChildAt(2)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(rv.getContext(), R.color.f6), ((TextView) rv.getChildAt(0)).getCurrentTextColor());

        String strategy = Await.first(viewModel.getStrategyList(checked.get(0).getId() + "")).getValue().get(0).getTitle();
        assertTrue(strategy.startsWith(checked.get(0).getTitle()));
    }
}
