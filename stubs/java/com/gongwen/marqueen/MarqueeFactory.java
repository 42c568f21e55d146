/*
 * Stand-in for MarqueeFactory of the scrolling notice library com.gongwen.marqueen (not served by
 * any registry here): makes one item view per data item for a MarqueeView.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {

    private final List<T> views = new ArrayList<>();

    public MarqueeFactory(Context context) {
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> data) {
        views.clear();
        for (E item : data) {
            views.add(generateMarqueeItemView(item));
        }
    }

    List<T> getMarqueeViews() {
        return views;
    }
}
