/*
 * Calls the HomeViewModel loaders directly and checks that each answer has the shape the home
 * screen needs. That means https banner links, a floating ad, both headline types, nine quotes
 * after the home filter, a strategy title, flash items, and today's data where each entry has a
 * previous value. Await.first takes the first value each loader emits.
 */
package com.quadatia.app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quadatia.Await;
import com.quadatia.entity.Banner;
import com.quadatia.entity.Cjrl;
import com.quadatia.entity.New;
import com.quadatia.manager.QuotationManager;
import com.quadatia.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J09/J10/J11/J13: what the home page loads through its view model. */
@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {

    @Test
    public void theHomePageGetsBannersHeadlinesQuotesStrategyFlashAndTodaysData() {
        HomeViewModel viewModel = new HomeViewModel();
        List<Banner> banners = Await.first(viewModel.getBanner()).getValue();
        assertFalse(banners.isEmpty());
        assertTrue(banners.get(0).getClickurl().startsWith("https://"));
        assertFalse(Await.first(viewModel.getFloatAd()).getValue().isEmpty());

        List<String> types = new ArrayList<>();
        // Collects the type of each headline so both expected types can be checked.
        for (New headline : Await.first(viewModel.getHeadLine())) {
            types.add(headline.getHeadlineType());
        }
        assertTrue(types.contains("公告"));
        assertTrue(types.contains("要闻"));

        // filterHqForHome narrows the full quote list to the nine cards the home shows.
        assertEquals(9, QuotationManager.filterHqForHome(Await.first(viewModel.getQuotation()).getValue()).size());
        assertFalse(Await.first(viewModel.getHomeStrategy()).getValue().getTitle().isEmpty());
        assertFalse(Await.first(viewModel.getInstantInfo(0)).getValue().getResultList().isEmpty());

        String today = DateUtil.getCurrentDate();
        // The range is the 24 hours ending at 16:00 today, with a T-time suffix added to the date
        // that DateUtil returns.
        Cjrl cjrl = Await.first(viewModel.getTodayData(DateUtil.addDay(today, -1) + "T16:00:00", today + "T16:00:00"));
        assertFalse(cjrl.getValue().getResultList().isEmpty());
        for (Cjrl.ValueDTO.ResultListDTO data : cjrl.getValue().getResultList()) {
            // Every entry needs a non-empty previous value, which the home shows after its "前值:"
            // label.
            assertFalse(data.getPrevious().isEmpty());
        }
    }
}
