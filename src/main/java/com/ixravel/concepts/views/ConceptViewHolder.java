/*
 * Caches the card, container, logo, check icon and name of one concept row, so a recycled row can
 * be bound without looking them up again. Each view is found once by id in the constructor.
 */
package com.ixravel.concepts.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.lahza.app.R;

import app.concept.ConceptListPresenter;

/**
 * One brand of the concept list: its logo and name on a card, with a check icon when chosen. The
 * presenter binds it (ConceptListPresenter.bindConceptView).
 */
public class ConceptViewHolder extends RecyclerView.ViewHolder {

    public final Context context;
    public final ConceptListPresenter presenter;
    public final MaterialCardView card;
    public final View container;
    public final ImageView image;
    public final ImageView icon;
    public final AppCompatTextView name;

    /**
     * Each id must exist in the layout passed as itemView, or the matching field is null.
     */
    public ConceptViewHolder(Context context, ConceptListPresenter presenter, View itemView) {
        super(itemView);
        this.context = context;
        this.presenter = presenter;
        card = itemView.findViewById(R.id.concept_card);
        container = itemView.findViewById(R.id.concept_container);
        image = itemView.findViewById(R.id.concept_logo);
        icon = itemView.findViewById(R.id.concept_check);
        name = itemView.findViewById(R.id.concept_name);
    }
}
