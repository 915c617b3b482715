// Stand-in for MPAndroidChart: a line chart view that draws its LineData (axes, labels, line, circles, marker).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;
import java.util.Locale;

public class LineChart extends Chart {

    private static final int Y_LABEL_COUNT = 6;
    private static final int GRID_COLOR = Color.rgb(200, 200, 200);
    private static final int GRID_BACKGROUND_COLOR = Color.rgb(240, 240, 240);

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private MarkerView mMarker;

    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    // Zooming is not implemented; every caller turns it off.
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mDrawBorders = false;
    private boolean mDrawGridBackground = false;

    private long mAnimStart;
    private int mAnimDuration;

    private Entry mHighlight;

    // Layout of the last drawing, also used to map touches.
    private final RectF mContent = new RectF();
    private float mXMin, mXMax, mYMin, mYMax;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /**
     * The description is never drawn in this stub, unlike MPAndroidChart, which by default draws
     * its description text in a corner of the chart.
     */
    public Description getDescription() {
        return mDescription;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
        if (!enabled && mHighlight != null) {
            mHighlight = null;
            invalidate();
        }
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
        invalidate();
    }

    /** Reveals the chart from left to right over the given time. */
    public void animateX(int durationMillis) {
        mAnimStart = SystemClock.uptimeMillis();
        mAnimDuration = durationMillis;
        invalidate();
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    private String format(AxisBase axis, float value) {
        String s = axis.getValueFormatter().getFormattedValue(value, axis);
        return s == null ? "" : s;
    }

    /** Works out the content rectangle and value ranges for the current size and data. */
    private void computeLayout() {
        mXMin = mData.getXMin();
        mXMax = mData.getXMax();
        if (mXMin == mXMax) {
            mXMin -= 0.5f;
            mXMax += 0.5f;
        }
        float yMin = mData.getYMin();
        float yMax = mData.getYMax();
        if (yMin == yMax) {
            yMin -= 1f;
            yMax += 1f;
        }
        float space = (yMax - yMin) * 0.1f;
        mYMin = yMin - space;
        mYMax = yMax + space;

        mTextPaint.setTextSize(dp(10));
        mTextPaint.setTypeface(null);
        float textHeight = mTextPaint.getFontSpacing();

        float left = getPaddingLeft() + dp(10);
        float top = getPaddingTop() + dp(10);
        float right = getWidth() - getPaddingRight() - dp(10);
        float bottom = getHeight() - getPaddingBottom() - dp(10);

        if (mLegend.isEnabled()) {
            bottom -= textHeight + dp(5);
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom -= textHeight + dp(5);
            } else {
                top += textHeight + dp(5);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            left += maxYLabelWidth(mAxisLeft) + dp(5);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            right -= maxYLabelWidth(mAxisRight) + dp(5);
        }
        mContent.set(left, top, Math.max(left, right), Math.max(top, bottom));
    }

    private float maxYLabelWidth(YAxis axis) {
        float max = 0;
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            max = Math.max(max, mTextPaint.measureText(format(axis, yLabelValue(i))));
        }
        return max;
    }

    /**
     * Splits the padded range into five equal steps, so labels fall on unrounded values: y from 0
     * to 100 gets 10 added on each side (-10 to 110), giving -10, 14, 38, 62, 86 and 110.
     * MPAndroidChart instead picks rounded intervals.
     */
    private float yLabelValue(int i) {
        return mYMin + (mYMax - mYMin) * i / (Y_LABEL_COUNT - 1);
    }

    private float px(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    private float py(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A chart without data stays blank here, whereas MPAndroidChart draws its no-data text
        // when no data has been set.
        if (!hasData() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        computeLayout();

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(GRID_BACKGROUND_COLOR);
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(mContent, mPaint);
        }

        float phase = 1f;
        if (mAnimDuration > 0) {
            phase = (SystemClock.uptimeMillis() - mAnimStart) / (float) mAnimDuration;
            if (phase < 1f) {
                postInvalidateOnAnimation();
            } else {
                phase = 1f;
                mAnimDuration = 0;
            }
        }
        canvas.save();
        canvas.clipRect(0, 0, mContent.left + mContent.width() * phase + dp(10), getHeight());
        for (LineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set);
        }
        canvas.restore();

        drawLegend(canvas);
        drawMarker(canvas);
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisY = bottom ? mContent.bottom : mContent.top;
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(Color.GRAY);
            canvas.drawLine(mContent.left, axisY, mContent.right, axisY, mPaint);
        }
        // Only whole x values get labels and grid lines, and the step grows until they fit. With x
        // from 0.2 to 0.8, first is 1 and last is 0, so none are drawn. MPAndroidChart instead
        // places about six labels at rounded intervals.
        int first = (int) Math.ceil(mData.getXMin());
        int last = (int) Math.floor(mData.getXMax());
        int count = last - first + 1;
        if (count <= 0) {
            return;
        }
        // Skip labels so that they do not overlap.
        int step = Math.max(1, count / 50);
        mTextPaint.setTextSize(dp(10));
        mTextPaint.setTypeface(null);
        float widest = 0;
        for (int x = first; x <= last; x += step) {
            widest = Math.max(widest, mTextPaint.measureText(format(mXAxis, x)));
        }
        while (step < count && (count / step) * (widest + dp(4)) > mContent.width() + widest) {
            step++;
        }
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int x = first; x <= last; x += step) {
            float cx = px(x);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(0.5f));
                mPaint.setColor(GRID_COLOR);
                canvas.drawLine(cx, mContent.top, cx, mContent.bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                String label = format(mXAxis, x);
                float half = mTextPaint.measureText(label) / 2f;
                float tx = Math.max(half, Math.min(getWidth() - half, cx));
                float ty = bottom ? axisY + dp(5) - fm.ascent : axisY - dp(5) - fm.descent;
                canvas.drawText(label, tx, ty, mTextPaint);
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float axisX = left ? mContent.left : mContent.right;
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(Color.GRAY);
            canvas.drawLine(axisX, mContent.top, axisX, mContent.bottom, mPaint);
        }
        mTextPaint.setTextSize(dp(10));
        mTextPaint.setTypeface(null);
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            float value = yLabelValue(i);
            float cy = py(value);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(0.5f));
                mPaint.setColor(GRID_COLOR);
                canvas.drawLine(mContent.left, cy, mContent.right, cy, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                float tx = left ? axisX - dp(5) : axisX + dp(5);
                canvas.drawText(format(axis, value), tx, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        mPath.reset();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            if (i == 0) {
                mPath.moveTo(px(e.getX()), py(e.getY()));
            } else {
                mPath.lineTo(px(e.getX()), py(e.getY()));
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setColor(set.getColor());
        canvas.drawPath(mPath, mPaint);

        float radius = dp(set.getCircleRadius());
        float hole = dp(set.getCircleHoleRadius());
        mPaint.setStyle(Paint.Style.FILL);
        for (Entry e : entries) {
            float x = px(e.getX());
            float y = py(e.getY());
            if (radius > 0) {
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, mPaint);
                if (set.isDrawCircleHoleEnabled() && hole > 0 && hole < radius) {
                    mPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, hole, mPaint);
                }
            }
        }

        if (set.isDrawValuesEnabled()) {
            mTextPaint.setTextSize(dp(9));
            mTextPaint.setTypeface(set.getValueTypeface());
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (Entry e : entries) {
                float v = e.getY();
                String text = v == (long) v ? String.valueOf((long) v) : String.format(Locale.US, "%.2f", v);
                canvas.drawText(text, px(e.getX()), py(v) - radius - dp(3), mTextPaint);
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        mTextPaint.setTextSize(dp(10));
        mTextPaint.setTypeface(null);
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = getHeight() - getPaddingBottom() - dp(10) - fm.descent;
        float x = getPaddingLeft() + dp(10);
        float box = dp(8);
        mPaint.setStyle(Paint.Style.FILL);
        for (LineDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            float boxTop = baseline + (fm.ascent + fm.descent) / 2f - box / 2f;
            canvas.drawRect(x, boxTop, x + box, boxTop + box, mPaint);
            x += box + dp(4);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, baseline, mTextPaint);
            x += mTextPaint.measureText(label) + dp(10);
        }
    }

    private void drawMarker(Canvas canvas) {
        if (mMarker == null || mHighlight == null) {
            return;
        }
        mMarker.refreshContent(mHighlight, new Highlight(mHighlight.getX(), mHighlight.getY()));
        mMarker.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = mMarker.getMeasuredWidth();
        int h = mMarker.getMeasuredHeight();
        mMarker.layout(0, 0, w, h);

        float x = px(mHighlight.getX());
        float y = py(mHighlight.getY());
        float gap = dp(5);
        float left = Math.max(0, Math.min(getWidth() - w, x - w / 2f));
        float top = y - h - gap;
        if (top < 0) {
            top = y + gap;
        }
        canvas.save();
        canvas.translate(left, top);
        mMarker.draw(canvas);
        canvas.restore();
    }

    /** The entry whose x is nearest to the touched position. */
    private Entry nearestEntry(float touchX) {
        Entry best = null;
        float bestDist = Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                float d = Math.abs(px(e.getX()) - touchX);
                if (d < bestDist) {
                    bestDist = d;
                    best = e;
                }
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasData() || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        computeLayout();
        ViewParent parent = getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each tap highlights the nearest entry, even one that is already highlighted,
                // whereas MPAndroidChart clears the highlight when the same value is tapped again.
                mHighlight = nearestEntry(event.getX());
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging only moves the highlight here, whereas MPAndroidChart also uses a drag
                // to pan a zoomed chart.
                if (mDragEnabled) {
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    Entry e = nearestEntry(event.getX());
                    if (e != mHighlight) {
                        mHighlight = e;
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return true;
        }
    }
}
