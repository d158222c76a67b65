/*
 * Routes a RecyclerView row click by mode. Mode 0 passes a promo Campaign and its position to the
 * cart presenter, and mode 1 handles a car maker pick in CarMakerDialog. Mode 2 throws, and every
 * other value drives the meal-time step of the pre-made subscription screen. Each instance is
 * built per row with the adapter, the row's item as payload and its position, so onClick needs no
 * lookup of its own. Every branch casts target and payload to the types its mode expects, so a
 * mismatch throws ClassCastException when the row is clicked.
 */
package app.adapters;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppCache;
import app.ui.tasks.ScrollToBottomTask;

import com.ixravel.cart.adapters.CartPromoAdapter;
import com.ixravel.curbside.adapter.CarMakerListAdapter;
import com.ixravel.curbside.dialog.CarMakerDialog;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.curbside.CarMaker;
import com.ixravel.subscription.premade.adapter.MealTimeAdapter;
import com.ixravel.subscription.premade.model.MealTimeItem;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;

import listeners.IndexedClickListener;

public final class AdapterClickListener implements View.OnClickListener {

    /**
     * Adapter that built the row; onClick casts it to the concrete adapter for the mode, so its
     * type must match mode.
     */
    public final RecyclerView.Adapter target;

    /**
     * Row item: a Campaign for mode 0, a CarMaker for mode 1, and a MealTimeItem for the meal-time
     * branch.
     */
    public final Object payload;

    /**
     * Adapter position captured when the listener is created; onClick uses it as given and does
     * not re-read it.
     */
    public final int position;

    public final int mode;

    public AdapterClickListener(RecyclerView.Adapter target, Object payload, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.position = position;
    }

    /**
     * Shortcut for car maker rows that fixes mode to 1; its arguments come in a different order
     * from the general constructor.
     */
    public AdapterClickListener(CarMakerListAdapter target, int position, CarMaker carMaker) {
        this.mode = 1;
        this.target = target;
        this.position = position;
        this.payload = carMaker;
    }

    public void onClick(View v) {
        switch(mode) {
            case 1: {
                CarMakerDialog parentDialog = (CarMakerDialog)((CarMakerListAdapter)target).dialog;
                int adapterPosition = this.position;

                // The payload is used only by the non-manual branch below, which hands it to the
                // dialog's listener with null as the second argument.
                CarMaker carMaker = (CarMaker)payload;
                // the last entry lets the user enter the car maker manually
                if (adapterPosition == ((CarMakerListAdapter)target).makers.size()-1) {
                    // For example, with five makers only position 4 takes this branch, which makes
                    // the description, the maker text field and the check layout visible.
                    parentDialog.descText.setVisibility(View.VISIBLE);
                    parentDialog.carMakerText.setVisibility(View.VISIBLE);
                    parentDialog.checkLayout.setVisibility(View.VISIBLE);
                    // The scroll task is posted to the scroll view's queue rather than run now, so
                    // it runs after this click handler returns. The manual colour layout is then
                    // wired to the same dialog with index 8.
                    parentDialog.mainScroll.post(new ScrollToBottomTask(parentDialog, 7));
                    parentDialog.manualColorLayout.setOnClickListener(new IndexedClickListener(parentDialog, 8));
                } else
                    parentDialog.listener.onMakerSelected(carMaker, null);
                break;
            }
            case 0: {
                // Mode 0 expects a CartPromoAdapter and a Campaign payload; no view is changed
                // here, and the presenter receives the campaign with its row position.
                CartPromoAdapter promoAdapter = ((CartPromoAdapter)target);
                Campaign campaign =  (Campaign)payload;
                int adapterPosition = this.position;

                promoAdapter.presenter.onPromoSelected(campaign, adapterPosition);
                break;
            }
            case 2:
                // The home page's category row (NewHomeMenuAdapter) is not in the tree; no adapter
                // makes this kind.
                throw new IllegalStateException("No click action of kind 2");
            // SUBSCRIPTION
            default: {
                // Any mode other than 0, 1 and 2 lands here, so target must be a MealTimeAdapter
                // whose listener is a PreMadeStep1Activity, or the casts throw.
                MealTimeAdapter mealTimeAdapter = ((MealTimeAdapter)target);
                MealTimeItem itemPayload =  (MealTimeItem)payload;
                // The pickup flag below is read from the activity's own meals list at this
                // position, not from itemPayload, while the titles and mealPlanState use
                // itemPayload.
                int adapterPosition = this.position;

                // select pickup or delivery
                // if pickup show pickup ui
                // deliver show delivery ui
                ((PreMadeStep1Activity)mealTimeAdapter.listener).pickupMode = ((MealTimeItem)((PreMadeStep1Activity)mealTimeAdapter.listener).meals.get(adapterPosition)).isPickup;
                // to keep track of a selected meal
                ((PreMadeStep1Activity)mealTimeAdapter.listener).mealSelected = true;
                // index of selected meal
                ((PreMadeStep1Activity)mealTimeAdapter.listener).selectedMealIndex = adapterPosition;
                // pickupMode is stored on the activity before this test. For example, with the
                // default translations and label Lunch, a non-generic item gives the title SET
                // PICKUP TIME FOR LUNCH, while a generic one shows the translation without
                // upper-casing.
                if (((PreMadeStep1Activity)mealTimeAdapter.listener).pickupMode) {
                    // index of the selected pickup meal
                    ((PreMadeStep1Activity)mealTimeAdapter.listener).pickupMealIndex = adapterPosition;
                    // here we need to show a pickup time UI
                    if (!itemPayload.isGeneric)
                        ((PreMadeStep1Activity)mealTimeAdapter.listener).slidingTitle.setText(AppCache.getInstance().getTranslationOrDefault("set_pickup_time","SET PICKUP TIME").toUpperCase()+" "+AppCache.getInstance().getTranslationOrDefault("for","FOR").toUpperCase()+" "+itemPayload.label.toUpperCase());
                    else
                        ((PreMadeStep1Activity)mealTimeAdapter.listener).slidingTitle.setText(AppCache.getInstance().getTranslationOrDefault("set_pickup_time","SET PICKUP TIME"));
                    ((PreMadeStep1Activity)mealTimeAdapter.listener).deliveryTimeList.setVisibility(View.GONE);
                    ((PreMadeStep1Activity)mealTimeAdapter.listener).deliveryAddressLayout.setVisibility(View.GONE);
                    ((PreMadeStep1Activity)mealTimeAdapter.listener).pickupTimeLayout.setVisibility(View.VISIBLE);
                    // The bottom panel opens 300 ms later through a Handler on the current
                    // thread's looper, after the visibility changes above; the delivery branch
                    // opens no panel.
                    new Handler().postDelayed(() -> ((PreMadeStep1Activity)mealTimeAdapter.listener).showBottomPanel(), 300);
                } else {
                    // here we need to show a delivery time UI
                    ((PreMadeStep1Activity)mealTimeAdapter.listener).deliveryTimeList.setVisibility(View.VISIBLE);
                    ((PreMadeStep1Activity)mealTimeAdapter.listener).deliveryAddressLayout.setVisibility(View.GONE);
                    ((PreMadeStep1Activity)mealTimeAdapter.listener).pickupTimeLayout.setVisibility(View.GONE);
                    // In the delivery branch the generic title is upper-cased too. The item
                    // becomes mealPlanState and the time adapter's selectedPosition is reset to -1
                    // before the presenter reloads time slots.
                    if (itemPayload.isGeneric)
                        ((PreMadeStep1Activity)mealTimeAdapter.listener).slidingTitle.setText(AppCache.getInstance().getTranslationOrDefault("set_a_delivery_time","SET A DELIVERY TIME").toUpperCase());
                    else
                        ((PreMadeStep1Activity)mealTimeAdapter.listener).slidingTitle.setText(AppCache.getInstance().getTranslationOrDefault("set_a_delivery_time","SET A DELIVERY TIME").toUpperCase()+" "+AppCache.getInstance().getTranslationOrDefault("for","FOR").toUpperCase()+" "+itemPayload.label.toUpperCase());
                    ((PreMadeStep1Activity)mealTimeAdapter.listener).mealPlanState = itemPayload;
                    ((PreMadeStep1Activity)mealTimeAdapter.listener).deliveryTimeAdapter.selectedPosition = -1;
                    ((PreMadeStep1Activity)mealTimeAdapter.listener).presenter.loadTimeSlots();
                }
                break;
            }
        }
    }
}
