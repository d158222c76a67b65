/*
 * Binds one Store into a card row. A null store hides the card with INVISIBLE, which keeps the
 * row's space, and removes the tap listener so a recycled blank row cannot select anything. On
 * each tap the presenter receives the holder's current adapter position, not the position it had
 * at bind time.
 */
package com.ixravel.branches;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.Locale;

import app.branches.BranchesPresenter;

/**
 * One row of the branch list (the store row layout); the extra rows past the stores stay blank. A
 * tap selects the branch through the presenter.
 */
public class BranchViewHolder extends RecyclerView.ViewHolder {
    public final BranchesPresenter presenter;
    public final MaterialCardView card;
    public final TextView name;
    public final TextView distance;
    public final ImageView iconSelected;

    public BranchViewHolder(BranchesPresenter presenter, View itemView) {
        super(itemView);
        this.presenter = presenter;
        card = itemView.findViewById(R.id.card);
        name = itemView.findViewById(R.id.name);
        distance = itemView.findViewById(R.id.distance);
        iconSelected = itemView.findViewById(R.id.icon_selected);
    }

    public void bind(Store store, boolean selected) {
        if (store == null) {
            card.setVisibility(View.INVISIBLE);
            card.setOnClickListener(null);
            return;
        }
        card.setVisibility(View.VISIBLE);
        name.setText(store.getAttributes().getName());
        Double km = store.getAttributes().getDistance();
        // The distance uses one decimal and the English locale, so the separator is always a dot:
        // 1.26 shows as "1.3 km". A null distance leaves the text empty.
        distance.setText(km != null ? String.format(Locale.ENGLISH, "%.1f km", km) : "");
        iconSelected.setVisibility(selected ? View.VISIBLE : View.GONE);
        card.setOnClickListener(v -> presenter.selectStore(getAdapterPosition()));
    }
}
