/*
 * Declares an empty subclass of AnswerActivity that adds no fields or methods.
 */
package com.cm.app;

import com.quadatia.app.news.activity.AnswerActivity;

public class GoTradeAnswerActivity extends AnswerActivity {
}
