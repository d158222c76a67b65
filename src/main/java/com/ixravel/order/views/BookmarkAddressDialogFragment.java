/*
 * Shows a full-screen, transparent dialog whose card lets the user pick one of four bookmark
 * labels (Home, Work, Friends House, Hangout) and hands the choice to an OnBookmarkSaveListener.
 * onCreate builds an OrderSelectionPresenter around this fragment, onCreateView inflates the
 * layout and binds the views through ButterKnife, and onViewCreated calls presenter.start().
 * setupViews animates the card in, wires the buttons and icons, and preselects Home, so from then
 * on selectedLabel holds the current choice. Every close path (back press, a tap on the backdrop,
 * cancel) goes through onDismiss, which animates the card out before the dialog is really
 * dismissed.
 */
package com.ixravel.order.views;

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
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.g_2;

import base.BaseDialogFragment;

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

import androidx.core.content.ContextCompat;

import app.core.AppCache;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.order.menu.OrderPresenter;
import app.order.menu.OrderSelectionPresenter;
import app.order.menu.OrderView;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the view side for OrderSelectionPresenter by implementing OrderPresenter; of that
 * interface only setupViews, setupTranslations and setPresenter do any work here.
 */
public class BookmarkAddressDialogFragment extends BaseDialogFragment implements OrderPresenter {
    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(com.garvatro.R.id.content)
    public ConstraintLayout content;
    @BindView(R.id.card)
    public CardView card;
    @BindView(com.garvatro.R.id.title)
    public TextView title;
    @BindView(R.id.cancel)
    public Button cancel;
    @BindView(R.id.save)
    public Button save;
    @BindView(R.id.ivHome)
    public ImageView ivHome;
    @BindView(R.id.ivWork)
    public ImageView ivWork;
    @BindView(R.id.ivFriendsHouse)
    public ImageView ivFriendsHouse;
    @BindView(R.id.ivHangout)
    public ImageView ivHangout;
    @BindView(R.id.tvHome)
    public TextView tvHome;
    @BindView(R.id.tvWork)
    public TextView tvWork;
    @BindView(R.id.tvFriendsHouse)
    public TextView tvFriendsHouse;
    @BindView(R.id.tvHangout)
    public TextView tvHangout;

    /**
     * Holds the English label string of the chosen icon, not the translated text shown in tvHome
     * and the other captions; it stays "" until setupViews preselects Home.
     */
    public String selectedLabel = "";

    /**
     * Created in onCreate with this fragment passed in, and it can later be replaced through
     * setPresenter; onViewCreated needs it to be non-null.
     */
    public OrderView presenter;

    /**
     * Must be assigned by the caller before the save button is tapped, because the click handler
     * calls it directly with selectedLabel.
     */
    public OnBookmarkSaveListener listener;

    public interface OnBookmarkSaveListener {
        void onSave(String label);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // Both dimensions fill the screen, so the container view covers everything and can
            // catch taps outside the card.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);

            // Make dialog full screen with transparent background
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The value is never resolved, so the status bar color stays 0 (transparent)
            TypedValue value = new TypedValue();

            Window window = dialog.getWindow();
            // The system-bar-background flag has to be set for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(value.data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new OrderSelectionPresenter(this);
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back press is sent to the fragment's animated onDismiss instead of the default cancel,
        // so the card animates out there too; getDialog here resolves to the fragment's method,
        // since Dialog has none.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {

                onDismiss(getDialog());
            }
        };
        return dialog;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the dialog attaches the view itself; the bind
        // call must come before any bound field is used.
        View view = inflater.inflate(R.layout.fragment_dialog_bookmark_address, container, false);
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after onCreateView has bound the views, which the setup callbacks in this
        // class rely on.
        presenter.start();
    }

    @Override
    public void setupViews() {
        // A tap on the transparent backdrop closes the dialog with the same animation as cancel.
        container.setOnClickListener(view -> onDismiss(getDialog()));
        // scale-in and fade-in animation for the card
        AnimationSet animationSetSlide = new AnimationSet(true);
        // ScaleAnimation(float fromX, float toX, float fromY, float toY, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue)
        Animation animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        // duration in ms for the animation
        animation.setDuration(300);
        // apply the transformation before the animation starts
        animation.setFillBefore(true);
        // keep the transformation after the animation ends
        animation.setFillAfter(true);
        // add the animation to the animation set
        animationSetSlide.addAnimation(animation);
        // create the alpha animation programmatically
        animation = new AlphaAnimation(0, 1);

        // duration in millisecond
        animation.setDuration(300);
        // apply the transformations on start of animation
        animation.setFillBefore(true);
        // keep the transformations on end of animation
        animation.setFillAfter(true);
        // set the animation in the animation set
        animationSetSlide.addAnimation(animation);

        // Both child animations start together and last 300 ms, so the card grows from its centre
        // (pivot 0.5 of its own width and height) while going from alpha 0 to 1; fill-after leaves
        // it at full size and full opacity.
        card.startAnimation(animationSetSlide);

        cancel.setOnClickListener(v -> {
            onDismiss(getDialog());
        });

        // Saving only reports the label; the dialog stays open unless the listener closes it.
        save.setOnClickListener(v -> {
            listener.onSave(selectedLabel);
        });

        // Each icon handler follows the same pattern: set the label, tint the chosen icon white on
        // the selected circle, and tint the other three black on the unselected circle. Adding a
        // label means adding a handler and updating the other handlers as well, or a stale
        // highlight stays on screen.
        ivHome.setOnClickListener(v -> {
            selectedLabel = "Home";
            ivHome.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));
            ivWork.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));
            ivFriendsHouse.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));
            ivHangout.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));

            ivHome.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_selected));
            ivWork.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
            ivFriendsHouse.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
            ivHangout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
        });

        ivWork.setOnClickListener(v -> {
            selectedLabel = "Work";
            ivWork.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));
            ivHome.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));
            ivFriendsHouse.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));
            ivHangout.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));

            ivWork.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_selected));
            ivHome.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
            ivFriendsHouse.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
            ivHangout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
        });

        ivFriendsHouse.setOnClickListener(v -> {
            selectedLabel = "Friends House";
            ivFriendsHouse.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));
            ivHome.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));
            ivWork.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));
            ivHangout.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));

            ivFriendsHouse.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_selected));
            ivHome.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
            ivWork.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
            ivHangout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
        });

        ivHangout.setOnClickListener(v -> {
            selectedLabel = "Hangout";
            ivHangout.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));
            ivHome.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));
            ivWork.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));
            ivFriendsHouse.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));

            ivHangout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_selected));
            ivHome.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
            ivWork.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
            ivFriendsHouse.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
        });

        // The simulated click makes Home the default and paints the first highlight, so saving
        // without touching any icon reports "Home".
        ivHome.performClick();
    }

    @Override
    public void setupTranslations() {
        // The title and the four captions go through g_2.i with a key, an English fallback and the
        // target view, while the buttons take their text from AppCache with a key and a fallback.
        // None of this changes the values stored in selectedLabel.
        g_2.i("bookmark_this_address", "Bookmark this address", title);
        cancel.setText(AppCache.getInstance().getTranslationOrDefault("cancel", "CANCEL"));
        save.setText(AppCache.getInstance().getTranslationOrDefault("save_now_caps", "SAVE NOW"));

        g_2.i("home", "Home", tvHome);
        g_2.i("work", "Work", tvWork);
        g_2.i("friends_house", "Friends House", tvFriendsHouse);
        g_2.i("hangout", "Hangout", tvHangout);
    }

    @Override
    public void setupFonts() {

    }

    /**
     * Overrides the fragment callback so the close is animated first: the card shrinks to its
     * centre and fades over 300 ms, and only when the fade ends is the dialog dismissed and the
     * base onDismiss run. Fill-after keeps the card hidden at the end rather than letting it snap
     * back into view before the dialog disappears.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // scale-out and fade-out animation for the card
        AnimationSet animationSetSlide = new AnimationSet(true);
        // ScaleAnimation(float fromX, float toX, float fromY, float toY, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue)
        Animation animation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // duration in ms for the animation
        animation.setDuration(300);
        // apply the transformation before the animation starts
        animation.setFillBefore(true);
        // keep the transformation after the animation ends
        animation.setFillAfter(true);
        // add the animation to the animation set
        animationSetSlide.addAnimation(animation);

        // create the alpha animation programmatically
        animation = new AlphaAnimation(1, 0);
        // duration in millisecond
        animation.setDuration(300);
        // apply the transformations on start of animation
        animation.setFillBefore(true);
        // keep the transformations on end of animation
        animation.setFillAfter(true);
        // set the animation in the animation set
        animationSetSlide.addAnimation(animation);

        // The listener is attached to the alpha animation, the last one assigned to animation. It
        // ends together with the scale only because both run 300 ms, so changing one duration
        // alone would dismiss before or after the other finishes.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // dialog is the argument passed in, which the callers in this class supply as
                // getDialog().
                dialog.dismiss();
                superOnDismiss(dialog);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        card.startAnimation(animationSetSlide);
    }

    /**
     * Lets the anonymous listener reach the base class's onDismiss; calling onDismiss from inside
     * the listener would hit this override again and restart the close animation.
     */
    private void superOnDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    /**
     * This callback and the interface callbacks below it are empty, apart from setPresenter, so
     * whatever the presenter sends through them has no visible effect in this dialog.
     */
    @Override
    public void showNoAddress() {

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
    public void showError(String message) {

    }

    @Override
    public void showAddress(Address address) {

    }

    @Override
    public void showDeliveryAddress(Address address) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showAddressSaved(Address address, boolean isSaved) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showAddressStatus(Address address, boolean success) {

    }

    @Override
    public void showOrderStatus(OrderStatus status) {

    }

    @Override
    public void hideEmptyState() {

    }

    @Override
    public void loadLocation(LatLng latLng) {

    }

    @Override
    public void setOrderTypes(Set<OrderType> orderTypes) {

    }

    @Override
    public void showStoreName(Store store, String subtitle) {

    }

    @Override
    public void showLocationName(LatLng latLng, String subtitle) {

    }

    @Override
    public void preloadImage(String url, RequestOptions callback) {

    }

    @Override
    public void showRouteBounds(OrderType orderType, LatLng deliveryAddressLatLng, LatLng storeLatLng, LatLngBounds bounds) {

    }

    @Override
    public void clearMap() {

    }

    @Override
    public void setPresenter(Object presenter) {
        // Replaces the presenter created in onCreate; the argument must be an OrderView, or the
        // cast throws ClassCastException.
        this.presenter = (OrderView) presenter;
    }

    @Override
    public void showOrderHistory(ArrayList<OrderStatus> orderStatuses) {

    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails) {

    }

    @Override
    public void showRatings(OrderStatus order, List<Rating> ratings) {

    }

    @Override
    public void showAddressLists(ArrayList<Address> deliveryAddresses, ArrayList<Address> pickupAddresses) {

    }

    @Override
    public void showStoreLists(ArrayList<Store> stores, ArrayList<Store> selectedStores) {

    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void updateStore(int id, Store store, boolean selected) {

    }

    @Override
    public void showSelectedAddress(Address address) {

    }

    @Override
    public void showAddressDetails(Address address) {

    }

    @Override
    public void showErrorDialog(String tag, String message) {

    }
}
