/*
 * presenter is assigned only through setPresenter, which CartPresenterImpl's constructor calls,
 * because its new instance is not stored here yet presenter.start runs on the next line.
 * onViewCreated then loads the cart before the store, address, integrations and saved cards.
 * Scheduling uses two sets of fields: scheduledDate and scheduledTime hold the panel's pick, and
 * setScheduledTime copies them into pendingDate and pendingTime together with scheduleTime. Every
 * checkout outcome re-enables the checkout button: success, upsell, sign-in, order type,
 * placeholder and errors. That way a blocked or failed attempt can always be retried.
 */
package com.ixravel.cart.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.adapters.CartMenuItemAdapter;
import app.binding.FormScreenBinding;
import app.campaign.CartPresenter;
import app.campaign.CartPresenterImpl;
import app.campaign.CartView;
import app.core.AppCache;
import app.core.InputValidator;
import app.dispatch.CallbackTask;
import app.dispatch.IndexedCallbackTask;
import app.errors.AppUtils;
import app.errors.CartBinding;
import androidx.emoji2.text.g_2;
import base.BaseFragment;
import cart.listeners.BeginCheckoutAnalyticsLambda;
import cart.listeners.CartDateChangeListener;
import cart.listeners.CartFragmentActionListener;
import cart.listeners.CartFragmentCheckoutListener;
import cart.listeners.CartFragmentClickListener;
import cart.listeners.CartFragmentNavListener;
import cart.listeners.CartTotalsRunnable;
import cart.listeners.NavCartSetupLambda;
import cart.listeners.NavigationCartSetupLambda;

import com.ixravel.base.BaseActivity;
import com.ixravel.database.AppDatabase;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.curbside.CustomerCar;
import com.lahza.app.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The cart screen: the items with their modifiers and prices, quantities, notes, the coupon, the
 * campaign promotions, the schedule and the totals, then checkout. CartPresenterImpl drives it
 * through CartView; its buttons go through the cart listeners.
 */
public class CartFragment extends BaseFragment implements CartView {
    public static final int DEFAULT_INDEX = 0;

    public CartBinding binding;
    public CartPresenter presenter;
    public CartMenuItemAdapter adapter;
    public AlertDialog alertDialog;

    /** The amount due of the last totals, handed on to checkout. */
    public double cachedAmount;
    /** The scheduled day ("yyyy-MM-dd") and time once a schedule is set; null for now. */
    public String pendingDate;
    public Date pendingTime;
    /** The scheduled time as checkout sends it (UTC "yyyy-MM-dd HH:mm:ss"); null for now. */
    public String scheduleTime;
    /** The day and time picked in the scheduling panel, before they are checked. */
    public String scheduledDate;
    public Date scheduledTime;
    /**
     * Cleared in setScheduledTime once a schedule is confirmed. Nothing in this class sets it back
     * to true.
     */
    public boolean useTodayAsDefault = true;
    /** Set once the order type screen confirmed the store for this checkout. */
    public boolean checkoutRequested;
    /** While true, a campaigns answer does not open the promotions picker. */
    public boolean navigating = true;
    public boolean schedulePending;
    /**
     * Set by loadCart and by showItems, and never cleared in this class.
     */
    public boolean isCartLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CartBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order type screen answers here when checkout sent the user to confirm the store.
        getParentFragmentManager().setFragmentResultListener("order_type_result", getViewLifecycleOwner(), (key, result) -> {
            // Only an answer that came from checkout and reports a ready order type sets
            // checkoutRequested and re-runs checkout by clicking the button from code. Any other
            // answer only makes sure the button is enabled again.
            if (result.getBoolean("checkout") && result.getBoolean("ready")) {
                checkoutRequested = true;
                binding.formBinding.secondaryButton.performClick();
            } else {
                binding.formBinding.secondaryButton.setEnabled(true);
            }
        });
        // The constructor hands itself to setPresenter, which is what fills presenter before start
        // is called.
        new CartPresenterImpl(this);
        presenter.start();
        // Goes through the fragment's own loadCart rather than presenter.loadCart, so isCartLoaded
        // is set first.
        loadCart();
        presenter.refreshCartState();
        presenter.loadConcepts();
        presenter.loadAddress();
        presenter.refreshStore();
        presenter.getIntegrations();
        presenter.loadCustomerCards();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the host's cart setup is redone for whichever of
        // the two host activity types shows the fragment. Any other host gets nothing.
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            new NavCartSetupLambda(this).invoke(activity);
        } else if (activity instanceof NavigationActivity) {
            new NavigationCartSetupLambda(this).invoke(activity);
        }
    }

    @Override
    public void setPresenter(CartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setupViews() {
        FormScreenBinding main = binding.main;
        adapter = new CartMenuItemAdapter(getActivity(), presenter);
        main.itemsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        main.itemsList.setAdapter(adapter);

        main.backButton.setOnClickListener(new CartFragmentClickListener(this, 2));
        main.hintView.setOnClickListener(new CartFragmentClickListener(this, 0));
        main.labelText.setOnClickListener(new CartFragmentClickListener(this, 4));
        main.secondaryButton.setOnClickListener(new CartFragmentCheckoutListener(this, 2));
        main.linkText.setOnClickListener(new CartFragmentCheckoutListener(this, 0));
        main.statusText.setOnClickListener(new CartFragmentCheckoutListener(this, 1));
        main.confirmButton.setOnClickListener(new CartFragmentNavListener(this, 0));
        main.addressText.setOnClickListener(new CartFragmentNavListener(this, 2));
        main.promoButton.setOnClickListener(new CartFragmentActionListener(this, 0));
        main.dateText.setOnClickListener(new CartFragmentActionListener(this, 1));

        binding.scheduleDateTime.confirmSchedule.setOnClickListener(new CartFragmentClickListener(this, 1));
        binding.scheduleDateTime.cancelSchedule.setOnClickListener(new CartFragmentNavListener(this, 1));
        binding.scheduleDateTime.dateTimePicker.addOnDateChangedListener(new CartDateChangeListener(this));
        // The scheduling panel starts hidden. expandPaymentPanel opens it, and setScheduledTime
        // hides it again.
        binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

        // Notes appear only when the concept enables item notes. The watcher is added after
        // setText, so restoring the cached notes does not fire it.
        if (AppCache.getInstance().getConcept().isCartItemsNotesEnabled()) {
            main.inputField.setText(AppCache.getInstance().getCartNotes());
            main.inputField.addTextChangedListener(new CartNotesWatcher());
        } else {
            main.inputCard.setVisibility(View.GONE);
            main.inputField.setVisibility(View.GONE);
        }
        // The schedule button is shown only when the concept allows advance orders.
        main.dateText.setVisibility(AppCache.getInstance().getConcept().getAllowAdvanceOrder() ? View.VISIBLE : View.GONE);
        // These views start hidden. Views with these names are made visible later by showCoupon,
        // showSelectedCampaign and setScheduledTime.
        main.footerCard.setVisibility(View.GONE);
        main.actionsLayout.setVisibility(View.GONE);
        main.bannerFrame.setVisibility(View.GONE);
        main.promoSection.setVisibility(View.GONE);
        main.noticeView.setVisibility(View.GONE);
        // Fills the car line at start, with the select-car prompt when no curbside car is cached.
        updateCarDetails();
    }

    @Override
    public void setupTranslations() {
        FormScreenBinding main = binding.main;
        g_2.i("cart", "Cart", main.titleText);
        g_2.i("apply", "Apply", main.backButton);
        main.searchField.setHint(AppCache.getInstance().getTranslationOrDefault("enter_coupon_code", "Enter coupon code"));
        main.inputField.setHint(AppCache.getInstance().getTranslationOrDefault("add_notes", "Add notes"));
        g_2.i("clear_cart", "Clear cart", main.labelText);
        g_2.i("checkout_caps", "CHECKOUT", main.secondaryButton);
        g_2.i("browse_menu", "Browse menu", main.confirmButton);
        g_2.i("cart_is_empty", "Your cart is empty", main.emptyText);
        g_2.i("show_promos", "Show promos", main.promoButton);
        g_2.i("schedule_order", "Schedule order", main.dateText);
        g_2.i("remove", "Remove", main.linkText);
        g_2.i("subtotal", "Subtotal", main.hintText);
        g_2.i("total", "Total", main.hintTwoText);
        g_2.i("schedule_order", "Schedule order", binding.scheduleDateTime.scheduleTitle);
        g_2.i("confirm_caps", "CONFIRM", binding.scheduleDateTime.confirmSchedule);
        g_2.i("cancel", "CANCEL", binding.scheduleDateTime.cancelSchedule);
    }

    /**
     * Loads the cached cart into the list; the flag keeps a promotion refresh from loading it again.
     */
    public void loadCart() {
        isCartLoaded = true;
        presenter.loadCart();
    }

    /** Applies the code typed into the coupon field. */
    public static void applyPromoCode(CartFragment fragment) {
        // The code is trimmed before it goes to applyCoupon. showCoupon closes the loading dialog
        // when the coupon is applied.
        fragment.showLoadingDialog();
        fragment.presenter.applyCoupon(String.valueOf(fragment.binding.content.searchField.getText()).trim());
    }

    /** Opens the scheduling panel, its picker set to the earliest time the concept allows. */
    public void expandPaymentPanel() {
        int minutes = AppCache.getInstance().getConcept().getDefaultScheduleDeliveryTime();
        Calendar earliest = Calendar.getInstance();
        // the first whole minute past the lead time: scheduleOrder holds the minute picked, at its
        // 59th second, against the moment of confirming plus the lead
        earliest.add(Calendar.MINUTE, (minutes == 0 ? 15 : minutes) + 1);
        // the earliest time's own day: in the day's last minutes it is tomorrow
        scheduledDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(earliest.getTime());
        // scheduledDate and scheduledTime hold the earliest time even before the picker is
        // touched.
        scheduledTime = earliest.getTime();
        binding.scheduleDateTime.dateTimePicker.setDefaultDate(earliest.getTime());
        binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    /**
     * Opens the order type screen from the cart; with loading set, checkout goes on once the user
     * is back with an order type that is ready.
     */
    public void goToOrderType(boolean loading) {
        // Closes dialogs and re-enables checkout before leaving the cart. The current store id
        // goes along so the order type screen starts from that store.
        dismissDialogs();
        binding.formBinding.secondaryButton.setEnabled(true);
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromCart", true);
        bundle.putBoolean("checkout", loading);
        bundle.putString("storeId", AppCache.getStoreId());
        NavHostFragment.findNavController(this).navigate(R.id.nav_order_type, bundle);
    }

    /** Shows the curbside car chosen for the order, if any. */
    public void updateCarDetails() {
        CustomerCar car = AppCache.getInstance().getCurbsideCar();
        // A car without attributes counts as none. Example: maker M, colour C and plate P show "M
        // C P".
        if (car != null && car.attributes != null) {
            binding.main.statusText.setText(car.attributes.carMakerName + " " + car.attributes.color + " " + car.attributes.plateNumber);
        } else {
            g_2.i("select_car", "Select your car", binding.main.statusText);
        }
    }

    /** Fills the promotion item row with the campaign's or coupon's item. */
    public void showPromotionItem(MenuItem menuItem) {
        // The task is run at once on the calling thread, not posted.
        new CallbackTask(menuItem, this, 5).run();
    }

    public void showToast(String message) {
        // The message is dropped when the fragment is detached or the host is not a BaseActivity.
        BaseActivity activity = baseActivity();
        if (activity != null) {
            new ShowToastAction(message).invoke(activity);
        }
    }

    @Override
    public void hideKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            // Uses the root view's window token, so the keyboard hides whichever field on the
            // screen has focus.
            manager.hideSoftInputFromWindow(binding.root.getWindowToken(), 0);
        }
    }

    @Override
    public void showItems(ArrayList<MenuItem> items, boolean refreshTotals, boolean animate) {
        isCartLoaded = true;
        FormScreenBinding main = binding.main;
        // items is read only for this emptiness check. The adapter is just told to redraw, and it
        // reads its rows through the presenter it was built with.
        boolean empty = items.isEmpty();
        // An empty cart swaps the list, the checkout button and the clear button for the empty
        // animation, the empty text and the browse-menu button.
        main.itemsList.setVisibility(empty ? View.GONE : View.VISIBLE);
        main.emptyAnimation.setVisibility(empty ? View.VISIBLE : View.GONE);
        main.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        main.confirmButton.setVisibility(empty ? View.VISIBLE : View.GONE);
        main.secondaryButton.setVisibility(empty ? View.GONE : View.VISIBLE);
        main.labelText.setVisibility(empty ? View.GONE : View.VISIBLE);
        // refreshTotals only turns the loading animation on here. Nothing in this method turns it
        // off.
        if (refreshTotals) {
            main.loadingAnimation.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        updateCartCount(AppCache.getInstance().getCartItemCount());
    }

    @Override
    public void notifyItemChanged(int position) {
        // A negative position means the whole list changed.
        if (position < 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemChanged(position);
        }
        // Once the presenter holds no items, the empty-cart layout is applied through showItems
        // with the presenter's list and without refreshing totals.
        if (presenter.getItemCount() == 0) {
            showItems(presenter.getMenuItemsList(), false, false);
        }
        updateCartCount(AppCache.getInstance().getCartItemCount());
    }

    /** Asks before the row at the position leaves the cart. */
    @Override
    public void removeItemAt(int position) {
        BaseActivity activity = baseActivity();
        if (activity != null) {
            // The alert has an empty title. Yes runs ConfirmActionClickListener with the row's
            // position, and no only dismisses. The yes and no labels use getTranslation, which has
            // no English fallback.
            activity.showDeleteAlertDialog("", AppCache.getInstance().getTranslationOrDefault("prompt_remove_item", "Remove this item?"),
                    AppCache.getInstance().getTranslation("yes_caps"), new ConfirmActionClickListener(this, position),
                    AppCache.getInstance().getTranslation("no_caps"), DismissDialogListener.INSTANCE);
        }
    }

    @Override
    public void showItemRemoved(MenuItem menuItem, double price) {
        BaseActivity activity = baseActivity();
        if (activity != null) {
            // The removal is logged with the item and its price through the host. The whole list
            // is then redrawn because the rows after the removed one change position.
            new LogRemoveFromCartAction(menuItem, price).invoke(activity);
        }
        adapter.notifyDataSetChanged();
        updateCartCount(AppCache.getInstance().getCartItemCount());
    }

    @Override
    public void openItemEditor(int position) {
        // Opens the item screen in edit mode with empty category and item ids and is_promo false.
        // The cart row's position identifies the item to edit.
        Bundle bundle = new Bundle();
        bundle.putString("menu_category_id", "");
        bundle.putString("menu_item_id", "");
        bundle.putInt("cart_menu_item_position", position);
        bundle.putBoolean("is_promo", false);
        bundle.putBoolean("is_edit", true);
        NavHostFragment.findNavController(this).navigate(R.id.action_cart_to_menu_item, bundle);
    }

    /** A guest at checkout: the sign-in screen, which comes back to checkout. */
    @Override
    public void showEmptyCart() {
        dismissDialogs();
        binding.formBinding.secondaryButton.setEnabled(true);
        Bundle bundle = new Bundle();
        bundle.putBoolean("checkout", true);
        NavHostFragment.findNavController(this).navigate(R.id.nav_auth, bundle);
    }

    @Override
    public void showPlaceholder(String message) {
        // Ends a pending request: closes dialogs, stops the loading animation and re-enables
        // checkout. A null message shows no toast.
        dismissDialogs();
        binding.formBinding.loadingAnimation.setVisibility(View.GONE);
        binding.formBinding.secondaryButton.setEnabled(true);
        if (message != null) {
            showToast(message);
        }
    }

    @Override
    public void updateCartCount(int count) {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            new OpenMainCartAction().invoke(activity);
        } else if (activity instanceof NavigationActivity) {
            new OpenNavigationCartAction().invoke(activity);
        }
    }

    @Override
    public void showTotals(boolean pricesInclusive, double subtotal, double discount, double total, ArrayList charges, double amountDue) {
        // The update is posted to the main looper so the presenter may call from any thread.
        // presenter.getMukafaaAmount() is read now, when posting, not when the runnable runs.
        new Handler(Looper.getMainLooper()).post(new CartTotalsRunnable(discount, total, this, subtotal, pricesInclusive, presenter.getMukafaaAmount(), charges));
    }

    @Override
    public void showSubtotal(double subtotal) {
        // Shows the subtotal and keeps the loading animation on.
        binding.formBinding.footnoteText.setText(InputValidator.formatPrice(subtotal));
        binding.formBinding.loadingAnimation.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        dismissDialogs();
        binding.formBinding.loadingAnimation.setVisibility(View.GONE);
    }

    /** The applied coupon: its code and description, and the apply button turned into remove. */
    @Override
    public void showCoupon(String couponCode, String couponName) {
        dismissDialogs();
        FormScreenBinding content = binding.content;
        // The code is kept in the field, which is disabled and hidden while countText shows it.
        // hideCoupon reverses each of these steps.
        content.searchField.setText(couponCode);
        content.searchField.setEnabled(false);
        content.searchField.setVisibility(View.GONE);
        content.countText.setVisibility(View.VISIBLE);
        content.countText.setText(couponCode);
        content.nameText.setText(couponName);
        content.actionsLayout.setVisibility(View.VISIBLE);
        g_2.i("coupon_remove", "Remove", content.backButton);
    }

    @Override
    public void setCoupon(String couponCode, String couponName) {
        // Uses the same display as showCoupon, so it also closes any open dialog.
        showCoupon(couponCode, couponName);
    }

    @Override
    public void hideCoupon() {
        FormScreenBinding content = binding.content;
        content.searchField.setText("");
        content.searchField.setEnabled(true);
        content.searchField.setVisibility(View.VISIBLE);
        content.countText.setVisibility(View.GONE);
        content.actionsLayout.setVisibility(View.GONE);
        g_2.i("apply", "Apply", content.backButton);
        // The banner is hidden only when no campaign promotion item is cached, so removing a
        // coupon leaves a campaign's item in place.
        if (AppCache.getInstance().getCampaignPromotionMenuItem() == null) {
            content.bannerFrame.setVisibility(View.GONE);
        }
    }

    /** The coupon's free item, shown in the promotion row. */
    @Override
    public void addFreeItem(MenuItem menuItem) {
        showPromotionItem(menuItem);
    }

    /**
     * With promosEnabled the promotions are being fetched; otherwise they arrived, and the picker
     * opens when the user asked for it.
     */
    @Override
    public void showCampaigns(boolean promosEnabled, List<Campaign> campaigns, int selection) {
        // The picker opens only while navigating is false, and opening it sets navigating back to
        // true, so one request opens at most one picker. An empty list or a detached fragment
        // opens nothing.
        if (promosEnabled) {
            showLoadingDialog();
            return;
        }
        dismissDialogs();
        if (navigating || campaigns.isEmpty() || getActivity() == null) {
            return;
        }
        navigating = true;
        String[] names = new String[campaigns.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = campaigns.get(i).getAttributes().getName();
        }
        alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(AppCache.getInstance().getTranslationOrDefault("promos", "PROMOS"))
                .setSingleChoiceItems(names, selection, (DialogInterface dialog, int which) -> {
                    dialog.dismiss();
                    new Handler(Looper.getMainLooper()).post(new IndexedCallbackTask(this, which, 1));
                })
                .create();
        alertDialog.show();
    }

    /** The applied campaign in the promotion section, or the section reset when there is none. */
    @Override
    public void showSelectedCampaign(Campaign campaign) {
        FormScreenBinding content = binding.content;
        content.promoSection.setVisibility(View.VISIBLE);
        if (campaign != null) {
            content.promoContainer.setVisibility(View.VISIBLE);
            content.promoButton.setText(AppCache.getInstance().getTranslationOrDefault("change_promo", "Change promo"));
            // The item row is shown only when the promotion type is "item", in any letter case,
            // and a campaign promotion item is cached. Other campaigns hide the row.
            if (campaign.getPromotion() != null && "item".equalsIgnoreCase(campaign.getPromotion().getAttributes().getType())
                    && AppCache.getInstance().getCampaignPromotionMenuItem() != null) {
                showPromotionItem(AppCache.getInstance().getCampaignPromotionMenuItem());
            } else {
                content.promoItemLayout.setVisibility(View.GONE);
            }
            content.promoNameText.setText(campaign.getAttributes().getName());
        } else {
            // Without a campaign the discount row stays while a coupon is applied. The item row
            // and banner also stay while the coupon has a cached free item.
            if (AppCache.getInstance().getCouponCode() == null) {
                content.discountLayout.setVisibility(View.GONE);
                if (AppCache.getInstance().getCouponMenuItem() == null) {
                    content.promoItemLayout.setVisibility(View.GONE);
                    content.bannerFrame.setVisibility(View.GONE);
                }
            }
            content.promoContainer.setVisibility(View.GONE);
            g_2.i("show_promos", "Show promos", content.promoButton);
            content.promoNameText.setText("");
        }
    }

    @Override
    public void applyCampaign(Campaign campaign) {
        // Uses the same display as showSelectedCampaign.
        showSelectedCampaign(campaign);
    }

    @Override
    public void onCampaignsLoaded() {
        // While navigating is true, any open dialog is left as it is.
        if (!navigating) {
            dismissDialogs();
        }
    }

    /** The menu item's record as the local menu holds it, or null. */
    @Override
    public String loadMenuItemJson(String menuItemId) {
        try {
            // Looks the record up by the application's id and the item id. Any failure, including
            // a missing row whose data is then read on null, is printed and returned as null.
            return AppDatabase.getInstance().menuItemDbDao().findItem(AppCache.getInstance().getApplication().getId(), menuItemId).data;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void showAddress(String address) {
        // showAddress and showStore write the same text, so whichever is called last is shown.
        binding.main.addressText.setText(address);
    }

    @Override
    public void showStore(Store store) {
        // A null store, or one without attributes, leaves the current text.
        if (store != null && store.getAttributes() != null) {
            binding.main.addressText.setText(store.getAttributes().getName());
        }
    }

    /** A checked schedule: kept for checkout and shown under the cart. */
    @Override
    public void setScheduledTime(String scheduledTime) {
        // scheduleTime takes the presenter's checked string, and the panel's pick is copied into
        // the pending fields. The caption shows the local pick as the date, then the time
        // formatted by AppUtils.formatTime.
        scheduleTime = scheduledTime;
        pendingTime = this.scheduledTime;
        pendingDate = scheduledDate;
        useTodayAsDefault = false;
        FormScreenBinding formBinding = binding.formBinding;
        formBinding.captionText.setText(AppCache.getInstance().getTranslationOrDefault("order_scheduled_for", "Order scheduled for:")
                + " " + scheduledDate + " " + AppUtils.formatTime(this.scheduledTime));
        formBinding.footerCard.setVisibility(View.VISIBLE);
        binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    @Override
    public void hideScheduledOrder() {
        // Hides only the notice. The schedule fields and the caption stay set.
        binding.formScreen.noticeView.setVisibility(View.GONE);
    }

    /** Checkout straight to paying. */
    @Override
    public void onAppConfigReady() {
        // The begin-checkout event is logged before the payment screen opens. Without a
        // BaseActivity host neither happens, but the button and the flag are still reset.
        BaseActivity activity = baseActivity();
        binding.formBinding.secondaryButton.setEnabled(true);
        checkoutRequested = false;
        if (activity != null) {
            new BeginCheckoutAnalyticsLambda(this).invoke(activity);
            new OpenPaymentAction(this).invoke(activity);
        }
    }

    /** Checkout through the upsell screen. */
    @Override
    public void onAppConfigRetry() {
        // Resets the button and flag and logs the event as onAppConfigReady does. Only the next
        // screen differs.
        BaseActivity activity = baseActivity();
        binding.formBinding.secondaryButton.setEnabled(true);
        checkoutRequested = false;
        if (activity != null) {
            new BeginCheckoutAnalyticsLambda(this).invoke(activity);
            new CheckoutAction(this).invoke(activity);
        }
    }

    @Override
    public void refresh() {
        // Goes through loadCart so the loaded flag is set again.
        loadCart();
    }

    @Override
    public void showDialog(String message) {
        // Every message path re-enables checkout first, so it can be retried even when the message
        // itself cannot be shown.
        binding.formBinding.secondaryButton.setEnabled(true);
        BaseActivity activity = baseActivity();
        if (activity != null) {
            new ShowMessageDialogAction(message, this).invoke(activity);
        }
    }

    @Override
    public void showError(String message) {
        binding.formBinding.secondaryButton.setEnabled(true);
        BaseActivity activity = baseActivity();
        if (activity != null) {
            new ShowAlertAction(message).invoke(activity);
        }
    }

    @Override
    public void showErrors(List<String> errors) {
        binding.formBinding.secondaryButton.setEnabled(true);
        BaseActivity activity = baseActivity();
        if (activity != null) {
            new ShowBulletListAction(errors).invoke(activity);
        }
    }

    /**
     * Returns null when the fragment is detached or the host is another activity type. Every
     * caller checks for null before using it.
     */
    private BaseActivity baseActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    /** Shows the loading dialog while checkout runs. */
    public static final class CheckoutLambda extends Lambda implements Function1 {
        public CheckoutLambda() {
            super(1);
        }

        /**
         * The argument is the host activity. Any other type fails the cast, and the result is
         * always Unit.
         */
        @Override
        public final Object invoke(Object it) {
            ((BaseActivity) it).showLoadingDialog();
            return Unit.INSTANCE;
        }
    }
}
