/*
 * Runs one deferred action chosen by caseId, casting target and value to the types each branch
 * expects. The kinds cover order-type screen updates (10 and every value outside 0 to 10), toasts
 * after closing dialogs (8, 9), refreshing orders (7), the cart promo section (6), storing memory
 * and CPU gauge readings (5, 4), passing an intent on (3), filling a one-shot provider (2), a
 * query callback (1) and notifying table-change observers (0). Each branch works on state held by
 * its target, or by the AppCache singleton. The task itself keeps nothing between runs.
 */
package app.ui.tasks;

import kotlin.jvm.internal.Intrinsics;

import app.errors.CartBinding;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import arch.ObserverMap;
import components.EmptyProvider;
import components.OptionalProvider;
import app.core.AppCache;
import gauges.CpuGaugeCollector;
import gauges.MemoryGaugeCollector;
import inject.Deferred;
import javax.inject.Provider;
import intents.IntentHandler;
import app.binding.FormScreenBinding;
import logging.Logger;
import metrics.CpuReading;
import metrics.MemoryReading;
import app.order.ui.ShowBookmarkAddressAction;
import timing.Timer;

import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.history.views.OrdersFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.order.views.OrderTypeFragment$LogDeliveryAddressAction;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import text.StringUtils;
import androidx.emoji2.text.g_2;

/**
 * Runnable that performs one of several deferred actions, selected by caseId,
 * on a target object with one argument.
 */
public final class UiTask implements Runnable {
    /**
     * Selects the branch in run(). Values 0 through 10 have cases, and any other value takes the
     * default branch.
     */
    public final int caseId;

    /**
     * Object acted on, with a class that depends on caseId: for example an OrderTypeFragment for
     * default and 10, or a gauge collector for 4 and 5.
     */
    public final Object target;

    /**
     * The single argument. Only kind 6 explicitly handles null here, where it stands for no
     * campaign.
     */
    public final Object value;

    /**
     * Stores the arguments without checks. A type that does not match caseId fails with
     * ClassCastException only when run() executes.
     */
    public UiTask(final Object target, final Object value, final int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        final int caseId = this.caseId;
        switch (caseId) {
            // Handles a delivery address String for the order-type screen, for any caseId not
            // matched by a case below.
            default: {
                final OrderTypeFragment orderTypeFragment = (OrderTypeFragment) this.target;
                final String address = (String) this.value;
                final int no_ORDER_TYPE = OrderTypeFragment.NO_ORDER_TYPE;
                Intrinsics.checkNotNullParameter(orderTypeFragment, "this$0");
                Intrinsics.checkNotNullParameter(address, "$address");
                // A stored curbside car is cleared whenever the cached order type is anything
                // other than curbside. This step drops the car after a switch away from curbside.
                if (AppCache.getInstance().getOrderType() != OrderType.CURBSIDE) {
                    AppCache.getInstance().setCurbsideCar(null);
                }
                // If the screen came from main with a pending action, only the cart state is
                // refreshed and the address is not logged. Otherwise the address is logged through
                // the activity, and nothing happens unless that activity is a BaseActivity.
                if (orderTypeFragment.navigatedFromMain && orderTypeFragment.hasPendingAction) {
                    orderTypeFragment.refreshCartState();
                }
                else {
                    final FragmentActivity activity = orderTypeFragment.getActivity();
                    if (activity != null) {
                        final BaseActivity baseActivity = (BaseActivity) ((activity instanceof BaseActivity) ? activity : null);
                        final OrderTypeFragment$LogDeliveryAddressAction orderTypeFragment$LogDeliveryAddressAction = new OrderTypeFragment$LogDeliveryAddressAction(address, orderTypeFragment);
                        if (baseActivity != null) {
                            orderTypeFragment$LogDeliveryAddressAction.invoke(baseActivity);
                        }
                    }
                }
                return;
            }
            // Any open address dialog is dismissed before the chosen bookmarked address is shown.
            // The Address is not null-checked and is passed to the action unchanged.
            case 10: {
                final OrderTypeFragment orderTypeFragment = (OrderTypeFragment) this.target;
                final Address address = (Address) this.value;
                final int no_ORDER_TYPE = OrderTypeFragment.NO_ORDER_TYPE;
                Intrinsics.checkNotNullParameter(orderTypeFragment, "this$0");
                final DialogFragment addressDialog = orderTypeFragment.addressDialog;
                if (addressDialog != null) {
                    addressDialog.dismiss();
                }
                final FragmentActivity activity = orderTypeFragment.getActivity();
                if (activity != null) {
                    final BaseActivity baseActivity = (BaseActivity) ((activity instanceof BaseActivity) ? activity : null);
                    final ShowBookmarkAddressAction showBookmarkAddressAction = new ShowBookmarkAddressAction(orderTypeFragment, address);
                    if (baseActivity != null) {
                        showBookmarkAddressAction.invoke(baseActivity);
                    }
                }
                return;
            }
            // Closes dialogs, then shows the message as a short toast. The target must be a
            // MainActivity or the cast throws, and a null target fails at dismissDialogs.
            case 9: {
                final BaseActivity mainActivity = (MainActivity) this.target;
                final String message = (String) this.value;
                final int default_INDEX = NewMenuHomePageFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(message, "$message");
                // Dialogs are dismissed first, so the toast is not shown behind an open dialog
                // owned by this activity.
                mainActivity.dismissDialogs();
                Toast.makeText(mainActivity, message, Toast.LENGTH_SHORT).show();
                return;
            }
            // Same as kind 9, but any BaseActivity is accepted as the target.
            case 8: {
                final BaseActivity baseActivity = (BaseActivity) this.target;
                final String message = (String) this.value;
                final int default_INDEX = NewMenuFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(message, "$message");
                baseActivity.dismissDialogs();
                Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
                return;
            }
            // Hands the activity and the fragment to OrdersFragment.refreshOrders. Nothing is
            // checked in this branch.
            case 7: {
                OrdersFragment.refreshOrders((BaseActivity) this.target, (OrdersFragment) this.value);
                return;
            }
            // Rebuilds the cart promo section. The campaign may be null, which selects the
            // no-campaign layout below.
            case 6: {
                final CartFragment cartFragment = (CartFragment) this.target;
                final Campaign campaign = (Campaign) this.value;
                final int default_INDEX = CartFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                // Loads the cart first if it is not loaded yet, before any promo view is touched.
                if (!cartFragment.isCartLoaded) {
                    cartFragment.loadCart();
                }
                TextView promoNameText;
                String name;
                // With a campaign, the promo container and section are shown (0 is View.VISIBLE).
                // The button text comes from the change_promo translation, with Change promo as
                // the fallback.
                if (campaign != null) {
                    final CartBinding binding = cartFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final View promoContainer = ((FormScreenBinding) binding.content).promoContainer;
                    Intrinsics.checkNotNull(promoContainer);
                    promoContainer.setVisibility(0);
                    final CartBinding binding2 = cartFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final TextView promoButton = ((FormScreenBinding) binding2.content).promoButton;
                    Intrinsics.checkNotNull(promoButton);
                    promoButton.setText(AppCache.getInstance().getTranslationOrDefault("change_promo", "Change promo"));
                    // The promo item is shown only when the promotion type equals item ignoring
                    // case (so ITEM also matches) and the cache holds a promotion menu item.
                    // Otherwise promoItemLayout is hidden (8 is View.GONE).
                    if (campaign.getPromotion() != null && StringUtils.equalsIgnoreCase(campaign.getPromotion().getAttributes().getType(), "item")
                            && AppCache.getInstance().getCampaignPromotionMenuItem() != null) {
                        final MenuItem menuItem = AppCache.getInstance().getCampaignPromotionMenuItem();
                        Intrinsics.checkNotNullExpressionValue(menuItem, "getInstance().campaignPromotionMenuItem");
                        cartFragment.showPromotionItem(menuItem);
                    }
                    else {
                        final CartBinding binding3 = cartFragment.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        final View promoItemLayout = ((FormScreenBinding) binding3.content).promoItemLayout;
                        Intrinsics.checkNotNull(promoItemLayout);
                        promoItemLayout.setVisibility(8);
                    }
                    final CartBinding binding4 = cartFragment.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final View promoSection = ((FormScreenBinding) binding4.content).promoSection;
                    Intrinsics.checkNotNull(promoSection);
                    promoSection.setVisibility(0);
                    final CartBinding binding5 = cartFragment.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    promoNameText = ((FormScreenBinding) binding5.content).promoNameText;
                    Intrinsics.checkNotNull(promoNameText);
                    // The campaign's name is kept and written below. The code assumes
                    // getAttributes() is non-null here.
                    name = campaign.getAttributes().getName();
                }
                else {
                    // Without a campaign, the discount row is hidden only when no coupon code is
                    // cached. The promo item row also needs no cached coupon menu item before it
                    // is hidden.
                    if (AppCache.getInstance().getCouponCode() == null) {
                        final CartBinding binding = cartFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((FormScreenBinding) binding.content).discountLayout.setVisibility(8);
                        if (AppCache.getInstance().getCouponMenuItem() == null) {
                            final CartBinding binding2 = cartFragment.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((FormScreenBinding) binding2.content).promoItemLayout.setVisibility(8);
                        }
                    }
                    final CartBinding binding3 = cartFragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FormScreenBinding) binding3.content).promoSection.setVisibility(0);
                    final CartBinding binding4 = cartFragment.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FormScreenBinding) binding4.content).promoContainer.setVisibility(8);
                    final CartBinding binding5 = cartFragment.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // promoButton is passed to g_2.i with the key show_promos and the default text
                    // Show promos.
                    g_2.i("show_promos", "Show promos", ((FormScreenBinding) binding5.content).promoButton);
                    final CartBinding binding6 = cartFragment.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    promoNameText = ((FormScreenBinding) binding6.content).promoNameText;
                    name = "";
                }
                // Both branches end here, writing either the campaign name or an empty string, so
                // a previous name is cleared.
                promoNameText.setText(name);
                return;
            }
            // Collects one memory reading for the given timer and keeps it only if it is non-null.
            // A null result is dropped silently.
            case 5: {
                final MemoryGaugeCollector memoryGaugeCollector = (MemoryGaugeCollector) this.target;
                final Timer timer = (Timer) this.value;
                final Logger logger = MemoryGaugeCollector.logger;
                final MemoryReading memoryReading = memoryGaugeCollector.collectReading(timer);
                if (memoryReading != null) {
                    memoryGaugeCollector.readings.add(memoryReading);
                }
                return;
            }
            // Same flow as kind 5, for CPU readings on the CPU collector.
            case 4: {
                final CpuGaugeCollector cpuGaugeCollector = (CpuGaugeCollector) this.target;
                final Timer timer = (Timer) this.value;
                final Logger logger = CpuGaugeCollector.logger;
                final CpuReading cpuReading = cpuGaugeCollector.collectReading(timer);
                if (cpuReading != null) {
                    cpuGaugeCollector.readings.add(cpuReading);
                }
                return;
            }
            // Passes the intent to the handler unchanged. Neither object is null-checked here.
            case 3: {
                ((IntentHandler) this.target).handleIntent((Intent) this.value);
                return;
            }
            // Fills an OptionalProvider once. A delegate other than EmptyProvider.INSTANCE means
            // it was already filled, so a second call throws IllegalStateException.
            case 2: {
                final Provider provider = (Provider) this.value;
                final OptionalProvider optionalProvider = (OptionalProvider) this.target;
                if (optionalProvider.delegate != EmptyProvider.INSTANCE) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Deferred.Handler handler;
                // Under the provider's lock, the pending handler is taken and cleared and the
                // delegate is set in one block. The handler then receives the provider after the
                // lock is released.
                synchronized (optionalProvider) {
                    handler = optionalProvider.handler;
                    optionalProvider.handler = null;
                    optionalProvider.delegate = provider;
                }
                handler.handle(provider);
                return;
            }
            // Calls the holder's query callback. The sql text is only null-checked and is not
            // passed on.
            case 1: {
                final SessionHolder sessionHolder = (SessionHolder) this.target;
                final String sql = (String) this.value;
                Intrinsics.checkNotNullParameter(sessionHolder, "this$0");
                Intrinsics.checkNotNullParameter(sql, "$sql");
                sessionHolder.delegate.onQuery();
                return;
            }
            // Tells every registered table observer, except the loader's own, that the given
            // tables changed.
            case 0: {
                final LoyaltyTransactionsLoader loyaltyTransactionsLoader = (LoyaltyTransactionsLoader) this.target;
                final String[] tableNames = (String[]) this.value;
                Intrinsics.checkNotNullParameter(loyaltyTransactionsLoader, "this$0");
                Intrinsics.checkNotNullParameter(tableNames, "$tables");
                final ChangeTracker changeTracker = loyaltyTransactionsLoader.tracker;
                // Observers receive a new copy of the table names instead of the caller's array.
                final String[] tables = Arrays.copyOf(tableNames, tableNames.length);
                // Throws NullPointerException if the loader has no tracker, before any observer is
                // touched.
                Objects.requireNonNull(changeTracker);
                Intrinsics.checkNotNullParameter(tables, "tables");
                final Object lock = changeTracker.observerMap;
                // The loop runs while holding the observer map's monitor. Returning from inside
                // the block releases it.
                synchronized (lock) {
                    final Iterator<Map.Entry<ChangeTracker.Observer, ChangeTracker.ObserverWrapper>> iterator = changeTracker.observerMap.iterator();
                    while (((ObserverMap.EntryIterator) iterator).hasNext()) {
                        final Map.Entry entry = (Map.Entry) ((ObserverMap.EntryIterator) iterator).next();
                        Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                        final ChangeTracker.Observer observer = (ChangeTracker.Observer) entry.getKey();
                        final ChangeTracker.ObserverWrapper wrapper = (ChangeTracker.ObserverWrapper) entry.getValue();
                        Objects.requireNonNull(observer);
                        // The loader's own observer is not notified
                        if (!(observer instanceof LoyaltyTransactionsLoader$ClientObserver)) {
                            wrapper.notifyByTableNames(tables);
                        }
                    }
                    return;
                }
            }
        }
    }
}
