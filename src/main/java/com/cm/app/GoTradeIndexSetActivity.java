/*
 * Declares an empty subclass of IndexSetActivity that adds no fields or methods.
 */
package com.cm.app;

import com.quadatia.chartcopy.IndexSetActivity;

public class GoTradeIndexSetActivity extends IndexSetActivity {
}
