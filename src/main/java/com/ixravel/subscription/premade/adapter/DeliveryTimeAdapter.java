/*
 * Shows delivery slots as rows, with a check mark on the chosen position. Only available slots can
 * be picked. The choice is kept as a list position in selectedPosition, for the holder of this
 * adapter to read. A tap rebinds all rows so the mark moves.
 */
package com.ixravel.subscription.premade.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lahza.app.R;
import com.ixravel.subscription.premade.model.DeliveryTimeOption;

import java.util.List;

import app.core.AppCache;

/**
 * The delivery time slots of the bottom panel; one available slot can be chosen, and
 * selectedPosition is -1 while none is.
 */
public final class DeliveryTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<DeliveryTimeOption> times;
    public final DeliveryTimeListener listener;
    /**
     * A position, not a slot, is stored, so replacing or reordering times without resetting this
     * marks a different slot.
     */
    public int selectedPosition = -1;

    public DeliveryTimeAdapter(Context context, List<DeliveryTimeOption> times, DeliveryTimeListener listener) {
        this.context = context;
        this.times = times;
        this.listener = listener;
    }

    public interface DeliveryTimeListener {
    }

    public static class ViewHolderData extends RecyclerView.ViewHolder {
        public final AppCompatTextView timeLabel;
        public final ImageView check;

        public ViewHolderData(View v) {
            super(v);
            timeLabel = v.findViewById(R.id.time_label);
            check = v.findViewById(R.id.time_check);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderData(com.garvatro.frames.di.component.a_2.a(parent, R.layout.item_delivery_time, parent, false));
    }

    @Override
    public int getItemCount() {
        return times.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolderData holder = (ViewHolderData) viewHolder;
        DeliveryTimeOption option = times.get(position);
        boolean selected = position == selectedPosition;

        holder.timeLabel.setText(option.label);
        holder.timeLabel.setTextColor(selected ? Color.parseColor(AppCache.getInstance().getColorMain()) : Color.BLACK);
        holder.check.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // A slot that is not available is shown faded and can't be chosen.
        holder.itemView.setAlpha(option.available ? 1f : 0.4f);
        // The handler below also checks available, so a tap on a faded slot changes nothing.
        holder.itemView.setEnabled(option.available);
        holder.itemView.setOnClickListener(v -> {
            if (!option.available) {
                return;
            }
            // The position is read at tap time because the bound position can be stale after list
            // changes. While the row is being removed it is -1 (NO_POSITION), which matches no
            // row.
            selectedPosition = holder.getAdapterPosition();
            notifyDataSetChanged();
        });
    }
}
