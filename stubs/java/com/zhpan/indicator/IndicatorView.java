// Stand-in for the zhpan indicator library's IndicatorView (not served): a row of dots, one per
// page of the pager it is set up with, the current page's dot darker.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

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

    /** Follows the pages of the pager. */
    public void setupWithViewPager(ViewPager2 pager) {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        pageCount = adapter == null ? 0 : adapter.getItemCount();
        currentPage = pager.getCurrentItem();
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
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
