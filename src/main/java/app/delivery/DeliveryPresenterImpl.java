/*
 * Drives the delivery screen: each load method builds a list and hands it to the view through one
 * matching show call. Meal times and time slots are fixed in-memory lists. Addresses come from the
 * account API, and only when a customer is stored in preferences. The constructor links presenter
 * and view both ways, and start then asks the view to set itself up.
 */
package app.delivery;

import app.errors.AppUtils;

import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.PreferencesStore;

import app.api.requests.AccountApi;

import app.api.callback.ApiCallback;

import app.base.BaseView;

import com.ixravel.subscription.premade.model.DeliveryTimeOption;
import com.ixravel.subscription.premade.model.MealTimeItem;

public final class DeliveryPresenterImpl implements DeliveryPresenter {
    /**
     * Assigned in the constructor; the address callbacks also read it when the response arrives,
     * after loadAddresses has already returned.
     */
    public DeliveryView view;

    public DeliveryPresenterImpl(BaseView view) {
        // The cast throws ClassCastException unless the passed view also implements DeliveryView;
        // the view is then handed this presenter so it can call back into it.
        this.view = (DeliveryView) view;
        view.setPresenter(this);
    }

    @Override // mvp.BasePresenter
    public void start() {
        // The view's setup steps run in this order: views, then fonts, then translations.
        this.view.setupViews();
        this.view.setupFonts();
        this.view.setupTranslations();
    }

    @Override // app.delivery.DeliveryPresenter
    public void loadMealTimes(boolean pickup) {
        // Pickup yields one generic item ending at hour 24. Delivery yields Breakfast ending at
        // hour 12 and Lunch starting at hour 12, so the two meet at noon with no gap. Hours not
        // set here keep MealTimeItem's defaults.
        ArrayList<MealTimeItem> items = new ArrayList<>();
        MealTimeItem item = new MealTimeItem();
        if (pickup) {
            item.isGeneric = true;
            item.endHour = 24.0d;
            items.add(item);
        } else {
            item.label = "Breakfast";
            item.endHour = 12.0d;
            items.add(item);
            MealTimeItem item2 = new MealTimeItem();
            item2.label = "Lunch";
            item2.startHour = 12.0d;
            items.add(item2);
        }
        this.view.showMealTimes(items);
    }

    @Override // app.delivery.DeliveryPresenter
    public void loadTimeSlots() {
        // Builds nine one-hour slots in display order, from the 9 AM hour through the 5 PM hour;
        // only the 10 AM slot is marked unavailable. Labels are literal English text, not
        // translations.
        ArrayList<DeliveryTimeOption> options = new ArrayList<>();
        DeliveryTimeOption item = new DeliveryTimeOption();
        item.label = "9:00 AM - 9:59 AM";
        item.available = true;
        options.add(item);
        DeliveryTimeOption item2 = new DeliveryTimeOption();
        item2.label = "10:00 AM - 10:59 AM";
        item2.available = false;
        options.add(item2);
        DeliveryTimeOption item3 = new DeliveryTimeOption();
        item3.label = "11:00 AM - 11:59 AM";
        item3.available = true;
        options.add(item3);
        DeliveryTimeOption item4 = new DeliveryTimeOption();
        item4.label = "12:00 PM - 12:59 PM";
        item4.available = true;
        options.add(item4);
        DeliveryTimeOption item5 = new DeliveryTimeOption();
        item5.label = "01:00 PM - 01:59 PM";
        item5.available = true;
        options.add(item5);
        DeliveryTimeOption item6 = new DeliveryTimeOption();
        item6.label = "02:00 PM - 02:59 PM";
        item6.available = true;
        options.add(item6);
        DeliveryTimeOption item7 = new DeliveryTimeOption();
        item7.label = "03:00 PM - 03:59 PM";
        item7.available = true;
        options.add(item7);
        DeliveryTimeOption item8 = new DeliveryTimeOption();
        item8.label = "04:00 PM - 04:59 PM";
        item8.available = true;
        options.add(item8);
        DeliveryTimeOption item9 = new DeliveryTimeOption();
        item9.label = "05:00 PM - 05:59 PM";
        item9.available = true;
        options.add(item9);
        this.view.showTimeSlots(options);
    }

    @Override // app.delivery.DeliveryPresenter
    public void loadAddresses() {
        // Final so the anonymous callback can fill it; this same list reaches the view on every
        // path, and it is empty when no customer is stored.
        final List<Address> addresses = new ArrayList<>();
        // With no stored customer there is nothing to fetch, so the else branch shows the empty
        // list at once and makes no request.
        if (PreferencesStore.getInstance().hasCustomer()) {
            AccountApi.getInstance().getAddresses(android.support.v4.media.c_2.g(), new ApiCallback() {

                @Override // app.api.callback.ApiCallback
                public void onSuccess(Object object) {
                    try {
                        // Expects a JSON object whose "data" array holds one address object per
                        // element; each is parsed in array order and appended.
                        JSONArray addressesJson = new JSONObject(object.toString()).getJSONArray("data");
                        for (int i = 0; i < addressesJson.length(); i++) {
                            Address address = Address.parseAddress(addressesJson.getJSONObject(i));
                            addresses.add(address);
                        }
                        DeliveryPresenterImpl.this.view.showAddresses(addresses);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        onError(ex);
                        DeliveryPresenterImpl.this.view.showAddresses(addresses);
                    }
                }

                @Override // app.api.callback.ApiCallback
                public void onError(Object errorResponse) {
                    // Failures are only logged and the view still gets the list, which is empty
                    // unless onError was reached from the parse failure above.
                    AppUtils.logError(errorResponse);
                    DeliveryPresenterImpl.this.view.showAddresses(addresses);
                }
            });
        } else {
            this.view.showAddresses(addresses);
        }
    }
}
