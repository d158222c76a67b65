/*
 * Click handler for the cart screen whose behavior is picked by the action code given at
 * construction. Action 0 hides the keyboard and the form screen's hint. Action 1 closes the
 * sliding panel, then validates and submits a scheduled order time. Action 2 applies or removes a
 * coupon depending on whether AppCache holds a coupon code, and any other value opens the
 * remove-item dialog. Each branch reads the fragment's presenter and binding at click time; these
 * must already be initialized or Kotlin's uninitialized-property exception is thrown.
 */
package cart.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.FormScreenBinding;
import app.binding.ScheduleDateTimeBinding;
import app.campaign.CartPresenter;
import app.core.AppCache;
import app.errors.AppUtils;
import app.errors.CartBinding;

import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.cart.views.HideKeyboardAndApplyDiscountAction;
import com.ixravel.cart.views.ShowRemoveItemDialogAction;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.threeten.bp.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class CartFragmentClickListener implements View.OnClickListener {
    /**
     * Only 0, 1 and 2 have their own branches; every other value falls through to the remove-item
     * dialog.
     */
    public final int action;
    public final CartFragment fragment;

    public CartFragmentClickListener(CartFragment cartFragment, int action) {
        this.action = action;
        this.fragment = cartFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        FragmentActivity activity = null;
        switch (action) {
            // Action 0 dismisses input: the keyboard through the presenter, and the form screen's
            // hint view by setting it GONE.
            case 0: {
                CartFragment cartFragment = this.fragment;
                int index = CartFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                CartPresenter presenter = cartFragment.presenter;
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
                    throw null;
                }
                presenter.hideKeyboard();
                CartBinding binding = cartFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FormScreenBinding) binding.formScreen).hintView.setVisibility(View.GONE);
                return;
            }
            case 1: {
                CartFragment cartFragment = this.fragment;
                int index = CartFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                CartBinding binding = cartFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SlidingUpPanelLayout) binding.slidingPanel).setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                CartPresenter presenter = cartFragment.presenter;
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
                    throw null;
                }
                presenter.hideKeyboard();
                try {
                    // Both concept values treat 0 as unset and get defaults just below.
                    int defaultScheduleDeliveryTime = AppCache.getInstance().getConcept().getDefaultScheduleDeliveryTime();
                    int maxDaysAllowedInAdvanceOrder = AppCache.getInstance().getConcept().getMaxDaysAllowedInAdvanceOrder();
                    // An unset lead time of 0 becomes 15 minutes.
                    if (defaultScheduleDeliveryTime == 0) {
                        defaultScheduleDeliveryTime = 15;
                    }
                    // An unset advance-order window pins the date to today, in ISO yyyy-MM-dd form
                    // from LocalDate, and limits ordering to one day, which enables the same-day
                    // branch below.
                    if (maxDaysAllowedInAdvanceOrder == 0) {
                        cartFragment.scheduledDate = LocalDate.now().toString();
                        maxDaysAllowedInAdvanceOrder = 1;
                    }
                    CartBinding scheduleBinding = cartFragment.binding;
                    if (scheduleBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The time always comes from the picker in the binding, overwriting any
                    // earlier value.
                    cartFragment.scheduledTime = ((ScheduleDateTimeBinding) scheduleBinding.scheduleDateTime).dateTimePicker.getDate();
                    Calendar now = Calendar.getInstance();
                    Intrinsics.checkNotNullExpressionValue(now, "getInstance()");
                    Calendar selected = Calendar.getInstance();
                    Intrinsics.checkNotNullExpressionValue(selected, "getInstance()");
                    Locale locale = Locale.ENGLISH;
                    // The joined string must match this English 12-hour pattern, so scheduledDate
                    // must be yyyy-MM-dd and AppUtils.formatTime must yield text such as 6:00 PM;
                    // a mismatch raises ParseException, handled in the catch below.
                    Date date = new SimpleDateFormat("yyyy-MM-dd h:mm a", locale)
                            .parse(cartFragment.scheduledDate + " " + AppUtils.formatTime(cartFragment.scheduledTime));
                    Objects.requireNonNull(date);
                    selected.setTime(date);
                    Calendar earliest = Calendar.getInstance();
                    earliest.setTime(now.getTime());
                    earliest.add(12, defaultScheduleDeliveryTime);
                    earliest.set(13, 59);
                    Calendar latest = Calendar.getInstance();
                    latest.setTime(now.getTime());
                    latest.add(5, maxDaysAllowedInAdvanceOrder);
                    latest.set(13, 59);
                    // Both calendars get their seconds forced to 59, so the seconds of the current
                    // time do not decide the comparison below.
                    now.set(13, 59);
                    selected.set(13, 59);
                    // Same-day-only ordering: a time already passed moves to the next day
                    if (maxDaysAllowedInAdvanceOrder == 1 && selected.compareTo(now) <= 0) {
                        // Field 6 is Calendar.DAY_OF_YEAR; for example, with now at 18:30 and the
                        // picker at 6:00 PM on the scheduled date, selected is not after now and
                        // moves to 6:00 PM the next day.
                        selected.add(6, 1);
                        if (cartFragment.scheduledTime == null) {
                            cartFragment.scheduledTime = selected.getTime();
                        }
                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", locale);
                        // scheduledDate is advanced by one day as well, by parsing it alone and
                        // reformatting it in the same yyyy-MM-dd pattern, so it stays in step with
                        // selected.
                        Date scheduledDay = format.parse(cartFragment.scheduledDate);
                        Calendar nextDay = Calendar.getInstance();
                        nextDay.setTime(scheduledDay);
                        nextDay.add(6, 1);
                        cartFragment.scheduledDate = format.format(nextDay.getTime());
                    }
                    CartPresenter schedulePresenter = cartFragment.presenter;
                    if (schedulePresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
                        throw null;
                    }
                    // The presenter receives the current time and the chosen time, both with
                    // seconds set to 59.
                    schedulePresenter.scheduleOrder(now, selected, true);
                } catch (ParseException parseException) {
                    // Only a parse failure is caught: the stack trace is printed, a translated
                    // toast is shown, and no order is scheduled.
                    parseException.printStackTrace();
                    String string2 = AppCache.getInstance().getTranslation("scheduled_order_minimum");
                    Intrinsics.checkNotNullExpressionValue(string2, "getInstance().getTransla\u2026.SCHEDULED_ORDER_MINIMUM)");
                    cartFragment.showToast(string2);
                }
                return;
            }
            case 2: {
                CartFragment cartFragment = this.fragment;
                int index = CartFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                // The branch depends on whether AppCache holds a coupon code at click time. Null
                // runs the apply-discount action and then refreshCouponState; non-null runs the
                // removal action and then reloadCart.
                if (AppCache.getInstance().getCouponCode() == null) {
                    FragmentActivity fragmentActivity = cartFragment.getActivity();
                    // The activity action is skipped when the fragment is detached or its host is
                    // not a BaseActivity, but the presenter call after it still runs.
                    if (fragmentActivity != null) {
                        BaseActivity baseActivity = (BaseActivity) (!(fragmentActivity instanceof BaseActivity) ? null
                                : fragmentActivity);
                        HideKeyboardAndApplyDiscountAction applyDiscountAction = new HideKeyboardAndApplyDiscountAction(cartFragment);
                        if (baseActivity != null) {
                            applyDiscountAction.invoke(baseActivity);
                        }
                    }
                    CartPresenter presenter = cartFragment.presenter;
                    if (presenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
                        throw null;
                    }
                    presenter.refreshCouponState();
                } else {
                    FragmentActivity fragmentActivity = cartFragment.getActivity();
                    if (fragmentActivity != null) {
                        BaseActivity baseActivity = (BaseActivity) (!(fragmentActivity instanceof BaseActivity) ? null
                                : fragmentActivity);
                        CouponRemovalAction couponRemovalAction = new CouponRemovalAction();
                        if (baseActivity != null) {
                            couponRemovalAction.invoke(baseActivity);
                        }
                    }
                    CartPresenter presenter = cartFragment.presenter;
                    if (presenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
                        throw null;
                    }
                    presenter.reloadCart();
                }
                return;
            }
            // Opens the remove-item dialog through the host activity; if the fragment is detached
            // or the host is not a BaseActivity, the click does nothing.
            default: {
                CartFragment cartFragment = this.fragment;
                int index = CartFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                FragmentActivity fragmentActivity = cartFragment.getActivity();
                if (fragmentActivity != null) {
                    BaseActivity baseActivity = (BaseActivity) (fragmentActivity instanceof BaseActivity ? fragmentActivity
                            : activity);
                    ShowRemoveItemDialogAction removeItemDialogAction = new ShowRemoveItemDialogAction(cartFragment);
                    if (baseActivity != null) {
                        removeItemDialogAction.invoke(baseActivity);
                    }
                }
                return;
            }
        }
    }
}
