/*
 * Declares an empty subclass of NewsDetailActivity that adds no fields or methods.
 */
package com.cm.app;

import com.quadatia.app.news.NewsDetailActivity;

public class GoTradeNewsDetailActivity extends NewsDetailActivity {
}
