/*
 * Fills each bound field of a TimeLineViewHolder from its row view. Every field is looked up by id
 * and cast to the field's declared type. Utils.findRequiredView fails with an error naming the
 * field if the id is absent from the layout, and Utils.castView fails the same way if the view
 * found has another type.
 */
package com.ixravel.history.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.vipulasri.timelineview.TimelineView;
import com.lahza.app.R;

public class TimeLineViewHolder_ViewBinding implements Unbinder {
    /**
     * Sets the fields in declaration order. The holder's constructor can use them only after this
     * has finished.
     */
    public TimeLineViewHolder_ViewBinding(TimeLineViewHolder target, View source) {
        // Both timeline fields must be TimelineView instances in the row layout.
        target.timelineView = Utils.castView(Utils.findRequiredView(source, R.id.timeline,
                "field 'timelineView'"), R.id.timeline, "field 'timelineView'", TimelineView.class);
        target.dummyTimeline = Utils.castView(Utils.findRequiredView(source, R.id.timelineDummy,
                "field 'dummyTimeline'"), R.id.timelineDummy, "field 'dummyTimeline'", TimelineView.class);
        target.chatDriverLabel = Utils.castView(Utils.findRequiredView(source, R.id.chatDriverLabel,
                "field 'chatDriverLabel'"), R.id.chatDriverLabel, "field 'chatDriverLabel'", TextView.class);
        // The chat container and its button must be ConstraintLayouts, because the fields are
        // typed that way.
        target.driverChatButton = Utils.castView(Utils.findRequiredView(source, R.id.driverChatButton,
                "field 'driverChatButton'"), R.id.driverChatButton, "field 'driverChatButton'", ConstraintLayout.class);
        target.driverChat = Utils.castView(Utils.findRequiredView(source, R.id.driverChat,
                "field 'driverChat'"), R.id.driverChat, "field 'driverChat'", ConstraintLayout.class);
        // time is looked up through com.garvatro.R rather than the app's R. The id must resolve to
        // the same view that the row layout actually contains.
        target.time = Utils.castView(Utils.findRequiredView(source, com.garvatro.R.id.time,
                "field 'time'"), com.garvatro.R.id.time, "field 'time'", TextView.class);
        // The description must be a TextView, since updateStatus calls setText and setTextColor on
        // it.
        target.description = Utils.castView(Utils.findRequiredView(source, R.id.description,
                "field 'description'"), R.id.description, "field 'description'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
