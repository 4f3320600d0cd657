/*
 * Asks for five rows of height and keeps one pixel scroll offset that drives both drawing and
 * selection: row i is drawn at the middle minus the offset plus i rows. While a finger is down,
 * touch moves change the offset directly. On release, the release velocity is fed to an
 * OverScroller fling only to learn where it would end; settle rounds that end to a whole row and
 * animates there. computeScroll advances the offset each frame and, once the scroller stops, turns
 * the offset into selectedItem and tells the listener once per change. setArrayList and refresh
 * jump straight to a row without calling the listener.
 */
package app.external.wheelPicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items. The item in the middle row is the selected one; dragging or
 * flinging scrolls the wheel, which then settles on the nearest item and reports its index.
 */
public class WheelPickerView extends View {

    /** Told the index of the item the wheel settled on. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * Rows requested in onMeasure; the parent's measure spec can still make the view taller or
     * shorter.
     */
    private static final int VISIBLE_ROWS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private List<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    /**
     * Only read when the list is set or refresh is called, so setting it alone does not move the
     * wheel.
     */
    private int initPosition;
    private int selectedItem;
    /** Scroll offset in pixels; offset 0 shows item 0 in the middle row. */
    private int offset;
    private float lastY;
    /**
     * Last index handed to the listener, so each settled index is reported once; scrollToIndex
     * updates it without reporting.
     */
    private int reported = -1;
    /**
     * True from ACTION_DOWN until release, which keeps computeScroll from reporting a selection in
     * mid-drag.
     */
    private boolean dragging;

    public WheelPickerView(Context context) {
        this(context, null);
    }

    public WheelPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.set(textPaint);
        selectedPaint.setColor(Color.BLACK);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(2f);
    }

    public void setArrayList(List<String> items) {
        this.items = items == null ? new ArrayList<>() : items;
        // Jumps to initPosition, so the initial position has to be set before the list for it to
        // apply.
        scrollToIndex(initPosition);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
    }

    public int getInitPosition() {
        return initPosition;
    }

    /** Puts the wheel back on the initial position. */
    public void refresh() {
        scrollToIndex(initPosition);
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public void setFont(Typeface typeface) {
        textPaint.setTypeface(typeface);
        selectedPaint.setTypeface(typeface);
        invalidate();
    }

    private int rowHeight() {
        // Row height is 2.2 times the text size, e.g. 18sp at density 2 gives 36px text and a 79px
        // row (79.2 truncated); setFont leaves the size, so rows keep their height.
        return (int) (textPaint.getTextSize() * 2.2f);
    }

    private void scrollToIndex(int index) {
        scroller.forceFinished(true);
        // With an empty list the upper bound is -1, so the index clamps to 0.
        selectedItem = Math.max(0, Math.min(index, items.size() - 1));
        offset = selectedItem * rowHeight();
        reported = selectedItem;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(rowHeight() * VISIBLE_ROWS, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int row = rowHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        canvas.drawLine(0, centerY - row / 2f, getWidth(), centerY - row / 2f, linePaint);
        canvas.drawLine(0, centerY + row / 2f, getWidth(), centerY + row / 2f, linePaint);
        // First row that can reach the top edge, taken one row early so partly visible text is
        // drawn.
        int first = Math.max(0, (offset - (int) centerY) / row - 1);
        for (int i = first; i < items.size(); i++) {
            float y = centerY + i * row - offset;
            // Stops once a row lies more than a full row below the bottom edge.
            if (y - row > getHeight()) break;
            // The row nearest the middle is drawn black, so the highlight follows a drag before
            // any selection is reported.
            Paint paint = i == Math.round(offset / (float) row) ? selectedPaint : textPaint;
            // Subtracting half of descent plus ascent centres the glyphs vertically on y.
            canvas.drawText(items.get(i), x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                dragging = true;
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive delta, which scrolls toward later items;
                // the offset stays between 0 and maxOffset.
                offset = clampOffset(offset + (int) (lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // Velocity is in pixels per second and is negated to match the offset's direction.
                int velocity = (int) -velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                scroller.fling(0, offset, 0, velocity, 0, 0, 0, maxOffset());
                settle();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int maxOffset() {
        return Math.max(0, (items.size() - 1) * rowHeight());
    }

    private int clampOffset(int value) {
        return Math.max(0, Math.min(value, maxOffset()));
    }

    /** Snaps the fling's end to the nearest row and scrolls there. */
    private void settle() {
        int row = rowHeight();
        // With 79px rows, a fling ending at 200 rounds to row 3, offset 237, then clamps to the
        // last row if the list is shorter.
        int target = clampOffset(Math.round(scroller.getFinalY() / (float) row) * row);
        // The fling is dropped and replaced by a 300 ms scroll from the current offset to that
        // row.
        scroller.forceFinished(true);
        scroller.startScroll(0, offset, 0, target - offset, 300);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (!dragging && !items.isEmpty()) {
            // Only once the scroller has stopped and no finger is down is the offset turned into
            // an index.
            selectedItem = Math.round(offset / (float) rowHeight());
            if (selectedItem != reported) {
                reported = selectedItem;
                if (listener != null) listener.onItemSelected(selectedItem);
            }
        }
    }
}
