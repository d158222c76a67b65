package swipe;

import android.content.Context;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.FrameLayout;

import com.tubb.smrv.listener.SwipeFractionListener;
import com.tubb.smrv.listener.SwipeSwitchListener;
import com.tubb.smrv.swiper.Swiper;

/**
 * Abstract FrameLayout base holding shared swipe state: the target view, touch slop, edge size,
 * scroll offset, velocity tracking, drag and settle flags, and the fraction and switch listeners.
 * Subclasses must provide getLen.
 */
public abstract class SwipeLayout extends FrameLayout {

    public View swipeTarget;

    public int touchSlop;

    public int scrollOffset;

    public int edgeSize;

    public VelocityTracker velocityTracker;

    public int minFlingVelocity;

    public boolean dragging;

    public boolean settling;

    public Swiper callback;
    public Swiper endListener;
    public Swiper startListener;
    public SwipeFractionListener fractionListener;
    public SwipeSwitchListener swipeListener;

    /**
     * Java defaults this to false, so swiping stays disabled until setSwipeEnable(true) is called.
     */
    public boolean swipeEnabled;


    public void setSwipeEnable(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public abstract int getLen();

    /**
     * Only one listener of each kind is kept; setting another replaces the previous one.
     */
    public void setSwipeFractionListener(SwipeFractionListener listener) {
        this.fractionListener = listener;
    }

    public void setSwipeListener(SwipeSwitchListener listener) {
        this.swipeListener = listener;
    }

    protected SwipeLayout(Context context) {
        super(context);
    }

}
