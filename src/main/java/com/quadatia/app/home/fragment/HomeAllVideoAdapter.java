package com.quadatia.app.home.fragment;

import com.quadatia.app.learning.adapter.InvestLearningVideoAdapter;

/**
 * The home page's video cards; a tap logs the category and plays the video.
 */
public class HomeAllVideoAdapter extends InvestLearningVideoAdapter {

    public HomeAllVideoAdapter(String catId) {
        super(catId, "10007");
    }
}
