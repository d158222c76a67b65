/*
 * Holds the views of one timeline row and draws the row's connector shape once, when the holder is
 * created; the texts are written later, from outside.
 */
package com.ixravel.order.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.lahza.app.R;

import app.order.menu.OrderView;

/**
 * One status row of a tracked order's timeline; the presenter fills it in
 * bindTimeLineViewHolder. viewType tells the timeline widget whether the row is the first, the
 * last or a middle one.
 */
public class TimeLineViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final OrderView presenter;
    public final TimelineView timelineView;
    public final TextView time;
    public final TextView description;

    public TimeLineViewHolder(Context context, OrderView presenter, View itemView, int viewType) {
        super(itemView);
        this.context = context;
        this.presenter = presenter;
        timelineView = itemView.findViewById(R.id.timeline);
        time = itemView.findViewById(R.id.time);
        description = itemView.findViewById(R.id.description);
        // RecyclerView only reuses a holder for the view type it was made for, so the line shape
        // set here never needs changing on rebind.
        timelineView.initLine(viewType);
    }
}
