/*
 * Routes clicks for many unrelated screens through one listener class: the kind number given at
 * construction picks a branch, and obj is cast to the type that branch expects. Many branches only
 * close, dismiss or go back; others start work through a presenter, such as sending the guest form
 * to the auth presenter, applying a coupon, reordering or opening the cart. Late-set fields still
 * null on the target screen end in UninitializedPropertyAccessException instead of being skipped.
 * Kinds 18 and 19 and the default branch forward the click to static handlers of payment screens
 * and a group view holder.
 */
package profile.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsHolder;

import app.auth.AuthPresenter;

import app.binding.GuestBinding;
import app.binding.OrderFragmentBinding;

import cart.listeners.CartPromoDialog;

import com.lahza.app.R;
import com.ixravel.account.views.AccountActivity;
import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.auth.views.GuestFragment;
import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartPromotionsDialog;
import com.ixravel.curbside.CurbsideFragment;
import com.ixravel.digitalcoupons.views.DigitalCouponFragment;
import com.ixravel.firebase.FirebaseService;
import com.ixravel.history.views.OrderFragment;
import com.ixravel.history.views.ShowLoadingDialogRetry;
import com.ixravel.history.views.OrdersFragment;
import com.ixravel.loyalty.LoyaltyQrActivity;
import com.ixravel.loyalty.RedeemLoyaltyDialog;
import com.ixravel.main.NavigationActivity;
import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;
import com.ixravel.subscription.subhome.views.FilterOptionsDialogFragment;
import com.ixravel.summary.OrderSummaryActivity;
import com.ixravel.verification.views.VerifyCodeDialogFragment;

import company.tap.gosellapi.internal.activities.AsynchronousPaymentActivity;
import company.tap.gosellapi.internal.activities.GoSellPaymentActivity;
import company.tap.gosellapi.internal.viewholders.GroupViewHolder;

import app.core.AppCache;
import app.core.InputValidator;

import coupons.DigitalCouponPresenter;

import app.coupons.ui.ActionDialogListener;
import app.coupons.ui.DismissDialogListener;

import app.config.FeatureFlags;

import app.menu.MenuPresenter;

import androidx.navigation.fragment.NavHostFragment;

import app.orders.OrderPresenter;

import app.obvenix.PromisedTimeDialog;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.tracking.AnalyticsTracker;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; 0 to 19 have their own cases, and every other value, negative
     * ones included, falls to the default case, which treats obj as a GroupViewHolder.
     */
    public final int kind;
    /**
     * The object the click acts on, stored untyped; each branch casts it to its own type, so a
     * kind paired with the wrong object throws ClassCastException on the first click rather than
     * at construction.
     */
    public final Object obj;

    /**
     * The arguments come target first and kind second, the reverse of the field order.
     */
    public ActionClickListener(Object obj, int i2) {
        this.kind = i2;
        this.obj = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AccountActivity accountActivity = (AccountActivity) this.obj;
                int defaultFlags = AccountActivity.DEFAULT_FLAGS;
                accountActivity.onBackPressed();
                return;
            case 1:
                DatePickerDialog datePickerDialog = (DatePickerDialog) this.obj;
                int defaultCode = EditProfileActivity.DEFAULT_CODE;
                // Kind 1 only shows a date picker dialog that was already built; choosing and
                // formatting the date are left to that dialog's own listeners.
                datePickerDialog.show();
                return;
            case 2:
                GuestFragment guestFragment = (GuestFragment) this.obj;
                int defaultIndex = GuestFragment.DEFAULT_INDEX;
                // Kind 2 sends the guest form to the auth presenter; a null obj fails this check
                // at once, before any dialog is shown.
                Intrinsics.checkNotNullParameter(guestFragment, "this$0");
                FragmentActivity activity = guestFragment.getActivity();
                // The host is cast to BaseActivity with no type check, so any other host throws
                // ClassCastException here; a detached fragment with no host just skips the loading
                // dialog.
                if (activity != null) {
                    ((BaseActivity) activity).showLoadingDialog();
                }
                AuthPresenter authPresenter = guestFragment.authPresenter;
                // authPresenter and binding are late-set fields; when either is still null the
                // branch ends in UninitializedPropertyAccessException, and each throw null after
                // it never runs because the intrinsic always throws.
                if (authPresenter != null) {
                    GuestBinding guestBinding = guestFragment.binding;
                    if (guestBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    EditText editText = guestBinding.firstName;
                    Intrinsics.checkNotNull(editText);
                    // The first-name field's text is what gets trimmed and sent as the first
                    // argument to verifyOtp.
                    String code = editText.getText().toString();
                    int end = code.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    // Trims characters up to and including the space from both ends
                    while (start <= end) {
                        // A character counts as blank when its code is at most 32, so tabs and
                        // newlines count as well as spaces; for "  ab " start stops at 2 and end
                        // drops from 4 to 3, giving "ab".
                        boolean isWhitespace = Intrinsics.compare((int) code.charAt(!startFound ? start : end), 32) <= 0;
                        if (!startFound) {
                            if (!isWhitespace) {
                                startFound = true;
                            } else {
                                start++;
                            }
                        } else if (!isWhitespace) {
                            break;
                        } else {
                            end--;
                        }
                    }
                    // start never passes end + 1, so the slice is always valid, and it is empty
                    // for empty or all-blank text, where start equals end + 1.
                    String trimmedCode = code.subSequence(start, end + 1).toString();
                    StringBuilder sb = new StringBuilder();
                    // The phone is dial code plus trimmed number, for example "+966" +
                    // "501234567", and then has its digits normalised.
                    sb.append(guestFragment.dialCode);
                    // binding is read a second time, so it is checked again; the throw after this
                    // block covers the null case.
                    GuestBinding guestBinding2 = guestFragment.binding;
                    if (guestBinding2 != null) {
                        String phone = guestBinding2.phoneNumber.getText().toString();
                        int phoneEnd = phone.length() - 1;
                        int phoneStart = 0;
                        boolean phoneStartFound = false;
                        // Same trim as the first field: characters with codes up to 32 are
                        // stripped from both ends of the phone text before it is joined to the
                        // dial code.
                        while (phoneStart <= phoneEnd) {
                            boolean phoneIsWhitespace = Intrinsics.compare((int) phone.charAt(!phoneStartFound ? phoneStart : phoneEnd), 32) <= 0;
                            if (!phoneStartFound) {
                                if (!phoneIsWhitespace) {
                                    phoneStartFound = true;
                                } else {
                                    phoneStart++;
                                }
                            } else if (!phoneIsWhitespace) {
                                break;
                            } else {
                                phoneEnd--;
                            }
                        }
                        sb.append(phone.subSequence(phoneStart, phoneEnd + 1).toString());
                        // The code is passed trimmed but not normalised; only the phone has
                        // its digits normalised.
                        authPresenter.verifyOtp(trimmedCode, InputValidator.normalizeDigits(sb.toString()), guestFragment.selectedCountryIndex);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("authPresenter");
                throw null;
            case 3:
                CartPromoDialog cartPromoDialog = (CartPromoDialog) this.obj;
                int unset = CartPromoDialog.UNSET;
                cartPromoDialog.dismiss();
                return;
            case 4:
                CartPromotionsDialog promotionsDialog = (CartPromotionsDialog) this.obj;
                int dismissCode = CartPromotionsDialog.DISMISS_CODE;
                promotionsDialog.dismiss();
                return;
            case 5:
                CurbsideFragment curbsideFragment = (CurbsideFragment) this.obj;
                int curbsideIndex = CurbsideFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(curbsideFragment, "this$0");
                curbsideFragment.showCarMakerPicker();
                return;
            case 6:
                DigitalCouponFragment digitalCouponFragment = (DigitalCouponFragment) this.obj;
                int defaultInt = DigitalCouponFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(digitalCouponFragment, "this$0");
                // Every exception inside, the cast of the host and an unset presenter included, is
                // caught and printed, so a failure here leaves the screen as it was instead of
                // crashing.
                try {
                    BaseActivity baseActivity = (BaseActivity) digitalCouponFragment.getActivity();
                    if (baseActivity != null) {
                        // A cached coupon code means a discount is already applied: the user gets
                        // a yes/no prompt from translated texts, the yes button goes to an
                        // ActionDialogListener built for this fragment, and applyCoupon is not
                        // called from here.
                        if (AppCache.getInstance().getCouponCode() != null) {
                            baseActivity.showPromptAlertDialog("", AppCache.getInstance().getTranslationOrDefault("one_discount_only_message", "You can only apply one discount at a time. Currently applied discount will be removed"), AppCache.getInstance().getTranslation("yes_caps"), new ActionDialogListener(baseActivity, digitalCouponFragment, 0), AppCache.getInstance().getTranslation("no_caps"), DismissDialogListener.FRAGMENT_DISMISS);
                            return;
                        }
                        // With no cached coupon the loading dialog goes up first and the presenter
                        // applies the coupon straight away.
                        baseActivity.showLoadingDialog();
                        DigitalCouponPresenter digitalCouponPresenter = digitalCouponFragment.presenter;
                        if (digitalCouponPresenter != null) {
                            digitalCouponPresenter.applyCoupon();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("digitalCouponsPresenter");
                            throw null;
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                OrderFragment orderFragment = (OrderFragment) this.obj;
                int orderDefault = OrderFragment.defaultValue;
                Intrinsics.checkNotNullParameter(orderFragment, "this$0");
                // Tracking runs only when the flag is on and a tracker exists that has not opted
                // out; it has no effect on the rest of the branch.
                if (FeatureFlags.isAnalyticsEnabled()) {
                    AnalyticsTracker analyticsTracker = AnalyticsHolder.tracker;
                    if (analyticsTracker != null && !analyticsTracker.hasOptedOut()) {
                        analyticsTracker.track("re_order_this", null);
                    }
                }
                // In menu-only mode ordering is refused with a translated notice; otherwise the
                // loading dialog is shown and the presenter's showCancelDialog is called.
                if (!AppCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
                    FragmentActivity hostActivity = orderFragment.getActivity();
                    if (hostActivity != null) {
                        ShowLoadingDialogRetry showLoadingDialogRetry = new ShowLoadingDialogRetry();
                        // The host is cast only when it really is a BaseActivity; any other host
                        // just skips the loading dialog, unlike kind 2, which casts without
                        // checking.
                        BaseActivity hostBaseActivity = (BaseActivity) (!(hostActivity instanceof BaseActivity) ? null : hostActivity);
                        if (hostBaseActivity != null) {
                            showLoadingDialogRetry.invoke(hostBaseActivity);
                        }
                    }
                    // ordersPresenter is late-set; when it is null the branch throws after the
                    // loading dialog may already be up.
                    OrderPresenter ordersPresenter = orderFragment.ordersPresenter;
                    if (ordersPresenter != null) {
                        ordersPresenter.showCancelDialog();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ordersPresenter");
                        throw null;
                    }
                } else {
                    String translation = AppCache.getInstance().getTranslationOrDefault("menu_only_message", "Sorry, ordering is not available at the moment");
                    OrderFragmentBinding orderFragmentBinding = orderFragment.binding;
                    // The notice needs a Context, taken here from the binding's anchor view; with
                    // no binding the branch throws instead of showing it.
                    if (orderFragmentBinding != null) {
                        View anchorView = orderFragmentBinding.anchorView;
                        Intrinsics.checkNotNull(anchorView);
                        FirebaseService.showNotification(translation, anchorView.getContext());
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 8:
                OrdersFragment ordersFragment = (OrdersFragment) this.obj;
                int ordersDefault = OrdersFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(ordersFragment, "this$0");
                // Kind 8 goes up one level in the navigation graph; findNavController throws
                // IllegalStateException when the fragment is not inside a NavHostFragment.
                NavHostFragment.findNavController(ordersFragment).navigateUp();
                return;
            case 9:
                LoyaltyQrActivity loyaltyQrActivity = (LoyaltyQrActivity) this.obj;
                int initialState = LoyaltyQrActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(loyaltyQrActivity, "this$0");
                loyaltyQrActivity.onBackPressed();
                return;
            case 10:
                RedeemLoyaltyDialog redeemLoyaltyDialog = (RedeemLoyaltyDialog) this.obj;
                RedeemLoyaltyDialog.Companion companion = RedeemLoyaltyDialog.Companion;
                Intrinsics.checkNotNullParameter(redeemLoyaltyDialog, "this$0");
                // The dialog is dismissed before the listener is told; a missing listener then
                // raises an Error, which handlers that catch only Exception do not stop.
                redeemLoyaltyDialog.dismiss();
                RedeemLoyaltyDialog.RedeemOnAction redeemOnAction = redeemLoyaltyDialog.listener;
                if (redeemOnAction != null) {
                    redeemOnAction.cancel();
                    return;
                } else {
                    throw new Error("onAction should not be null");
                }
            case 11:
                MenuItemFragment menuItemFragment = (MenuItemFragment) this.obj;
                int menuItemPosition = MenuItemFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(menuItemFragment, "this$0");
                MenuPresenter menuPresenter = menuItemFragment.menuPresenter;
                if (menuPresenter != null) {
                    menuPresenter.changeQuantity(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                    throw null;
                }
            case 12:
                NewMenuFragment newMenuFragment = (NewMenuFragment) this.obj;
                int noPosition = NewMenuFragment.NO_POSITION;
                Intrinsics.checkNotNullParameter(newMenuFragment, "this$0");
                // In menu-only mode the click does nothing; otherwise NavigationActivity is
                // started with extras naming the cart destination and whether a store is
                // preselected.
                if (!AppCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
                    Intent intent = new Intent(newMenuFragment.getActivity(), NavigationActivity.class);
                    intent.putExtra("navigation", R.id.nav_cart);
                    MenuPresenter menuPresenter2 = newMenuFragment.menuPresenter;
                    if (menuPresenter2 != null) {
                        // hasPreselectedStore is read once and sent as a boolean extra, so later
                        // changes in the presenter do not reach the started activity.
                        intent.putExtra("isBranchPreselected", menuPresenter2.hasPreselectedStore());
                        Context context = newMenuFragment.getActivity();
                        if (context != null) {
                            context.startActivity(intent);
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                    throw null;
                }
                return;
            case 13:
                PromisedTimeDialog promisedTimeDialog = (PromisedTimeDialog) this.obj;
                int promisedDefault = PromisedTimeDialog.DEFAULT_VALUE;
                // dismissAllowingStateLoss lets the dismissal go ahead even after the host saved
                // its state; the confirm callback runs only after that.
                promisedTimeDialog.dismissAllowingStateLoss();
                promisedTimeDialog.listener.onConfirm();
                return;
            case 14:
                PreMadeStep1Activity preMadeStep1Activity = (PreMadeStep1Activity) this.obj;
                int preMadeIndex = PreMadeStep1Activity.DEFAULT_INDEX;
                preMadeStep1Activity.finish();
                return;
            case 15:
                FilterOptionsDialogFragment filterOptionsDialogFragment = (FilterOptionsDialogFragment) this.obj;
                int filterDefault = FilterOptionsDialogFragment.DEFAULT_VALUE;
                // Kind 15 calls onDismiss directly with getDialog, which can be null, instead of
                // calling dismiss.
                filterOptionsDialogFragment.onDismiss(filterOptionsDialogFragment.getDialog());
                return;
            case 16:
                OrderSummaryActivity orderSummaryActivity = (OrderSummaryActivity) this.obj;
                int summaryCode = OrderSummaryActivity.DEFAULT_CODE;
                orderSummaryActivity.onBackPressed();
                return;
            case 17:
                VerifyCodeDialogFragment verifyCodeDialogFragment = (VerifyCodeDialogFragment) this.obj;
                int verifyDefault = VerifyCodeDialogFragment.DEFAULT_VALUE;
                // requireDialog throws IllegalStateException when the fragment has no dialog,
                // unlike getDialog in kind 15.
                verifyCodeDialogFragment.onDismiss(verifyCodeDialogFragment.requireDialog());
                return;
            case 18:
                // Kinds 18 and 19 pass both the screen and the clicked view on to that payment
                // screen's static close handler.
                AsynchronousPaymentActivity.onCloseClick((AsynchronousPaymentActivity) this.obj, view);
                return;
            case 19:
                GoSellPaymentActivity.onCloseClick((GoSellPaymentActivity) this.obj, view);
                return;
            default:
                GroupViewHolder.onHeaderClick((GroupViewHolder) this.obj, view);
                return;
        }
    }
}
