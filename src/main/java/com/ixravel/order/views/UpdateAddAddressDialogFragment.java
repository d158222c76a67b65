/*
 * Shows a full-screen, animated dialog card where the user adds a note for the driver, picks an
 * address tag and, as a guest, types a phone number, then passes these to an AddressDialogHandler.
 * onCreateView binds the views, and onViewCreated runs setupViews and then setupTranslations.
 * Whether PreferencesStore has a customer decides which buttons and fields show. The skip, confirm
 * and save buttons call onConfirm on callbacks with the dialing prefix joined to the typed number.
 * The close button, an outside tap and back press go through onDismiss, which plays a
 * shrink-and-fade before dismissing.
 */
package com.ixravel.order.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.emoji2.text.g_2;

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

import org.jetbrains.annotations.NotNull;

import app.core.AppCache;
import app.core.InputValidator;
import app.core.PreferencesStore;

import app.order.menu.OrderPresenter;
import app.order.menu.OrderSelectionPresenter;
import app.order.menu.OrderView;

import base.BaseDialogFragment;


public class UpdateAddAddressDialogFragment extends BaseDialogFragment implements OrderPresenter {

    /**
     * Static, so it is shared by every instance; when true, setupViews clicks the Home icon after
     * the listeners are in place, so Home starts selected.
     */
    public static boolean autoSelectHome = false;
    /**
     * Set only by the four tag icon listeners to the English literal "Home", "Work", "Friends
     * House" or "Hangout", not the translated label; stays empty if no icon is tapped, and confirm
     * and save send it as is.
     */
    public String selectedAddressTag = "";
    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.card)
    public CardView card;
    @BindView(R.id.close)
    public ImageButton close;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.note_label)
    public TextView noteLabel;
    @BindView(R.id.phone_number_label)
    public TextView phoneNumberLabel;
    @BindView(R.id.phone_number_prefix)
    public TextView phoneNumberPrefix;
    @BindView(R.id.phone_number)
    public EditText phoneNumber;
    @BindView(R.id.phone_number_container)
    public CardView phoneNumberContainer;
    @BindView(R.id.phone_number_error)
    public TextView phoneNumberError;
    @BindView(R.id.content)
    public ConstraintLayout content;
    @BindView(R.id.note)
    public EditText note;
    @BindView(R.id.iv_home)
    public ImageView ivHome;
    @BindView(R.id.iv_work)
    public ImageView ivWork;
    @BindView(R.id.iv_friends_house)
    public ImageView ivFriendsHouse;
    @BindView(R.id.iv_hangout)
    public ImageView ivHangout;
    @BindView(R.id.tv_home)
    public TextView tvHome;
    @BindView(R.id.tv_work)
    public TextView tvWork;
    @BindView(R.id.tv_friends_house)
    public TextView tvFriendsHouse;
    @BindView(R.id.tv_hangout)
    public TextView tvHangout;
    @BindView(R.id.skip)
    public Button skip;
    @BindView(R.id.confirm)
    public Button confirm;
    @BindView(R.id.save)
    public Button save;
    /**
     * Declared as the empty AddressDialogCallbacks type but cast to AddressDialogHandler by every
     * button, so it must hold such a handler before any button is pressed.
     */
    public AddressDialogCallbacks callbacks;
    /**
     * Flipped to true by setupViews when existingAddress is non-null and passed as the last
     * onConfirm argument.
     */
    public boolean hasExistingAddress = false;
    /**
     * Must be assigned before the view is created, since setupViews reads it only once to prefill
     * the note.
     */
    public Address existingAddress = null;
    /**
     * Assigned only through setPresenter.
     */
    public OrderView presenter;


    @Override
    public void onStart() {
        super.onStart();

        // The window is stretched to the whole screen with a transparent background, so the
        // container fills it and a tap outside the card reaches the container's dismiss listener.
        Dialog dialog = getDialog();
        if (dialog != null) {
            final int width = ViewGroup.LayoutParams.MATCH_PARENT; // android.view.ViewGroup.LayoutParams.MATCH_PARENT
            final int height = ViewGroup.LayoutParams.MATCH_PARENT; // android.view.ViewGroup.LayoutParams.MATCH_PARENT
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // an unresolved TypedValue holds 0, so the status bar is drawn transparent
            TypedValue typedValueAttrAnchor = new TypedValue();

            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(typedValueAttrAnchor.data);
        }
    }

    @Override
    public void setupTranslations() {
        // The logged-in state picks both the translation key and its fallback, so customers see
        // the driver-note title and guests the save-address title.
        title.setText(AppCache.getInstance().getTranslationOrDefault(PreferencesStore.getInstance().hasCustomer() ? "note_to_driver_caps" : "save_address", PreferencesStore.getInstance().hasCustomer() ? "NOTE TO DRIVER" : "SAVE ADDRESS"));
        g_2.i("note_to_driver", "Note to driver", noteLabel);
        g_2.i("phone_number", "Phone number", phoneNumberLabel);
        note.setHint(AppCache.getInstance().getTranslationOrDefault("note_placeholder", "House number, floor, door color, landmarks, cars outside, etc."));
        skip.setText(AppCache.getInstance().getTranslation("skip"));
        save.setText(AppCache.getInstance().getTranslationOrDefault("save", "SAVE").toUpperCase());
        confirm.setText(AppCache.getInstance().getTranslationOrDefault("confirm_caps", "CONFIRM"));

        g_2.i("home", "Home", tvHome);
        g_2.i("work", "Work", tvWork);
        g_2.i("friends_house", "Friends House", tvFriendsHouse);
        g_2.i("hangout", "Hangout", tvHangout);
    }

    @Override
    public void setupViews() {
        // Taps that miss the card land on the full-screen container and close the dialog with the
        // exit animation.
        container.setOnClickListener(v -> onDismiss(getDialog()));

        AnimationSet s = new AnimationSet(true);

        // Grows the card from zero to full size around its centre while fading it in over the same
        // 300 ms; fill before and after keep the start and end frames in place.
        Animation scaleAnimation = new ScaleAnimation(0, 1f, 0, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillBefore(true);
        scaleAnimation.setFillAfter(true);
        s.addAnimation(scaleAnimation);

        Animation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(300);
        fade.setFillBefore(true);
        fade.setFillAfter(true);
        s.addAnimation(fade);
        card.startAnimation(s);


        close.setOnClickListener(v -> {
            onDismiss(getDialog());
        });

        skip.setOnClickListener(v -> {
            // Skip sends the phone number with an empty note and tag and true as the fourth
            // argument, where confirm and save pass false.
            dismissDialogs();
            ((AddressDialogHandler) callbacks).onConfirm((phoneNumberPrefix.getText().toString().trim()).replace("+", "") + phoneNumber.getText().toString().trim(), "", "", true, hasExistingAddress);
            // Hides the keyboard that may still be open on the note field.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(note.getWindowToken(), 0);
        });

        // The concept's dialing code gets a leading "+" only when it lacks one, so "971" and
        // "+971" both show as "+971".
        String pre = AppCache.getInstance().getConcept().getDialingCode();
        phoneNumberPrefix.setText(InputValidator.normalizeDigits(pre.contains("+") ? pre : "+" + pre));

        // Customers get skip and confirm with no phone or note fields; guests get save plus the
        // phone field, its label and the note label.
        if (PreferencesStore.getInstance().hasCustomer()) {
            // Logged in user, show confirm
            phoneNumberLabel.setVisibility(View.GONE);
            skip.setVisibility(View.VISIBLE);
            confirm.setVisibility(View.VISIBLE);
            save.setVisibility(View.GONE);
            phoneNumberContainer.setVisibility(View.GONE);

            // For the one concept key compared here, with a non-empty mobile, the "+" is dropped
            // and then the first character is cut, e.g. "0501234567" becomes "501234567".
            if (AppCache.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0") && !android.text.TextUtils.isEmpty(PreferencesStore.getInstance().getCustomer().getAttributes().getMobile()))
                phoneNumber.setText(InputValidator.normalizeDigits(PreferencesStore.getInstance().getCustomer().getAttributes().getMobile().replace("+", "").substring(1)));
            else
                phoneNumber.setText(InputValidator.normalizeDigits(PreferencesStore.getInstance().getCustomer().getAttributes().getMobile().replace("+", "").replace(pre.replace("+", ""), "")));
            noteLabel.setVisibility(View.GONE);
        } else {
            // Guest customer, save address
            skip.setVisibility(View.GONE);
            confirm.setVisibility(View.GONE);
            save.setVisibility(View.VISIBLE);

            phoneNumberLabel.setVisibility(View.VISIBLE);
            phoneNumberContainer.setVisibility(View.VISIBLE);
            noteLabel.setVisibility(View.VISIBLE);
        }

        TextWatcher phoneWatcher = new TextWatcher() {
            // The watcher removes itself before setText and adds itself back after, because
            // setText fires afterTextChanged again and would recurse without end.
            public void afterTextChanged(Editable s) {
                phoneNumber.removeTextChangedListener(this);
                phoneNumber.setText(InputValidator.normalizeDigits(phoneNumber.getText().toString()));
                // Puts the cursor at the end, since setText would otherwise leave it at the start.
                phoneNumber.setSelection(s.length());
                phoneNumber.addTextChangedListener(this);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        phoneNumber.addTextChangedListener(phoneWatcher);

        // Prefills the note with the saved instructions and marks the dialog as editing an address
        // that already exists.
        if (existingAddress != null) {
            hasExistingAddress = true;
            note.setText(existingAddress.getAttributes().getInstructions());
        }

        note.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // performClick runs the confirm listener even when the button is hidden, so for
                // guests too, Done on the note sends the confirm values rather than the save
                // values.
                confirm.performClick();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(note.getWindowToken(), 0);
                return true;
            }
            return false;
        });

        confirm.setOnClickListener(v -> {
            try {
                ((AddressDialogHandler) callbacks).onConfirm((phoneNumberPrefix.getText().toString().trim()).replace("+", "") + phoneNumber.getText().toString().trim(),
                        note.getText().toString(),
                        selectedAddressTag,
                        false,
                        hasExistingAddress
                );
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(note.getWindowToken(), 0);
            } catch (NullPointerException ignored) {
            }

        });

        save.setOnClickListener(v -> {
            try {
                ((AddressDialogHandler) callbacks).onConfirm(
                        (phoneNumberPrefix.getText().toString().trim()).replace("+", "") + phoneNumber.getText().toString().trim().replace("+", ""),
                        note.getText().toString(),
                        selectedAddressTag,
                        false,
                        hasExistingAddress
                );
            } catch (NullPointerException ignored) {
            }

        });

        // Each tag icon stores its tag, then paints itself white on the selected circle and the
        // other three black on the unselected circle, so only one icon looks selected at a time.
        ivHome.setOnClickListener(view -> {

            selectedAddressTag = "Home";

            ivHome.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));
            ivWork.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));
            ivFriendsHouse.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));
            ivHangout.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));

            ivHome.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_selected));
            ivWork.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
            ivFriendsHouse.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
            ivHangout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));

        });


        ivWork.setOnClickListener(view -> {

            selectedAddressTag = "Work";

            ivWork.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));
            ivHome.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));
            ivFriendsHouse.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));
            ivHangout.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));

            ivWork.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_selected));
            ivHome.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
            ivFriendsHouse.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
            ivHangout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));

        });

        ivFriendsHouse.setOnClickListener(view -> {

            selectedAddressTag = "Friends House";

            ivFriendsHouse.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));
            ivHome.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));
            ivWork.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));
            ivHangout.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));

            ivFriendsHouse.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_selected));
            ivHome.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
            ivWork.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
            ivHangout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));

        });

        ivHangout.setOnClickListener(view -> {

            selectedAddressTag = "Hangout";

            ivHangout.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));
            ivHome.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));
            ivWork.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));
            ivFriendsHouse.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));

            ivHangout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_selected));
            ivHome.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
            ivWork.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
            ivFriendsHouse.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));

        });

        // Must follow the listener setup above, or the click would have nothing to run.
        if (autoSelectHome)
            ivHome.performClick();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter created here is not stored by this method; the presenter field is set only
        // through setPresenter.
        new OrderSelectionPresenter(this);
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back press is routed to onDismiss, so it plays the exit animation instead of closing at
        // once.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                onDismiss(getDialog());
            }
        };
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dialog_update_add_address, container, false);
        // Binding must happen here, before onViewCreated, because setupViews and setupTranslations
        // touch the bound fields.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // The exit mirrors the entry animation, shrinking and fading the card over 300 ms; only
        // the fade carries a listener, which is enough because both parts share the same duration.
        AnimationSet s = new AnimationSet(true);

        Animation scaleAnimation = new ScaleAnimation(1f, 0, 1f, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillBefore(true);
        scaleAnimation.setFillAfter(true);
        s.addAnimation(scaleAnimation);

        Animation fade = new AlphaAnimation(1f, 0);
        fade.setDuration(300);
        fade.setFillBefore(true);
        fade.setFillAfter(true);
        fade.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dialog is dismissed only after the animation ends, so the card stays visible
                // while it shrinks.
                dialog.dismiss();
                UpdateAddAddressDialogFragment.super.onDismiss(dialog);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        s.addAnimation(fade);
        card.startAnimation(s);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews runs first so the visibility choices and listeners exist before the texts are
        // filled.
        setupViews();
        setupTranslations();
    }

    /**
     * Of the presenter callbacks from here on, only showSubtitle and setPresenter do anything; the
     * rest are empty in this dialog.
     */
    @Override
    public void showHint(String s) {
    }

    @Override
    public void showError(String s) {
    }

    @Override
    public void showErrorDialog(String title, String message) {
    }

    @Override
    public void showTitle(String dialogTitle) {
    }

    @Override
    public void showSubtitle(String dialogSubtitle) {
        // An empty message hides the error, and this check comes before the visibility check so
        // the error can still be hidden when the phone field is gone.
        if (dialogSubtitle.isEmpty()) {
            phoneNumberError.setVisibility(View.GONE);
            return;
        }
        // A message is shown only while the phone field is visible, which is the guest layout.
        if (phoneNumberContainer.getVisibility() != View.VISIBLE)
            return;

        phoneNumberError.setText(dialogSubtitle);
        phoneNumberError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWarning(String warning) {

    }

    @Override
    public void showStoreLists(ArrayList<Store> nearByStores, ArrayList<Store> allStores) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showStoreName(Store store, String timeRange) {

    }

    @Override
    public void showAddressLists(ArrayList<Address> savedAddresses, ArrayList<Address> nearbyAddresses) {

    }

    @Override
    public void showAddressDetails(Address address) {

    }

    @Override
    public void showSelectedAddress(Address address) {

    }

    @Override
    public void showDeliveryAddress(Address address) {

    }

    @Override
    public void showLocationName(LatLng latLng, String address) {

    }

    @Override
    public void showAddressSaved(Address address, boolean selectMode) {

    }

    @Override
    public void showNoAddress() {

    }

    @Override
    public void updateStore(int storePosition, Store store, boolean animate) {

    }

    @Override
    public void clearMap() {

    }

    @Override
    public void loadLocation(LatLng latLng) {

    }

    @Override
    public void showOrderStatus(OrderStatus orderStatus) {

    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails) {

    }

    @Override
    public void showOrderHistory(ArrayList<OrderStatus> orderStatuses) {

    }

    @Override
    public void showAddressStatus(Address address, boolean addressAvailable) {

    }

    @Override
    public void showToast(String toastMessage) {

    }

    @Override
    public void preloadImage(String uri, RequestOptions picassoCallback) {

    }

    @Override
    public void setPresenter(Object presenter) {
        // Throws ClassCastException if the object passed is not an OrderView.
        this.presenter = (OrderView) presenter;
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void showRouteBounds(OrderType orderType, LatLng from, LatLng to, LatLngBounds latLngBounds) {

    }

    @Override
    public void hideEmptyState() {

    }

    @Override
    public void showRatings(OrderStatus orderStatus, List<Rating> ratingsList) {
    }

    @Override
    public void showAddress(Address address) {

    }

    @Override
    public void setOrderTypes(Set<OrderType> set) {

    }

    /**
     * Has no members; the buttons cast callbacks to AddressDialogHandler to reach onConfirm.
     */
    public interface AddressDialogCallbacks {
    }
}
