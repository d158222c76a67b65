package app.delivery;

import com.ixravel.solosdk.api.models.objects.Address;

import java.util.List;

import app.base.BaseView;

import meals.DeliveryTimeOption;
import meals.MealTimeItem;

/**
 * Screen that shows addresses, meal-time options and delivery time slots.
 */
public interface DeliveryView extends BaseView<DeliveryPresenter> {
    void showAddresses(List<Address> list);

    void showMealTimes(List<MealTimeItem> list);

    void showTimeSlots(List<DeliveryTimeOption> list);
}
