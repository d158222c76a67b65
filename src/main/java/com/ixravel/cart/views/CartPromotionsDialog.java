/*
 * Shows the presenter's campaigns as a list inside a dialog and lets the user pick at most one.
 * The factory stores the presenter. onCreateView builds the list with this dialog as the adapter's
 * selection listener. onPromoSelected then toggles the adapter's selected position and swaps the
 * avail and skip buttons, so exactly one of them shows: skip while nothing is chosen, avail once a
 * campaign is.
 */
package com.ixravel.cart.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.campaign.CartPresenter;
import app.core.AppCache;
import app.ui.clicks.ClickHandler;
import cart.listeners.OrderTypeClickListener;
import profile.ui.ActionClickListener;

import com.google.android.material.button.MaterialButton;
import com.ixravel.cart.adapters.CartPromoAdapter;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.lahza.app.R;

/**
 * The older twin of the cart's promotions dialog (CartPromoDialog), bound to the cart presenter:
 * it lists the presenter's campaigns; avail applies the selected one, skip closes.
 */
public class CartPromotionsDialog extends DialogFragment implements CartPromoAdapter.PromoSelectionListener {
    public static final int DISMISS_CODE = 0;

    public CartPresenter presenter;
    public CartPromoAdapter adapter;
    public boolean promoApplied;
    public boolean discountApplied;
    public MaterialButton availButton;
    public MaterialButton skipButton;

    /**
     * The presenter lives only in this field, not in the fragment arguments, so onCreateView
     * depends on the instance coming from this factory and reads it without a null check.
     */
    public static CartPromotionsDialog newInstance(CartPresenter presenter) {
        CartPromotionsDialog fragment = new CartPromotionsDialog();
        fragment.presenter = presenter;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Drops the dialog's title bar; a window feature has to be requested before content is
        // added, so this runs before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.dialog_fragment_cart_promo, container, false);
        AppCompatImageButton close = root.findViewById(R.id.close);
        TextView title = root.findViewById(R.id.title);
        title.setText(AppCache.getInstance().getTranslationOrDefault("promos", "PROMOS").toUpperCase());
        skipButton = root.findViewById(R.id.skip);
        availButton = root.findViewById(R.id.avail);
        // The remove control of the layout is hidden, so this dialog only applies or skips.
        root.findViewById(R.id.remove).setVisibility(View.GONE);
        // The empty-state view shows only when the presenter has no campaigns; the list is still
        // set up, just with no rows.
        root.findViewById(R.id.empty).setVisibility(presenter.getCampaigns().isEmpty() ? View.VISIBLE : View.GONE);
        // The adapter gets the presenter's campaign list and this dialog as its
        // PromoSelectionListener, which is how row taps reach onPromoSelected.
        adapter = new CartPromoAdapter(getActivity(), presenter.getCampaigns(), this);
        ((RecyclerView) root.findViewById(R.id.recyclerView)).setAdapter(adapter);
        close.setOnClickListener(new ActionClickListener(this, 4));
        skipButton.setOnClickListener(new OrderTypeClickListener(this, close, 1));
        availButton.setOnClickListener(new ClickHandler(this, 8));
        // Avail starts hidden because nothing is selected yet; only onPromoSelected reveals it.
        availButton.setVisibility(View.GONE);
        return root;
    }

    @Override
    public void onPromoSelected(Campaign promo, int position) {
        // Tapping the selected row again clears the choice: with position 2 selected, a second tap
        // on 2 sets -1, while a tap on 3 moves the selection to 3.
        adapter.selectedPosition = adapter.selectedPosition == position ? -1 : position;
        // -1 means no selection, which hides avail and shows skip; any other position does the
        // reverse.
        availButton.setVisibility(adapter.selectedPosition == -1 ? View.GONE : View.VISIBLE);
        skipButton.setVisibility(adapter.selectedPosition == -1 ? View.VISIBLE : View.GONE);
        // The whole list is redrawn so that both the previously selected row and the newly
        // selected row update.
        adapter.notifyDataSetChanged();
    }
}
