/*
 * Adapts a list of saved cards to rows that show a masked number, a brand and either a selection
 * radio or a delete icon, depending on editMode. Rows read editMode and selectedCardId only when
 * they are bound, so changing either takes effect after the rows are rebound. A delete tap builds
 * a DeleteCardDialog whose listener carries the card and its current position, and shows it from
 * the owning dialog.
 */
package com.ixravel.payment.savedcards.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ItemClickListener;

import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.lahza.app.R;

import java.util.List;

import payment.dialogs.DeleteCardDialog;
import payment.dialogs.DeleteCardHandler;
import payment.dialogs.SavedCardsDialog;

/**
 * The customer's saved cards in the saved cards dialog: a tap picks a card (selectedCardId); in
 * edit mode each card has a delete button that asks before the card is deleted.
 */
public final class SavedCardsAdapter extends RecyclerView.Adapter<SavedCardsAdapter.CardViewHolder> {

    /** The dialog the list belongs to. */
    public interface CardSelectionListener {
    }

    /**
     * Stored as given, not copied, so getItemCount and binding always see the caller's current
     * list.
     */
    public final List<CustomerCard> cards;
    public final CardSelectionListener listener;
    public boolean editMode;
    public String selectedCardId = "";

    public SavedCardsAdapter(List<CustomerCard> cards, CardSelectionListener listener) {
        this.cards = cards;
        this.listener = listener;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        CustomerCard card = cards.get(position);
        // A missing last4Digits leaves only the mask: "4242" is shown as "**** 4242", and null as
        // "**** ".
        holder.number.setText("**** " + (card.attributes.last4Digits != null ? card.attributes.last4Digits : ""));
        holder.brand.setText(card.attributes.getBrand());
        // Ids are matched ignoring case; a card with a null id is never shown as selected.
        holder.selected.setChecked(card.id != null && card.id.equalsIgnoreCase(selectedCardId));
        holder.selected.setVisibility(editMode ? View.GONE : View.VISIBLE);
        holder.delete.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // In edit mode the row click is removed, so tapping a card cannot change the selection
        // while cards are being deleted.
        holder.itemView.setOnClickListener(editMode ? null : new ItemClickListener(this, card, position, 1));
        holder.delete.setOnClickListener(v -> {
            // Requires listener to be a SavedCardsDialog; any other implementation throws
            // ClassCastException on the first delete tap.
            SavedCardsDialog dialog = (SavedCardsDialog) listener;
            dialog.deleteDialog = new DeleteCardDialog();
            // The position is read when the icon is tapped, not when the row was bound, so it
            // reflects inserts and removals made since then.
            dialog.deleteDialog.listener = new DeleteCardHandler(dialog, card, holder.getAdapterPosition());
            dialog.deleteDialog.show(dialog.getChildFragmentManager(), DeleteCardDialog.class.getSimpleName());
        });
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        public final TextView number;
        public final TextView brand;
        public final RadioButton selected;
        public final ImageView delete;

        public CardViewHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.card_number);
            brand = itemView.findViewById(R.id.card_brand);
            selected = itemView.findViewById(R.id.card_selected);
            delete = itemView.findViewById(R.id.card_delete);
        }
    }
}
