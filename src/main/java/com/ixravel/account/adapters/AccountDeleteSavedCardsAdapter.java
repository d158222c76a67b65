/*
 * Adapter for the card list with delete buttons. It shows each CustomerCard's last four digits and
 * a brand icon, and attaches a DeleteCardClickListener to each row's delete button. The list and
 * listener are held by reference, so the owner must call the notify methods after changing cards.
 * A click hands this adapter, the card and its bound position to DeleteCardClickListener, which
 * reads listener from the adapter at click time.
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

public final class AccountDeleteSavedCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<CustomerCard> cards;
    /**
     * Must be an ActivityCallback whose owner is an EditProfileActivity, because
     * DeleteCardClickListener casts it that way on every click.
     */
    public AccountDeleteSavedCardsAdapter.DeleteCardListener listener;

    public AccountDeleteSavedCardsAdapter(List<CustomerCard> cards, AccountDeleteSavedCardsAdapter.DeleteCardListener listener) {
        this.cards = cards;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountDeleteSavedCardsAdapter.ViewHolderData(com.garvatro.frames.di.component.a_2.a(parent, R.layout.item_payment_card, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ViewHolderData.
        final ViewHolderData holderData = (ViewHolderData) holder;

        CustomerCard card = cards.get(position);

        // Rows are reused, so every visible state and click listener is set on each bind; the new
        // DeleteCardClickListener replaces the one left from the row's previous card.
        holderData.btnDelete.setVisibility(View.VISIBLE);
        holderData.ivSelected.setVisibility(View.GONE);
        holderData.main.setOnClickListener(null);
        holderData.btnDelete.setOnClickListener(new DeleteCardClickListener(this, card, position));

        // Card Number
        holderData.number.setText(card.getAttributes().getLast4Digits());

        // Card Type:
        int resId;
        // The literal is on the left, so a null brand falls through to the generic icon; for
        // example "VISA" gives ic_card_visa and "amex" gives ic_saved_card.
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

    public interface DeleteCardListener {
    }
}
