/*
 * Draws its text rotated by 45 degrees about the view's centre. setMode chooses the direction and
 * forces a redraw, and setLabel only sets the text.
 */
package com.ixravel.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A label drawn across a corner of a menu item's image (the sold-out mark): mode 0 slants it over
 * the left corner, mode 1 over the right one.
 */
public class SlantedTextView extends AppCompatTextView {
    public static final int MODE_LEFT = 0;
    public static final int MODE_RIGHT = 1;

    /**
     * The label slants toward the right corner until setMode is called.
     */
    private int mode = MODE_RIGHT;

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(int mode) {
        this.mode = mode;
        // invalidate makes the new angle show on the next draw, without any text change.
        invalidate();
    }

    public int getMode() {
        return mode;
    }

    public void setLabel(String label) {
        setText(label);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // MODE_LEFT turns the canvas by -45 degrees. Any other value, not only MODE_RIGHT, turns
        // it by 45.
        canvas.rotate(mode == MODE_LEFT ? -45 : 45, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        // Restoring the canvas keeps the rotation from applying to anything drawn after this view.
        canvas.restore();
    }
}
