/*
 * Declares an empty subclass of IndexDetailActivity that inherits all of its behavior unchanged.
 */
package com.cm.app;

import com.quadatia.chartcopy.IndexDetailActivity;

public class GoTradeIndexDetailActivity extends IndexDetailActivity {
}
