package qj;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lahza.app.R;

/**
 * From the notification list to one of the customer's orders.
 */
public final class OrderDirection implements NavDirections {
    public final String orderId;

    public OrderDirection(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public int getActionId() {
        return R.id.action_notifications_to_order;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        return bundle;
    }
}
