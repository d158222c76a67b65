// Stand-in for com.tbuonomo.viewpagerdotsindicator.DotsIndicator (not served here): one dot per page
// of the attached ViewPager2, the current page's dot filled; it follows the pager's page changes.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class DotsIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager2 pager;
    private int count;
    private int current;
    private int selectedDotColor = Color.DKGRAY;

    public DotsIndicator(Context context) {
        this(context, null);
    }

    /**
     * The library's dotsColor, dotsSize and dotsSpacing attributes are ignored here; dot size and
     * spacing follow the view's height.
     */
    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager2(ViewPager2 viewPager2) {
        this.pager = viewPager2;
        refresh();
        // Only a page selection recounts the dots here, so a change in the adapter's item count
        // shows at the next selection, while the library also watches the adapter.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                refresh();
            }
        });
    }

    /** The number of dots drawn, the pager's page count. */
    public int getDotCount() {
        return count;
    }

    /** The colour of the current page's dot; the others are drawn dark grey. */
    public void setSelectedDotColor(int color) {
        this.selectedDotColor = color;
        invalidate();
    }

    public int getSelectedPosition() {
        return current;
    }

    private void refresh() {
        RecyclerView.Adapter<?> adapter = pager == null ? null : pager.getAdapter();
        count = adapter == null ? 0 : adapter.getItemCount();
        current = pager == null ? 0 : pager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        float step = radius * 3;
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(i == current ? selectedDotColor : Color.DKGRAY);
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
