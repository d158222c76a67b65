// Stand-in for com.github.vipulasri.timelineview.TimelineView (not served here): a timeline row, a
// marker with a line above and below it; the first row has no line above, the last none below.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    public static class LineType {
        public static final int NORMAL = 0;
        public static final int START = 1;
        public static final int END = 2;
        public static final int ONLYONE = 3;
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable marker;
    private int startLineColor = Color.GRAY;
    private int endLineColor = Color.GRAY;
    private boolean showStartLine = true;
    private boolean showEndLine = true;

    public TimelineView(Context context) {
        super(context);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return LineType.ONLYONE;
        } else if (position == 0) {
            return LineType.START;
        } else if (position == totalSize - 1) {
            return LineType.END;
        }
        return LineType.NORMAL;
    }

    public void initLine(int viewType) {
        showStartLine = viewType != LineType.START && viewType != LineType.ONLYONE;
        showEndLine = viewType != LineType.END && viewType != LineType.ONLYONE;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    public Drawable getMarker() {
        return marker;
    }

    public void setStartLineColor(int color, int viewType) {
        startLineColor = color;
        initLine(viewType);
    }

    public int getStartLineColor() {
        return startLineColor;
    }

    public void setEndLineColor(int color, int viewType) {
        endLineColor = color;
        initLine(viewType);
    }

    public int getEndLineColor() {
        return endLineColor;
    }

    /**
     * Only vertical lines and a centred marker sized from the view are drawn here; the library
     * reads orientation, marker size, line width and padding from layout attributes, which this
     * stub ignores.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        int size = Math.min(w, h / 2);
        int top = (h - size) / 2;
        int cx = w / 2;
        paint.setStrokeWidth(Math.max(2, w / 10f));
        if (showStartLine) {
            paint.setColor(startLineColor);
            canvas.drawLine(cx, 0, cx, top, paint);
        }
        if (showEndLine) {
            paint.setColor(endLineColor);
            canvas.drawLine(cx, top + size, cx, h, paint);
        }
        if (marker != null) {
            marker.setBounds(cx - size / 2, top, cx + size / 2, top + size);
            marker.draw(canvas);
        }
    }
}
