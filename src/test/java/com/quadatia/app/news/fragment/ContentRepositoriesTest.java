/*
 * Calls the news, calendar, message and banner repositories directly, without any screen, building
 * them through NewsDataViewModel or the dagger factory methods. Await.first takes a source's first
 * emitted Result, and getValue gives its payload. The tests check paging (distinct pages, page and
 * size offsets) and that banners come first from the database, then from the server.
 */
package com.quadatia.app.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.quadatia.Await;
import com.quadatia.dagger.module.HttpModule_ProvideBannerHttpServiceFactory;
import com.quadatia.dagger.module.HttpModule_ProvideMsgHttpServiceFactory;
import com.quadatia.dagger.module.HttpModule_ProvideOkHttpClientFactory;
import com.quadatia.datasource.BannerRepository;
import com.quadatia.datasource.MsgRepository;
import com.quadatia.dagger.module.DaoModule_ProvideAppDatabaseFactory;
import com.quadatia.entity.Banner;
import com.quadatia.entity.Msg;
import com.quadatia.entity.New;
import com.quadatia.entity.Result;
import com.quadatia.util.DateUtil;

import io.reactivex.Flowable;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The news, home, message and banner repositories against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ContentRepositoriesTest {

    @Test
    public void newsPagesAndStrategyCategories() {
        NewsDataViewModel viewModel = new NewsDataViewModel();
        // Page 1 fills the page size of 20; page 2 is non-empty and starts with a different
        // article.
        List<New> page1 = Await.first(viewModel.getNewsList("1", "")).getValue();
        List<New> page2 = Await.first(viewModel.getNewsList("2", "")).getValue();
        assertEquals(20, page1.size());
        assertFalse(page2.isEmpty());
        assertNotEquals(page1.get(0).getId(), page2.get(0).getId());
        // Strategy category "88" has entries.
        assertFalse(Await.first(viewModel.getStrategyCategory("88")).getValue().isEmpty());
    }

    @Test
    public void todaysCalendarWindowAndBanners() {
        NewsDataViewModel viewModel = new NewsDataViewModel();
        String today = DateUtil.getCurrentDate();
        // The calendar window runs from 16:00 of yesterday's date to 16:00 of today's, and must
        // contain events.
        assertFalse(Await.first(viewModel.homeRepository.getCjrl(DateUtil.addDay(today, -1) + "T16:00:00",
                today + "T16:00:00", 1, 0)).getValue().getResultList().isEmpty());
        assertFalse(Await.first(viewModel.getBanner()).getValue().isEmpty());
    }

    @Test
    public void messagesArePagedByPageAndSize() {
        // The message service is built on the same OkHttp client the app provides.
        MsgRepository repository = new MsgRepository(HttpModule_ProvideMsgHttpServiceFactory
                .provideMsgHttpService(HttpModule_ProvideOkHttpClientFactory.provideOkHttpClient()));
        List<Msg> all = Await.first(repository.getMsgListByType(2)).getValue();
        List<Msg> second = Await.first(repository.getMsgListByTypePage(2, 2, 2)).getValue();
        assertEquals(2, second.size());
        // With size 2, page 1 covers indices 0 and 1, so page 2 starts at index 2 of the full
        // list.
        assertEquals(all.get(2).getId(), second.get(0).getId());
    }

    @Test
    public void bannersComeFromTheCacheFirstThenTheServer() {
        BannerRepository repository = new BannerRepository(HttpModule_ProvideBannerHttpServiceFactory
                .provideBannerHttpService(HttpModule_ProvideOkHttpClientFactory.provideOkHttpClient()),
                DaoModule_ProvideAppDatabaseFactory.provideAppDatabase());
        // toList collects every emission: the first comes from an empty database, the second from
        // the server.
        List<Result<List<Banner>>> first = repository.getHomeBanner().toList().blockingGet();
        assertTrue(first.get(0).getValue().isEmpty());
        assertFalse(first.get(1).getValue().isEmpty());
        Flowable<Result<List<Banner>>> again = repository.getHomeBanner();
        // A second call's first emission already has the server's count, so the first call stored
        // its banners in the database.
        assertEquals(first.get(1).getValue().size(), again.blockingFirst().getValue().size());
    }
}
