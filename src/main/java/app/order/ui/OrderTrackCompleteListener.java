/*
 * Handles the result of a location-settings check for the order tracking screen. When the settings
 * are met, it asks the activity for location permission. When the check fails with a resolvable
 * status, it starts the system dialog for changing them.
 */
package app.order.ui;

import android.content.IntentSender;

import com.ixravel.order.views.OrderTrackActivity;

public final class OrderTrackCompleteListener implements com.google.android.gms.tasks.OnCompleteListener<com.google.android.gms.location.LocationSettingsResponse> {
    public final OrderTrackActivity activity;

    public OrderTrackCompleteListener(OrderTrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task<com.google.android.gms.location.LocationSettingsResponse> task) {
        try {
            if (false) {
                throw (com.google.android.gms.common.api.ApiException) null;
            }
            // getResult rethrows the task's ApiException, so requestLocationPermission runs only
            // after a successful check.
            task.getResult(com.google.android.gms.common.api.ApiException.class);
            activity.requestLocationPermission();
        } catch (com.google.android.gms.common.api.ApiException exception) {
            exception.printStackTrace();
            // Status 6 is the Play services code for a failure the user can resolve, which is why
            // the cast to ResolvableApiException holds; the outcome returns to the activity under
            // request code 1.
            if (exception.getStatusCode() == 6) {
                try {
                    ((com.google.android.gms.common.api.ResolvableApiException) exception).startResolutionForResult(activity, 1);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
