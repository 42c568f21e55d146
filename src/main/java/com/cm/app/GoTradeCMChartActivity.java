/*
 * Declares an empty subclass of ChartActivity that inherits all of its behavior unchanged.
 */
package com.cm.app;

import com.quadatia.chartcopy.ChartActivity;

public class GoTradeCMChartActivity extends ChartActivity {
}
