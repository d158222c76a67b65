/*
 * One click listener class serves three kinds of list row, chosen by the kind number given at
 * construction: 0 for a colour row, 1 for a saved card row, and any other value for a meal time
 * row. Each branch casts the owning adapter to its concrete type and reaches the screen or dialog
 * through that adapter's listener or dialog field. A kind that does not match its adapter
 * therefore throws ClassCastException.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.curbside.adapter.ColorListAdapter;
import com.ixravel.curbside.dialog.ColorDialog;
import com.ixravel.payment.savedcards.adapter.SavedCardsAdapter;
import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.ixravel.subscription.branch.PickupBranchActivity;
import com.ixravel.subscription.premade.adapter.MealTimeAdapter;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;

import app.core.AppCache;
import app.core.DimensionUtils;
import app.core.InputValidator;
import app.core.TransitionAnimations;

import app.ui.tasks.LocaleManager;

import payment.dialogs.SavedCardsDialog;

import com.ixravel.subscription.premade.model.MealTimeItem;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * The row's data object, whose expected type depends on kind: a colour string, a CustomerCard
     * or a MealTimeItem.
     */
    public final Object item;
    public final RecyclerView.Adapter owner;
    /**
     * Adapter position of the row; the meal branch uses it to index the activity's meals list and
     * records it as the selected meal.
     */
    public final int position;
    public final int kind;

    public ItemClickListener(RecyclerView.Adapter owner, Object item, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            default:
                PreMadeStep1Activity activity = (PreMadeStep1Activity) ((MealTimeAdapter) this.owner).listener;
                // Pickup status is read from the activity's meals list at this position, not from
                // item, and it decides which branch follows.
                boolean isPickup = ((MealTimeItem) activity.meals.get(this.position)).isPickup;
                activity.pickupMode = isPickup;
                activity.mealSelected = false;
                activity.selectedMealIndex = this.position;
                // Delivery shows the address area in place of the time and pickup areas and
                // retitles the sliding panel with translated or default upper-case text. It then
                // loads addresses and posts a task to run after 300 ms.
                if (!isPickup) {
                    activity.deliveryTimeList.setVisibility(View.GONE);
                    activity.deliveryAddressLayout.setVisibility(View.VISIBLE);
                    activity.pickupTimeLayout.setVisibility(View.GONE);
                    activity.slidingTitle.setText(AppCache.getInstance().getTranslationOrDefault("select_delivery_address", "SELECT DELIVERY ADDRESS").toUpperCase());
                    activity.presenter.loadAddresses();
                    new Handler().postDelayed(new LocaleManager(activity, 12), 300);
                    return;
                }
                // Pickup remembers the row, then opens branch selection with the item's id as the
                // current choice; the result comes back to the activity under request code 103.
                activity.branchMealIndex = this.position;
                Intent intent = new Intent(activity, PickupBranchActivity.class);
                intent.putExtra("selectedId", ((MealTimeItem) this.item).id);
                activity.startActivityForResult(intent, 103);
                activity.overridePendingTransition(TransitionAnimations.getEnterAnimation(), TransitionAnimations.getExitAnimation());
                return;
            case 1:
                SavedCardsAdapter savedCardsAdapter = (SavedCardsAdapter) this.owner;
                CustomerCard card = (CustomerCard) this.item;
                SavedCardsDialog savedCardsDialog = (SavedCardsDialog) savedCardsAdapter.listener;
                card.id.equalsIgnoreCase(savedCardsAdapter.selectedCardId);
                // Marks this card as selected in the dialog's adapter and redraws the list, stores
                // the card on the dialog, then tints the proceed button with the theme colour.
                SavedCardsAdapter dialogAdapter = savedCardsDialog.adapter;
                dialogAdapter.selectedCardId = card.id;
                dialogAdapter.notifyDataSetChanged();
                savedCardsDialog.selectedCard = card;
                savedCardsDialog.proceedButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(InputValidator.toHexColor(DimensionUtils.getThemeColor(savedCardsDialog.requireDialog().getContext())))));
                return;
            // Passes the colour string straight to the listener of the colour dialog that owns
            // this adapter.
            case 0:
                ((ColorDialog) ((ColorListAdapter) this.owner).dialog).listener.onColorSelected((String) this.item);
                return;
        }
    }
}
