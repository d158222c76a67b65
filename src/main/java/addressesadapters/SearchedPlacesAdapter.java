/*
 * RecyclerView adapter for place predictions held by the presenter. Each row shows the
 * prediction's primary and secondary text, and the selected row is outlined. A tap only reports
 * the row's current position to the view; the outline moves when setSelectedPosition is called.
 */
package addressesadapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.material.card.MaterialCardView;
import com.lahza.app.R;

import addressesmvp.AddressesPresenter;
import addressesmvp.AddressesView;
import app.core.DimensionUtils;

/**
 * The places found for the search text; a tapped place becomes the selected one (outlined).
 */
public final class SearchedPlacesAdapter extends RecyclerView.Adapter<SearchedPlacesAdapter.PlaceHolder> {

    public final AddressesView view;
    public final AddressesPresenter presenter;
    /**
     * Starts at -1, so no row is outlined until a position is set.
     */
    public int selectedPosition = -1;

    public SearchedPlacesAdapter(AddressesView view, AddressesPresenter presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full rebind, so both the old and the new selected row redraw.
        notifyDataSetChanged();
    }

    @Override
    public PlaceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlaceHolder(com.garvatro.frames.di.component.a_2.a(parent, R.layout.item_address_place, parent, false));
    }

    @Override
    public void onBindViewHolder(PlaceHolder holder, int position) {
        AutocompletePrediction prediction = presenter.getSearchedPlace(position);
        // A null style returns the texts without spans marking the part that matched the query.
        holder.name.setText(prediction.getPrimaryText(null));
        holder.details.setText(prediction.getSecondaryText(null));
        // The selected card's stroke is 2dp converted to pixels; the others get 1 pixel.
        holder.card.setStrokeWidth(position == selectedPosition ? DimensionUtils.dpToPx(holder.itemView.getContext(), 2) : 1);
        // The position is read when the tap happens, so it is current rather than the one at bind
        // time.
        holder.itemView.setOnClickListener(v -> view.selectSearchedPlace(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // The count follows the presenter's predictions, so the adapter must be notified after a
        // new search.
        return presenter.getSearchedPlaceCount();
    }

    public static final class PlaceHolder extends RecyclerView.ViewHolder {
        public final MaterialCardView card;
        public final TextView name;
        public final TextView details;

        public PlaceHolder(View itemView) {
            super(itemView);
            card = (MaterialCardView) itemView;
            name = itemView.findViewById(R.id.name);
            details = itemView.findViewById(R.id.details);
        }
    }
}
