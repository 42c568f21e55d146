/*
 * Animates a changed row in place: reusing the same holder lets animateChange fade it from 0.3
 * alpha back to 1, while flashing tracks rows mid-flash so isRunning and endAnimations account for
 * them alongside the default animations.
 */
package com.quadatia.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情刷新：变化的行原地闪一下（变淡后在 changeDuration 内恢复），不做新旧两行的交叉淡入
 */
public class MyItemAnimator extends DefaultItemAnimator {

    private final List<RecyclerView.ViewHolder> flashing = new ArrayList<>();

    @Override
    public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder) {
        // Makes RecyclerView pass the same holder as old and new to animateChange, the case
        // handled in place below.
        return true;
    }

    @Override
    public boolean animateChange(@NonNull RecyclerView.ViewHolder oldHolder, @NonNull RecyclerView.ViewHolder newHolder,
                                 @NonNull ItemHolderInfo preInfo, @NonNull ItemHolderInfo postInfo) {
        if (oldHolder != newHolder) {
            return super.animateChange(oldHolder, newHolder, preInfo, postInfo);
        }
        View view = newHolder.itemView;
        // Stops a flash already running on this view so the new one restarts from 0.3.
        view.animate().cancel();
        flashing.add(newHolder);
        view.setAlpha(0.3f);
        view.animate().alpha(1f).setDuration(getChangeDuration()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // ViewPropertyAnimator keeps its listener for later animations of the view, so it
                // is cleared here.
                view.animate().setListener(null);
                view.setAlpha(1f);
                if (flashing.remove(newHolder)) {
                    dispatchAnimationFinished(newHolder);
                }
            }
        }).start();
        // false tells RecyclerView that nothing is left for runPendingAnimations, as the flash has
        // already started.
        return false;
    }

    @Override
    public boolean isRunning() {
        return !flashing.isEmpty() || super.isRunning();
    }

    @Override
    public void endAnimations() {
        // Iterates a copy because cancel can run the end callback, which removes holders from
        // flashing.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(flashing)) {
            holder.itemView.animate().cancel();
        }
        super.endAnimations();
    }
}
