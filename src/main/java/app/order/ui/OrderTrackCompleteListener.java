package app.order.ui;

import android.content.IntentSender;

import com.ixravel.order.views.OrderTrackActivity;

/**
 * Task completion callback for OrderTrackActivity: on success it asks for location permission, on
 * a resolvable failure it lets the user fix settings.
 */
public final class OrderTrackCompleteListener implements qb.f<gb.f> {
    public final OrderTrackActivity activity;

    public OrderTrackCompleteListener(OrderTrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(qb.l_2<gb.f> task) {
        try {
            if (false) {
                throw (ja.b_2) null;
            }
            task.o(ja.b_2.class);
            activity.requestLocationPermission();
        } catch (ja.b_2 exception) {
            exception.printStackTrace();
            // Status code 6 is the only case given a resolution attempt; other failures are only
            // logged.
            if (exception.a.b == 6) {
                try {
                    ((ja.h_2) exception).a(activity);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
