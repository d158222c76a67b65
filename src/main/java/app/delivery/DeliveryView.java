/*
 * Lets the delivery presenter hand the screen its address, meal-time and time-slot lists for
 * display.
 */
package app.delivery;

import com.ixravel.solosdk.api.models.objects.Address;

import java.util.List;

import app.base.BaseView;

import com.ixravel.subscription.premade.model.DeliveryTimeOption;
import com.ixravel.subscription.premade.model.MealTimeItem;

public interface DeliveryView extends BaseView<Object> {
    void showAddresses(List<Address> list);

    void showMealTimes(List<MealTimeItem> list);

    void showTimeSlots(List<DeliveryTimeOption> list);
}
