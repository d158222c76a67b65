/*
 * Runnable that writes cart totals, captured at construction, into CartFragment's form views, so
 * it must run on the main thread. It shows the subtotal, a loyalty row when that amount is
 * positive, a footer amount of total minus discount, a charges list, and the amount due clamped at
 * zero. Afterwards it posts a CartDelayedRunnable to the main looper. It also stores the raw
 * amount due in cachedAmount. While schedulePending is false and the shown amount is positive, it
 * sets that flag and runs ViewCartAnalyticsLambda. Every binding and presenter access throws
 * Kotlin's uninitialized-property exception if that property is unset.
 */
package cart.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.FormScreenBinding;
import app.campaign.CartPresenter;
import app.core.InputValidator;
import app.core.MoneyFormatter;
import app.errors.CartBinding;
import com.ixravel.base.BaseActivity;
import com.ixravel.cart.charges.ChargesAdapter;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.cart.views.CartFragment$setTotalPrice$1$1$linearLayoutManager$1;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CartTotalsRunnable implements Runnable {
    /**
     * Minuend of the footer amount total - discount; the footer hides when that difference is
     * exactly zero.
     */
    public final double total;
    /**
     * Stored unclamped in cachedAmount; clamped to 0 before it is displayed or checked for
     * analytics.
     */
    public final double amountDue;
    public final CartFragment fragment;
    /**
     * Formatted into footnoteText on every run, even for an empty cart.
     */
    public final double subtotal;
    /**
     * Passed to every formatter call in run, together with each amount.
     */
    public final boolean pricesInclusive;
    /**
     * A positive value fills discountText; zero or negative hides its layout.
     */
    public final double discount;
    /**
     * Must not be null, because run checks it before touching any view. A non-empty list fills
     * gridList; an empty one clears and hides it.
     */
    public final ArrayList charges;

    /**
     * Argument order is total, amountDue, fragment, subtotal, pricesInclusive, discount, charges.
     * The compiler can't catch swapped doubles, so callers must keep this order.
     */
    public CartTotalsRunnable(double d, double amountDue, CartFragment cartFragment, double d2, boolean z, double d3, ArrayList arrayList) {
        this.total = d;
        this.amountDue = amountDue;
        this.fragment = cartFragment;
        this.subtotal = d2;
        this.pricesInclusive = z;
        this.discount = d3;
        this.charges = arrayList;
    }

    public final void run() {
        double d = this.total;
        double d2 = this.amountDue;
        CartFragment cartFragment = this.fragment;
        double d3 = this.subtotal;
        boolean z = this.pricesInclusive;
        double d4 = this.discount;
        ArrayList arrayList = this.charges;
        int i = CartFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(cartFragment, "this$0");
        Intrinsics.checkNotNullParameter(arrayList, "$charges");
        // cachedAmount gets the raw amount due, possibly negative, before any view work and before
        // the clamp. A later binding failure still leaves it set.
        cartFragment.cachedAmount = d2;
        CartBinding access$getBinding$p = cartFragment.binding;
        if (access$getBinding$p == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FormScreenBinding formScreenBinding = (FormScreenBinding) access$getBinding$p.formBinding;
        MoneyFormatter.Formatter formatter = MoneyFormatter.formatter;
        formScreenBinding.footnoteText.setText(MoneyFormatter.Formatter.formatWithSymbolDefaults(formatter, d3, true, z, 8));
        boolean z2 = true;
        // The loyalty (Mukafaa) row shows only for a positive amount, its text forced to start
        // with a minus unless it formats as "0"; e.g. 2.5 shows as "-" plus the formatted 2.5.
        if (d4 > 0.0d) {
            String obj = InputValidator.formatAmount(d4).toString();
            Intrinsics.checkNotNullExpressionValue(obj, "getFormattedPrice(alrajhiAmount).toString()");
            if (!Intrinsics.areEqual("0", obj)) {
                if (!StringsKt.startsWith(obj, "-", false)) {
                    obj = '-' + obj;
                }
            }
            CartBinding access$getBinding$p2 = cartFragment.binding;
            if (access$getBinding$p2 != null) {
                ((FormScreenBinding) access$getBinding$p2.formBinding).discountText.setText(obj);
                CartBinding access$getBinding$p3 = cartFragment.binding;
                if (access$getBinding$p3 != null) {
                    ((FormScreenBinding) access$getBinding$p3.formBinding).formLayout.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // A zero or negative loyalty amount hides the row's layout but leaves the old
            // discountText in place.
            CartBinding access$getBinding$p4 = cartFragment.binding;
            if (access$getBinding$p4 != null) {
                ((FormScreenBinding) access$getBinding$p4.formBinding).formLayout.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // The discount row shows the discount less the loyalty part, e.g. 20.0 - 2.5 = 17.5 as a
        // minus; an exact 0.0 hides the row.
        double d5 = d - d4;
        CartBinding access$getBinding$p5 = cartFragment.binding;
        if (access$getBinding$p5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FormScreenBinding) access$getBinding$p5.formBinding).loadingAnimation.setVisibility(View.GONE);
        // z2 starts true and is cleared unless d5 is exactly 0.0. A tiny floating-point remainder
        // such as 1e-15 therefore still shows the footer.
        if (!(d5 == 0.0d)) {
            z2 = false;
        }
        if (z2) {
            CartBinding access$getBinding$p6 = cartFragment.binding;
            if (access$getBinding$p6 != null) {
                ((FormScreenBinding) access$getBinding$p6.formBinding).footerLayout.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            CartBinding access$getBinding$p7 = cartFragment.binding;
            if (access$getBinding$p7 != null) {
                ((FormScreenBinding) access$getBinding$p7.formBinding).footerLayout.setVisibility(View.VISIBLE);
                // The last formatWithSymbol argument is whether d5 is positive: for example 17.5
                // gives true and -3.0 gives false.
                CartBinding access$getBinding$p8 = cartFragment.binding;
                if (access$getBinding$p8 != null) {
                    ((FormScreenBinding) access$getBinding$p8.formBinding).totalText.setText(formatter.formatWithSymbol(d5, true, z, d5 > 0.0d));
                    CartBinding access$getBinding$p9 = cartFragment.binding;
                    if (access$getBinding$p9 != null) {
                        ((FormScreenBinding) access$getBinding$p9.formBinding).totalText.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // A new linear layout manager and ChargesAdapter are built on every run. With no activity,
        // the list is left as it was.
        if (arrayList.size() > 0) {
            FragmentActivity activity = cartFragment.getActivity();
            if (activity != null) {
                CartFragment$setTotalPrice$1$1$linearLayoutManager$1 linearLayoutManager = new CartFragment$setTotalPrice$1$1$linearLayoutManager$1(activity);
                CartBinding access$getBinding$p10 = cartFragment.binding;
                if (access$getBinding$p10 != null) {
                    ((FormScreenBinding) access$getBinding$p10.formBinding).gridList.setVisibility(View.VISIBLE);
                    CartBinding access$getBinding$p11 = cartFragment.binding;
                    if (access$getBinding$p11 != null) {
                        ((FormScreenBinding) access$getBinding$p11.formBinding).gridList.setLayoutManager(linearLayoutManager);
                        ChargesAdapter chargesAdapter = new ChargesAdapter(arrayList);
                        CartBinding access$getBinding$p12 = cartFragment.binding;
                        if (access$getBinding$p12 != null) {
                            ((FormScreenBinding) access$getBinding$p12.formBinding).gridList.setAdapter(chargesAdapter);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else {
            // The adapter is detached before the list is hidden, so no old charges stay bound.
            CartBinding access$getBinding$p13 = cartFragment.binding;
            if (access$getBinding$p13 != null) {
                ((FormScreenBinding) access$getBinding$p13.formBinding).gridList.setAdapter(null);
                CartBinding access$getBinding$p14 = cartFragment.binding;
                if (access$getBinding$p14 != null) {
                    ((FormScreenBinding) access$getBinding$p14.formBinding).gridList.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // The clamp affects only display and the analytics check, since cachedAmount already holds
        // the raw value; for example, -4.0 shows as 0 formatted.
        if (d2 < 0.0d) {
            d2 = 0.0d;
        }
        CartPresenter access$getPresenter$p = cartFragment.presenter;
        if (access$getPresenter$p == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
            throw null;
        } else if (access$getPresenter$p.getItemCount() == 0) {
            CartBinding access$getBinding$p15 = cartFragment.binding;
            if (access$getBinding$p15 != null) {
                ((FormScreenBinding) access$getBinding$p15.formBinding).footerLayout.setVisibility(View.GONE);
                CartBinding access$getBinding$p16 = cartFragment.binding;
                if (access$getBinding$p16 != null) {
                    ((FormScreenBinding) access$getBinding$p16.formBinding).detailText.setText(InputValidator.formatAmount(0.0d));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            CartBinding access$getBinding$p17 = cartFragment.binding;
            if (access$getBinding$p17 != null) {
                ((FormScreenBinding) access$getBinding$p17.formBinding).detailText.setText(MoneyFormatter.Formatter.formatWithSymbolDefaults(formatter, d2, true, z, 8));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Posted rather than run inline, so CartDelayedRunnable runs only after this run returns.
        new Handler(Looper.getMainLooper()).post(new CartDelayedRunnable(cartFragment, 1));
        CartBinding access$getBinding$p18 = cartFragment.binding;
        if (access$getBinding$p18 != null) {
            ((FormScreenBinding) access$getBinding$p18.formBinding).detailText.setVisibility(View.VISIBLE);
            // schedulePending lets the analytics lambda fire only until something resets the flag.
            // The flag is set before the activity check, so with no BaseActivity the event is
            // skipped and not retried.
            if (!cartFragment.schedulePending && d2 > 0.0d) {
                cartFragment.schedulePending = true;
                FragmentActivity activity2 = cartFragment.getActivity();
                if (activity2 != null) {
                    if (!(activity2 instanceof BaseActivity)) {
                        activity2 = null;
                    }
                    BaseActivity baseActivity = (BaseActivity) activity2;
                    ViewCartAnalyticsLambda viewCartAnalyticsLambda = new ViewCartAnalyticsLambda(cartFragment);
                    if (baseActivity != null) {
                        viewCartAnalyticsLambda.invoke(baseActivity);
                    }
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
