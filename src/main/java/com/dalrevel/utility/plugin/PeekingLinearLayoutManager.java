package com.dalrevel.utility.plugin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list whose full-width rows take only part of the list's width, so the next row
 * peeks in at the edge and shows that the list scrolls. Rows that wrap their content keep their
 * own width.
 */
public class PeekingLinearLayoutManager extends LinearLayoutManager {

    /**
     * Share of the list's inner width that a full-width row takes.
     */
    private static final float PEEK_RATIO = 0.85f;

    public PeekingLinearLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    @Override
    public void measureChildWithMargins(@NonNull View child, int widthUsed, int heightUsed) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        if (params.width == ViewGroup.LayoutParams.MATCH_PARENT && getWidth() > 0) {
            int available = getWidth() - getPaddingLeft() - getPaddingRight();
            widthUsed += available - (int) (available * PEEK_RATIO);
        }
        super.measureChildWithMargins(child, widthUsed, heightUsed);
    }
}
