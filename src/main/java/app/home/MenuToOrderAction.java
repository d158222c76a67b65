/*
 * Navigation directions for action_menu_to_order. getArguments builds a new Bundle on every call,
 * carrying the order id as the "order_id" string.
 */
package app.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lahza.app.R;

/**
 * Navigation action from the menu to one order, keyed by its order id.
 */
public final class MenuToOrderAction implements NavDirections {
    public final String orderId;

    public MenuToOrderAction(@NonNull String orderId) {
        this.orderId = orderId;
    }

    @Override
    public int getActionId() {
        return R.id.action_menu_to_order;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putString("order_id", orderId);
        return result;
    }
}
