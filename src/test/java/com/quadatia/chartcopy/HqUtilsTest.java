/*
 * Checks the indicator maths of HqUtils against hand-worked values on small fixed series.
 */
package com.quadatia.chartcopy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HqUtilsTest {

    private static final double[] CLOSE = {10, 11, 12, 11, 13, 14};
    private static final double[] HIGH = {11, 12, 13, 12, 14, 15};
    private static final double[] LOW = {9, 10, 11, 10, 12, 13};

    @Test
    public void movingAverageAndBollingerBands() {
        double[] ma3 = HqUtils.ma(CLOSE, 3);
        assertTrue(Double.isNaN(ma3[1]));
        // Each MA3 value is the mean of the last three closes; index 3, for example, is
        // (11+12+11)/3 = 34/3. Indexes 0 and 1 lack a full window and are NaN.
        assertArrayEquals(new double[]{11, 34 / 3.0, 12, 38 / 3.0}, new double[]{ma3[2], ma3[3], ma3[4], ma3[5]}, 1e-9);

        double[][] boll = HqUtils.boll(new double[]{1, 2, 3, 4, 5}, 5, 2);
        // The bands use the population deviation: values 1 to 5 have mean 3 and variance
        // (4+1+0+1+4)/5 = 2, so the bands sit at 3 ± 2√2.
        assertEquals(3, boll[0][4], 1e-9);
        assertEquals(3 + 2 * Math.sqrt(2), boll[1][4], 1e-9);
        assertEquals(3 - 2 * Math.sqrt(2), boll[2][4], 1e-9);
    }

    @Test
    public void macdKdjAndRsi() {
        double[][] macd = HqUtils.macd(CLOSE, 2, 4, 2);
        assertEquals(0.776380576, macd[0][5], 1e-8);
        assertEquals(0.673487188, macd[1][5], 1e-8);
        // The third series is twice the difference of the first two: 2 × (0.776380576 −
        // 0.673487188) = 0.205786776.
        assertEquals(0.205786776, macd[2][5], 1e-8);

        double[][] kdj = HqUtils.kdj(HIGH, LOW, CLOSE, 3, 3, 3);
        // K starts at 50 and takes 2/3 of the previous K plus 1/3 of RSV. At index 1, RSV is
        // (11−9)/(12−9) = 66.67, so K is 55.56; J is 3K − 2D.
        assertEquals(55.555555556, kdj[0][1], 1e-8);
        assertEquals(66.652949246, kdj[0][5], 1e-8);
        assertEquals(59.689071788, kdj[1][5], 1e-8);
        assertEquals(80.580704161, kdj[2][5], 1e-8);

        double[] rsi = HqUtils.rsi(new double[]{1, 2, 1, 2}, 2);
        // Gains and losses are smoothed from zero as half the previous average plus half the new
        // change. Gains of 0.5, 0.25 and 0.625 against losses of 0, 0.5 and 0.25 give 100, 100/3
        // and 0.625/0.875 × 100.
        assertArrayEquals(new double[]{100, 100 / 3.0, 0.625 / 0.875 * 100}, new double[]{rsi[1], rsi[2], rsi[3]}, 1e-9);
    }
}
