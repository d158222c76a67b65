/*
 * Renders one expandable row per MealTimeItem and edits those items in place. The header toggles
 * expansion through the listener, cast to PreMadeStep1Activity. The delivery and pickup options
 * flip isPickup and rebind that row. The place and time labels hand the item and position to
 * ItemClickListener and AdapterClickListener with codes 2 and 3. Each label's text depends on
 * isPickup and on that item's set flags, so a flag and its value must change together.
 */
package com.ixravel.subscription.premade.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lahza.app.R;
import com.ixravel.subscription.premade.model.MealTimeItem;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;

import java.util.List;

import app.adapters.AdapterClickListener;
import app.core.AppCache;
import app.ui.listeners.ItemClickListener;

/**
 * The meals of the plan. A row opens on a tap to show how that meal is received: delivery or
 * pickup, where to (address or branch) and when; the chosen values are shown once set.
 */
public final class MealTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<MealTimeItem> meals;
    public final MealTimeListener listener;

    public MealTimeAdapter(Context context, List<MealTimeItem> meals, MealTimeListener listener) {
        this.context = context;
        this.meals = meals;
        this.listener = listener;
    }

    /**
     * The screen that edits the meals (PreMadeStep1Activity); the row clicks reach it through this
     * field.
     */
    public interface MealTimeListener {
    }

    public static class ViewHolderData extends RecyclerView.ViewHolder {
        public final View header;
        public final AppCompatTextView mealName;
        public final LinearLayout options;
        public final AppCompatTextView deliveryOption;
        public final AppCompatTextView pickupOption;
        public final AppCompatTextView placeLabel;
        public final AppCompatTextView timeLabel;

        public ViewHolderData(View v) {
            super(v);
            header = v.findViewById(R.id.meal_header);
            mealName = v.findViewById(R.id.meal_name);
            options = v.findViewById(R.id.meal_options);
            deliveryOption = v.findViewById(R.id.delivery_option);
            pickupOption = v.findViewById(R.id.pickup_option);
            placeLabel = v.findViewById(R.id.meal_place);
            timeLabel = v.findViewById(R.id.meal_time);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderData(com.garvatro.frames.di.component.a_2.a(parent, R.layout.item_meal_time, parent, false));
    }

    @Override
    public int getItemCount() {
        return meals.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolderData holder = (ViewHolderData) viewHolder;
        MealTimeItem item = meals.get(position);
        AppCache cache = AppCache.getInstance();

        // A generic item's own label is never shown; the translated all-meals text takes its
        // place.
        holder.mealName.setText(item.isGeneric ? cache.getTranslationOrDefault("all_meals", "All meals") : item.label);
        holder.options.setVisibility(item.expanded ? View.VISIBLE : View.GONE);
        // The activity gets the item and its current adapter position. The cast throws on tap if
        // the listener is not a PreMadeStep1Activity.
        holder.header.setOnClickListener(v -> ((PreMadeStep1Activity) listener).toggleMealExpanded(item, holder.getAdapterPosition()));

        // The main colour marks the active option and silver_chalice the other; delivery is active
        // whenever isPickup is false.
        int selected = Color.parseColor(cache.getColorMain());
        int unselected = context.getResources().getColor(R.color.silver_chalice);
        holder.deliveryOption.setText(cache.getTranslationOrDefault("delivery", "Delivery"));
        holder.pickupOption.setText(cache.getTranslationOrDefault("pickup", "Pickup"));
        holder.deliveryOption.setTextColor(item.isPickup ? unselected : selected);
        holder.pickupOption.setTextColor(item.isPickup ? selected : unselected);
        holder.deliveryOption.setOnClickListener(v -> {
            // Only the flag changes. Values already set for the other mode stay on the item, so
            // switching back shows them again.
            item.isPickup = false;
            // Uses the position at tap time so the right row rebinds even after rows shift.
            notifyItemChanged(holder.getAdapterPosition());
        });
        holder.pickupOption.setOnClickListener(v -> {
            item.isPickup = true;
            notifyItemChanged(holder.getAdapterPosition());
        });

        // Each mode reads its own pair of flags. For example, isPickup true with branchSet true
        // and pickupSet false shows the branch name and the pickup time prompt.
        if (item.isPickup) {
            holder.placeLabel.setText(item.branchSet ? item.branchName : cache.getTranslationOrDefault("pick_branch", "PICK BRANCH"));
            holder.timeLabel.setText(item.pickupSet ? item.pickupTime : cache.getTranslationOrDefault("set_pickup_time", "SET PICKUP TIME"));
        } else {
            holder.placeLabel.setText(item.addressSet ? item.addressText : cache.getTranslationOrDefault("select_delivery_address", "SELECT DELIVERY ADDRESS"));
            // When timeSet is true, the row shows timeId, which holds the chosen slot's label
            // text.
            holder.timeLabel.setText(item.timeSet ? item.timeId : cache.getTranslationOrDefault("set_a_delivery_time", "SET A DELIVERY TIME"));
        }
        // Where: the address list in the bottom panel, or the branch picker for a pickup.
        holder.placeLabel.setOnClickListener(new ItemClickListener(this, item, position, 2));
        // When: the delivery time slots, or the pickup time picker.
        holder.timeLabel.setOnClickListener(new AdapterClickListener(this, item, position, 3));
    }
}
