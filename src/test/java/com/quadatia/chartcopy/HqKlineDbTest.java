/*
 * Checks that HqKlineDb keeps candle series, the selected tab and indicator parameters per key, so
 * that a second instance over the same application reads what the first wrote.
 */
package com.quadatia.chartcopy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HqKlineDbTest {

    @Test
    public void seriesTabAndParametersAreKeptPerKey() {
        HqKlineDb db = new HqKlineDb(RuntimeEnvironment.getApplication());
        HqKLineInfo bar = new HqKLineInfo();
        bar.time = 3600;
        bar.close = 1.2345;
        // The same bar is saved twice under one key. The read-back holds a single bar with the
        // later close 1.5, and another period key for the same code stays empty.
        db.saveSeries("EURUSD", "k60", Collections.singletonList(bar));
        bar.close = 1.5;
        db.saveSeries("EURUSD", "k60", Collections.singletonList(bar));

        HqKlineDb again = new HqKlineDb(RuntimeEnvironment.getApplication());
        List<HqKLineInfo> read = again.getSeries("EURUSD", "k60", HqKLineInfo.class);
        assertEquals(1, read.size());
        assertEquals(1.5, read.get(0).close, 0);
        assertEquals(0, again.getSeries("EURUSD", "k240", HqKLineInfo.class).size());

        // The tab index defaults to 0, and parameter set 2 defaults to 12, 26, 9 until it is
        // overwritten.
        assertEquals(0, again.getTabIndex());
        db.setTabIndex(6);
        assertEquals(6, again.getTabIndex());

        assertArrayEquals(new int[]{12, 26, 9}, again.getParams(2));
        db.setParams(2, new int[]{8, 17, 9});
        assertArrayEquals(new int[]{8, 17, 9}, again.getParams(2));
    }
}
