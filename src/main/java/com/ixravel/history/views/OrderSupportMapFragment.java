/*
 * Extends the Google Maps support fragment by laying a transparent, touch-watching FrameLayout
 * over its view. The overlay spans the full width and 368 dp of height. On each down or up touch
 * it notifies touchListener, then passes the event on through normal dispatch.
 */
package com.ixravel.history.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

import app.core.DimensionUtils;
import listeners.SizeSelectionListener;

public class OrderSupportMapFragment extends SupportMapFragment {

    /**
     * Has no methods; the overlay casts the listener to SizeSelectionListener to call
     * onMapTouched.
     */
    public interface MapTouchListener { }

    /**
     * Must be set, to an object that also implements SizeSelectionListener, before the map gets
     * its first touch.
     */
    public MapTouchListener touchListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, parent, savedInstanceState);

        // The overlay is added last, and a ViewGroup hands touches to its children in reverse
        // order. So this overlay sees each touch before the map under it does.
        TouchInterceptFrameLayout frameLayout = new TouchInterceptFrameLayout(getActivity());
        frameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        ((ViewGroup) layout).addView(frameLayout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtils.dpToPx(getActivity(), 368)));

        return layout;
    }

    /**
     * Frame layout de touch
     */
    public final class TouchInterceptFrameLayout extends FrameLayout {

        public TouchInterceptFrameLayout(Context context) {
            super(context);
        }

        @Override
        public final boolean dispatchTouchEvent(MotionEvent ev) {
            // Only down and up actions notify the listener; move and other actions pass straight
            // through.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ((SizeSelectionListener) touchListener).onMapTouched();
                    break;
                case MotionEvent.ACTION_UP:
                    ((SizeSelectionListener) touchListener).onMapTouched();
                    break;
            }
            // Returning the normal dispatch result leaves the overlay out of gesture handling, so
            // the map beneath can still pan and zoom.
            return super.dispatchTouchEvent(ev);
        }

    }

}
