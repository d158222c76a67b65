/*
 * Read-only variant of the card list. It shows each CustomerCard's last four digits and a brand
 * icon in the same row layout as the delete adapter, with the delete button and selection mark
 * hidden, and it attaches no click listeners. It keeps the caller's list by reference, so changes
 * appear only after the caller notifies the adapter.
 */
package com.ixravel.account.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.List;

public final class AccountSavedCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller; AccountActivity refills this same list in showSavedCards and then
     * calls notifyDataSetChanged.
     */
    public List<CustomerCard> cards;

    public AccountSavedCardsAdapter(List<CustomerCard> cards) {
        this.cards = cards;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountSavedCardsAdapter.ViewHolderData(com.garvatro.frames.di.component.a_2.a(parent, R.layout.item_payment_card, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolderData holderData = (ViewHolderData) holder;

        CustomerCard card = cards.get(position);

        // Both are set on every bind because holders are recycled between positions.
        holderData.btnDelete.setVisibility(View.GONE);
        holderData.ivSelected.setVisibility(View.GONE);

        // Card Number
        holderData.number.setText(card.getAttributes().getLast4Digits());

        // Card Type:
        int resId;
        // A null brand fails both comparisons and gets the generic icon; "Mastercard" matches
        // case-insensitively and gives ic_card_mastercard.
        if ("visa".equalsIgnoreCase(card.getAttributes().getBrand())) {
            resId = R.drawable.ic_card_visa;
        } else if ("mastercard".equalsIgnoreCase(card.getAttributes().getBrand())) {
            resId = R.drawable.ic_card_mastercard;
        } else {
            resId = R.drawable.ic_saved_card;
        }
        holderData.ivCard.setImageResource(resId);

    }

    @Override
    public final int getItemCount() {
        return cards.size();
    }

    public class ViewHolderData extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_card)
        public ImageView ivCard;

        @BindView(R.id.tv_number)
        public TextView number;

        @BindView(R.id.iv_selected)
        public ImageView ivSelected;

        @BindView(R.id.main)
        public ConstraintLayout main;

        @BindView(R.id.btn_delete)
        public ImageView btnDelete;

        public ViewHolderData(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
