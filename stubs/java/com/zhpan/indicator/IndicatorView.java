// Stand-in for the zhpan indicator library's IndicatorView (not served): a row of dots, one per
// page of the list it is set up with, the current page's dot darker.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float gap;
    private float radius;
    private int pageCount;
    private int currentPage;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        gap = 8 * density;
        radius = 3 * density;
    }

    public void setIndicatorGap(float gap) {
        this.gap = gap;
        requestLayout();
    }

    public void setIndicatorRadius(float radius) {
        this.radius = radius;
        requestLayout();
    }

    /** Follows the pages of a horizontally snapping list. */
    public void setupWithViewPager(RecyclerView pager) {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        pageCount = adapter == null ? 0 : adapter.getItemCount();
        currentPage = 0;
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && manager instanceof LinearLayoutManager) {
                    int page = ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
                    if (page != RecyclerView.NO_POSITION) {
                        currentPage = page;
                        invalidate();
                    }
                }
            }
        });
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(pageCount * 2 * radius + Math.max(0, pageCount - 1) * gap);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) Math.ceil(2 * radius), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == currentPage ? Color.rgb(33, 33, 33) : Color.rgb(189, 189, 189));
            canvas.drawCircle(radius + i * (2 * radius + gap), getHeight() / 2f, radius, paint);
        }
    }
}
