/*
 * Shows a dialog card where the user enters a dine-in table number, which is stored in AppCache
 * for use beyond this dialog. After ButterKnife binds the views in onCreateView, onViewCreated
 * runs setupViews and then setupTranslations. setupViews prefills the field from the cache when
 * the cached store id matches storeId, and it plays a grow animation. Skip clears the cached
 * number and confirm saves the trimmed entry. Both buttons, as well as back press and taps on the
 * container, go through onDismiss, which plays the reverse animation and only then closes the
 * dialog.
 */
package com.ixravel.order.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.media.c_2;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.g_2;

import app.core.AppCache;
import app.order.menu.OrderPresenter;
import app.order.menu.OrderSelectionPresenter;
import app.order.menu.OrderView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.bumptech.glide.request.RequestOptions;

import base.BaseDialogFragment;

/**
 * Implements OrderPresenter so that an OrderSelectionPresenter can be built with it, though every
 * presenter callback below does nothing.
 */
public class DineInTableNumberDialogFragment extends BaseDialogFragment implements OrderPresenter {

    @BindView(R.id.card)
    public CardView card;

    @BindView(R.id.skip)
    public Button skip;

    @BindView(R.id.container)
    public ConstraintLayout container;

    @BindView(R.id.confirm)
    public Button confirm;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.subtitle)
    public TextView subtitle;

    @BindView(R.id.table_number)
    public EditText tableNumber;

    /**
     * Holds whatever object setPresenter receives; the cast throws ClassCastException if that
     * object is not an OrderView.
     */
    public OrderView presenter;
    /**
     * Must be set before the view is created, because setupViews compares it with the cached store
     * id; while it is null the String comparison fails, so nothing is prefilled.
     */
    public String storeId;

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (OrderView) presenter;
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Routes back press through onDismiss so the shrink animation plays instead of an
        // immediate close; getDialog here resolves to the fragment's own method.
        return new Dialog(requireActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                onDismiss(getDialog());
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Passes MATCH_PARENT for both dimensions and a transparent background, so only the
            // inflated layout draws on screen.
            c_2.f(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TypedValue typedValue = new TypedValue();
            // The TypedValue is never filled, so its data is 0 and the status bar color becomes 0,
            // which is fully transparent.
            android.support.v4.media.a_2.b(dialog, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
        }
    }

    /**
     * Binding happens here because onViewCreated runs next, and both setupViews and
     * setupTranslations dereference the bound fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //inflate view
        View view = inflater.inflate(R.layout.fragment_dialog_dine_in_table_number, container, false);
        //bind views
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setupTranslations();
    }

    @Override
    public void setupTranslations() {
        g_2.i("select_table", "Select Table", title);
        g_2.i("table_number_notes", "If you don't have table number, please enter 0.", subtitle);
        // Looks up the hint and button labels in the AppCache translations by key, passing the
        // English text as the default.
        tableNumber.setHint(AppCache.getInstance().getTranslationOrDefault("table_number", "Table Number"));
        skip.setText(AppCache.getInstance().getTranslationOrDefault("skip", "SKIP"));
        confirm.setText(AppCache.getInstance().getTranslationOrDefault("confirm_caps", "CONFIRM"));
    }

    @Override
    public void setupViews() {
        // A tap on the container layout dismisses through the same animated onDismiss as back
        // press.
        container.setOnClickListener(v -> {
            onDismiss(getDialog());
        });
        // Prefills only for the same store. For example, with a cached "12" and
        // AppCache.getStoreId() "A", a dialog whose storeId is "B" opens empty, while storeId "A"
        // shows 12.
        if (!AppCache.getInstance().getDineInTableNumber().isEmpty() && AppCache.getStoreId() != null && AppCache.getStoreId().equals(storeId)) {
            tableNumber.setText(AppCache.getInstance().getDineInTableNumber());
        }

        //card animation
        AnimationSet growAnimation = new AnimationSet(true);
        // The card scales from 0 to full size about its own centre while fading in, both over 300
        // ms. fillBefore and fillAfter hold the start and end states, and the shared-interpolator
        // set runs both animations together.
        ScaleAnimation growScaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        growScaleAnimation.setDuration(300);
        growScaleAnimation.setFillBefore(true);
        growScaleAnimation.setFillAfter(true);
        growAnimation.addAnimation(growScaleAnimation);
        AlphaAnimation growAlphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        growAlphaAnimation.setDuration(300);
        growAlphaAnimation.setFillBefore(true);
        growAlphaAnimation.setFillAfter(true);
        growAnimation.addAnimation(growAlphaAnimation);
        card.startAnimation(growAnimation);

        // Leaves the cached store id untouched, and a later dialog opens empty for any store
        // because the prefill needs a non-empty number.
        skip.setOnClickListener(v -> {
            if (!AppCache.getInstance().getDineInTableNumber().isEmpty()) {
                AppCache.getInstance().setDineInTableNumber("");
            }
            onDismiss(getDialog());
        });

        confirm.setOnClickListener(v -> {
            try {
                // Saves the number first, even when it is empty or the "0" the subtitle asks for,
                // so " 7 " is stored as "7". If getActivity() is null, the caught
                // NullPointerException leaves the number saved, but the keyboard is not hidden and
                // the dialog stays open.
                AppCache.getInstance().setDineInTableNumber(tableNumber.getText().toString().trim());
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(tableNumber.getWindowToken(), 0);
                onDismiss(getDialog());
            } catch (NullPointerException ignored) {
            }

        });
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // Mirrors the grow animation: the card scales from 1 to 0 about its centre and fades out,
        // each over 300 ms.
        AnimationSet scaleAnimation = new AnimationSet(true);
        Animation shrinkAnim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shrinkAnim.setDuration(300);
        shrinkAnim.setFillBefore(true);
        shrinkAnim.setFillAfter(true);
        scaleAnimation.addAnimation(shrinkAnim);
        AlphaAnimation fadeAlphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAlphaAnimation.setDuration(300);
        fadeAlphaAnimation.setFillBefore(true);
        fadeAlphaAnimation.setFillAfter(true);
        scaleAnimation.addAnimation(fadeAlphaAnimation);

        // A listener on the fade alone is enough because it matches the shrink's 300 ms; the
        // dialog is closed only once the animation ends.
        fadeAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dialog.dismiss();
                // This qualified super call lets the anonymous listener reach BaseDialogFragment's
                // onDismiss after the dialog itself is dismissed.
                DineInTableNumberDialogFragment.super.onDismiss(dialog);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        card.startAnimation(scaleAnimation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new OrderSelectionPresenter(this);
    }

    /**
     * This callback and every one after it is empty, so nothing the presenter reports changes this
     * dialog.
     */
    @Override
    public void clearMap() {

    }

    @Override
    public void showLocationName(LatLng coordinate, String address) {

    }

    @Override
    public void showAddressStatus(Address address, boolean status) {

    }

    @Override
    public void showAddressDetails(Address address) {

    }

    @Override
    public void showSelectedAddress(Address address) {

    }

    @Override
    public void loadLocation(LatLng coordinate) {

    }

    @Override
    public void updateStore(int index, Store store, boolean status) {

    }

    @Override
    public void setOrderTypes(Set<OrderType> orderTypeSet) {

    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails) {

    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void showSubtitle(String subtitle) {

    }

    @Override
    public void showHint(String hint) {

    }

    @Override
    public void showOrderHistory(ArrayList<OrderStatus> orders) {

    }

    @Override
    public void hideEmptyState() {

    }

    @Override
    public void showRouteBounds(OrderType orderType, LatLng origin, LatLng destination, LatLngBounds latLngBounds) {

    }

    @Override
    public void preloadImage(String url, RequestOptions imageLoadCallback) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showErrorDialog(String error, String status) {

    }

    @Override
    public void showStoreName(Store store, String date) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showOrderStatus(OrderStatus orderStatus) {

    }

    @Override
    public void showWarning(String warning) {

    }

    @Override
    public void showNoAddress() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showAddressLists(ArrayList<Address> addresses, ArrayList<Address> premiseAddresses) {

    }

    @Override
    public void showStoreLists(ArrayList<Store> storeList, ArrayList<Store> stores) {

    }

    @Override
    public void showDeliveryAddress(Address retailAddress) {

    }

    @Override
    public void showAddress(Address address) {

    }

    @Override
    public void showAddressSaved(Address address, boolean state) {

    }

    @Override
    public void showRatings(OrderStatus orderStatus, List<Rating> productRatings) {

    }
}
