/*
 * Declares the presenter calls that load addresses, meal times and time slots.
 */
package app.delivery;

import app.base.BasePresenter;

public interface DeliveryPresenter extends BasePresenter {
    void loadAddresses();

    void loadMealTimes(boolean pickup);

    void loadTimeSlots();
}
