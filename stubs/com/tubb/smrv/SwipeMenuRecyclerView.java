// Stand-in for com.tubb.smrv.SwipeMenuRecyclerView (the swipe-menu library is not served here): the
// code uses it as a RecyclerView, which it is.
package com.tubb.smrv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * No swipe gestures or menus are handled here; touches reach RecyclerView unchanged.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
