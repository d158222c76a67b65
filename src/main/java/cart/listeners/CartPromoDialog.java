/*
 * Dialog that lists promo campaigns in a RecyclerView and lets the user pick one, then avail it,
 * remove it or skip. Only one of the three buttons shows at a time. Skip shows when nothing is
 * selected, Remove when the selected promo (or, on open, the cached one) matches AppCache's
 * campaign promo, and Avail for any other selected promo. The adapter calls onPromoSelected, which
 * toggles adapter.selectedPosition and swaps the buttons; the Remove handler clears the selection
 * the same way. Most CartView callbacks have empty bodies, so only adapter selection and the
 * button handlers change what the dialog shows.
 */
package cart.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;
import app.core.AppCache;
import androidx.emoji2.text.g_2;
import app.ui.clicks.ClickHandler;
import com.ixravel.cart.adapters.CartPromoAdapter;
import profile.ui.ActionClickListener;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CartPromoDialog extends DialogFragment implements CartView, CartPromoAdapter.PromoSelectionListener {

    public RecyclerView promoRecycler;
    public TextView headerText;
    public LinearLayout emptyLayout;
    /**
     * Every shown path sets exactly one of these three VISIBLE and the other two GONE.
     */
    public MaterialButton availButton, removeButton, skipButton;
    /**
     * Whether a promo has been applied from this dialog.
     */
    public boolean promoApplied = false;
    /**
     * Created once in onCreateView and reused if the view is created again, so the selection is
     * kept. onPromoSelected reads it, so it needs onCreateView to have run first.
     */
    public CartPromoAdapter adapter;

    public static final int UNSET = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // requestWindowFeature only works before the dialog gets its content, so it runs here,
        // before the inflated view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.dialog_fragment_cart_promo, container, false);

        AppCompatImageButton close = root.findViewById(R.id.close);
        TextView title = root.findViewById(com.garvatro.R.id.title);
        emptyLayout = root.findViewById(R.id.empty);
        TextView emptyTitle = root.findViewById(R.id.search_empty_promotions);
        TextView emptyDesc = root.findViewById(R.id.search_empty_text_desc);
        headerText = root.findViewById(R.id.select_promo);
        skipButton = root.findViewById(R.id.skip);

        availButton = root.findViewById(R.id.avail);
        removeButton = root.findViewById(R.id.remove);

        // Each label falls back to the given English default when AppCache has no translation for
        // its key. The title is upper-cased after the lookup.
        title.setText(AppCache.getInstance().getTranslationOrDefault("promos", "PROMOS").toUpperCase());
        g_2.i("skip", "SKIP", skipButton);
        g_2.i("avail_this_promo_caps", "AVAIL THIS PROMO", availButton);
        removeButton.setText(AppCache.getInstance().getTranslationOrDefault("remove_promo_caps", "REMOVE PROMO"));
        emptyTitle.setText(AppCache.getInstance().getTranslationOrDefault("no_promo_is_available", "No promo is available"));
        emptyDesc.setText(AppCache.getInstance().getTranslationOrDefault("no_promo_available_message", "Sorry, there is no promo available right now, try checking next time."));
        headerText.setText(AppCache.getInstance().getTranslationOrDefault("promo_header", "You can choose one of the following items at a discounted price"));

        promoRecycler = root.findViewById(R.id.recyclerView);
        if (adapter == null) {
            // The adapter starts with no data and selectedPosition 0, the first row.
            adapter = new CartPromoAdapter(getActivity(), null, this);
            adapter.selectedPosition = 0;
        }
        promoRecycler.setAdapter(adapter);

        // Close, Skip and Avail hand off to listener classes chosen by an integer code; Skip also
        // gets the close button.
        close.setOnClickListener(new ActionClickListener(this, 3));
        skipButton.setOnClickListener(new OrderTypeClickListener(this, close, 0));

        availButton.setOnClickListener(new ClickHandler(this, 7));

        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // -1 means no row is selected. notifyDataSetChanged rebinds every row against the
                // new selection.
                adapter.selectedPosition = -1;
                adapter.notifyDataSetChanged();

                // With no row selected, only Skip is offered.
                skipButton.setVisibility(View.VISIBLE);
                availButton.setVisibility(View.GONE);
                removeButton.setVisibility(View.GONE);
            }
        });
        // On open, the buttons follow the cached campaign promo: no promo gives Skip, an existing
        // promo gives Remove. Avail stays hidden until a row other than the cached promo is
        // picked.
        if (AppCache.getInstance().getCampaignPromo() == null) {
            skipButton.setVisibility(View.VISIBLE);
            availButton.setVisibility(View.GONE);
            removeButton.setVisibility(View.GONE);
        } else {
            skipButton.setVisibility(View.GONE);
            availButton.setVisibility(View.GONE);
            removeButton.setVisibility(View.VISIBLE);
        }
        // The empty layout is hidden and the list shown here, before any data arrives.
        emptyLayout.setVisibility(View.GONE);
        headerText.setVisibility(View.VISIBLE);
        promoRecycler.setVisibility(View.VISIBLE);

        return root;
    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment isn't showing as a dialog; then none of the window
        // setup runs.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            android.support.v4.media.c_2.f(dialog, width, height).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // enable soft keyboard adjust
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            // adjust status bar color
            TypedValue value = new TypedValue();
            android.support.v4.media.a_2.b(dialog, Integer.MIN_VALUE).setStatusBarColor(value.data);
        }


    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onCartEmpty() {

    }

    @Override
    public void onItemsFiltered(List<MenuItem> items, boolean hasMore, boolean hasFood) {

    }

    @Override
    public void onStoreLoaded(Store store) {

    }

    @Override
    public void onMenuItemsLoaded(List<MenuItem> results) {

    }

    @Override
    public void goToOrderType(boolean loading) {

    }

    @Override
    public void onItemPriceChanged(MenuItem menuItem, double price) {

    }

    @Override
    public void onItemRemoved(MenuItem menuItem) {

    }

    @Override
    public void onPromosLoaded() {

    }

    @Override
    public void onPromoHidden() {

    }

    @Override
    public void onPromoError(String error) {

    }

    @Override
    public void onPromoTitle(String title) {

    }

    @Override
    public void onPromoMessage(String message) {

    }

    @Override
    public void onPromoSelected(Campaign promo, int mode) {

        // mode is used as a row position. Choosing the row that is already selected deselects it.
        // For example, with selectedPosition 2, mode 2 gives -1 and Skip only. Mode 3 selects row
        // 3 and shows Remove if that row's id equals the cached promo's id, ignoring case, or
        // Avail otherwise.
        if (adapter.selectedPosition == mode) {
            adapter.selectedPosition = -1;

            skipButton.setVisibility(View.VISIBLE);
            availButton.setVisibility(View.GONE);
            removeButton.setVisibility(View.GONE);
        } else {
            skipButton.setVisibility(View.GONE);
            // The cached promo is null-checked before its id is read; the ids are compared without
            // regard to case.
            if (AppCache.getInstance().getCampaignPromo() != null && AppCache.getInstance().getCampaignPromo().getId().equalsIgnoreCase(promo.getId())) {
                availButton.setVisibility(View.GONE);
                removeButton.setVisibility(View.VISIBLE);
            } else {
                availButton.setVisibility(View.VISIBLE);
                removeButton.setVisibility(View.GONE);
            }
            adapter.selectedPosition = mode;
        }
        // Runs in both branches, so every row rebinds with the new selection.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onPromoNotified(String title, String message) {

    }

    @Override
    public void onPromoAmountChanged(boolean isEnabled, double amount) {

    }

    @Override
    public void onCodesLoaded(List<String> codes) {

    }

    @Override
    public void onPromoCodeError(String message) {

    }

    @Override
    public void onPromoApplied() {

    }

    @Override
    public void onPromoDismissed() {
    }

    @Override
    public void setTotalPrice(boolean pricesInclusive, double subtotal, double subTotalAfterDiscount, double grandTotal, ArrayList chargeModels, double value) {

    }

    @Override
    public void onPromoStatusChanged(boolean isEnabled, CharSequence title) {

    }

    @Override
    public void onPromoCountChanged(int number) {

    }

    @Override
    public void onPromoNoteShown(String note) {

    }

    @Override
    public void onPromoCleared() {

    }

    @Override
    public void onPromoRefreshed() {

    }

    @Override
    public void onDiscountChanged(double amount) {

    }

    @Override
    public void onPromoReset() {

    }

    @Override
    public void onPromoIndexSelected(int position) {

    }

    @Override
    public void onPromoCountUpdated(int number) {

    }

    @Override
    public void onPromoPositionChanged(int position) {

    }

    @Override
    public void showDigitalCoupons(boolean promosEnabled, List<Campaign> campaigns, int selection) {

    }

    @Override
    public void onCampaignLoaded(Campaign promo) {

    }

    @Override
    public String getPromoText(String text) {
        // Always returns null, whatever text is passed.
        return null;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        // Any cancel, such as back press or outside touch, falls back to the default handling.
        super.onCancel(dialog);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
