package com.dalrevel.utility.plugin;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Makes a pager's list settle on one page after a fling: the list inside the pager gets a page
 * snap helper unless it already has one, and stops drawing the over-scroll glow at its ends.
 */
public class RecyclerSnapHelperAttacher {

    public void attach(@NonNull ViewPager2 pager) {
        View child = pager.getChildAt(0);
        if (!(child instanceof RecyclerView)) {
            return;
        }

        RecyclerView list = (RecyclerView) child;
        list.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (list.getOnFlingListener() == null) {
            new PagerSnapHelper().attachToRecyclerView(list);
        }
    }
}
