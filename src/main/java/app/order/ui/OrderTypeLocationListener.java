/*
 * Callback object for the order-type fragment with two roles. As an activity-result callback, it
 * selects curbside and shows the car after a successful return. As a map-loaded callback, it moves
 * the camera to a fixed point, starts location updates and applies the toolbar colours through the
 * host activity.
 */
package app.order.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.base.BaseActivity;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.order.views.ToolbarColorApplier;
import com.ixravel.solosdk.api.models.objects.OrderType;

import app.ui.NullableUtils;

public final class OrderTypeLocationListener implements ActivityResultCallback, com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback {
    public final OrderTypeFragment fragment;

    @Override
    public final void onActivityResult(Object result) {
        OrderTypeFragment fragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) result;
        int noOrderType = OrderTypeFragment.NO_ORDER_TYPE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null result, or any code other than -1 (Activity.RESULT_OK), leaves the order type
        // unchanged.
        boolean isSuccess = activityResult != null && activityResult.getResultCode() == -1;
        if (isSuccess) {
            fragment.selectOrderType(OrderType.CURBSIDE);
            fragment.showCurbsideCar();
        }
    }

    @Override
    public final void onMapLoaded() {
        OrderTypeFragment fragment = this.fragment;
        int noOrderType = OrderTypeFragment.NO_ORDER_TYPE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        com.google.android.gms.maps.GoogleMap gMap = fragment.map;
        // The camera move is skipped when the fragment's map is unset, but location updates and
        // the toolbar step still run.
        if (gMap != null) {
            gMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(24.7193534, 46.4861749), 15.0f));
        }
        fragment.requestLocationUpdates();
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ToolbarColorApplier toolbarColorApplier = new ToolbarColorApplier(fragment);
            // A host that is not a BaseActivity is passed as null to NullableUtils.ifNotNull along
            // with the applier.
            NullableUtils.ifNotNull((BaseActivity)(activity instanceof BaseActivity ? activity : null), toolbarColorApplier);
        }
    }

    public OrderTypeLocationListener(OrderTypeFragment fragment) {
        this.fragment = fragment;
    }
}
