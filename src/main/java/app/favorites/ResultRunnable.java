/*
 * Runs one of five actions chosen by mode, with target, payload and extra holding that action's
 * objects and cast back in run. Mode 3 checks loyalty points typed on the payment screen and
 * applies them, mode 2 shows a titled dialog, modes 1 and 0 hide loading views on the menu home or
 * favorites screen and show an error alert, and any other mode hands a Retrofit response to its
 * callback.
 */
package app.favorites;

import android.view.View;
import app.errors.AppUtils;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.ixravel.base.BaseActivity;
import com.ixravel.favorites.FavoritesFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.Loyalty;

import java.io.IOException;
import java.util.Objects;

import app.binding.FavoritesBinding;

import app.core.AppCache;
import app.core.InputValidator;
import app.core.PreferencesStore;

public final class ResultRunnable implements Runnable
{
    /**
     * PaymentActivity, FragmentActivity, NewMenuHomePageFragment, BaseActivity or a Retrofit Call,
     * for modes 3, 2, 1, 0 and any other.
     */
    public final Object target;
    /**
     * Typed points, dialog title, error text, error text or Retrofit Response, in the same mode
     * order.
     */
    public final Object payload;
    public final int mode;
    /**
     * Loyalty, dialog message, MainActivity, FavoritesFragment or Retrofit Callback, in the same
     * mode order.
     */
    public final Object extra;


    @Override
    public void run() {
        final ResultRunnable resultRunnable = this;
        switch (mode) {
            case 3: {
                final PaymentActivity paymentActivity = (PaymentActivity) resultRunnable.target;
                final String input = (String) resultRunnable.payload;
                final Loyalty loyalty2 = (Loyalty) resultRunnable.extra;
                final int request_CODE = PaymentActivity.REQUEST_CODE;
                Objects.requireNonNull(paymentActivity);
                if (input.length() > 0) {
                    // The input must read as a number once normalizeDigits has run.
                    final double enteredPoints = Double.parseDouble(InputValidator.normalizeDigits(input));
                    final double currentBalance = PreferencesStore.getInstance().getLoyalty().getAttributes().getCurrentBalance();
                    final double pointConversion = Double.parseDouble(PreferencesStore.getInstance().getLoyalty().getAttributes().getPointConversion());
                    double maxPoints;
                    // When the balance amount exceeds the discount, the cap is the discount times
                    // the conversion: a discount of 10 at a conversion of 100 caps entry at 1000
                    // points; otherwise the cap is the whole balance.
                    if (loyalty2.getAttributes().getCurrentBalanceAmount() > paymentActivity.presenter.getDiscount()) {
                        maxPoints = paymentActivity.presenter.getDiscount() * pointConversion;
                    }
                    else {
                        maxPoints = loyalty2.getAttributes().getCurrentBalance();
                    }
                    // The watcher is removed while the text is rewritten, so setText does not call
                    // it again, and restored below.
                    paymentActivity.etPointsInput.removeTextChangedListener(paymentActivity.pointsTextWatcher);
                    // Entering the full balance or more than the cap presses use-all instead; with
                    // a balance of 500 and a cap of 1000, entering 600 does so.
                    if (enteredPoints >= currentBalance || enteredPoints > maxPoints) {
                        paymentActivity.btnUseAll.performClick();
                    }
                    else {
                        final TextInputEditText etPointsInput = paymentActivity.etPointsInput;
                        etPointsInput.setText(InputValidator.normalizeDigits(etPointsInput.getText().toString()));
                    }
                    final TextInputEditText etPointsInput2 = paymentActivity.etPointsInput;
                    // Puts the cursor after the last character.
                    etPointsInput2.setSelection(etPointsInput2.getText().toString().length());
                    paymentActivity.etPointsInput.addTextChangedListener(paymentActivity.pointsTextWatcher);
                    // Parsed as a number and truncated to whole points.
                    paymentActivity.redeemedPointsCount = (int) Double.parseDouble(InputValidator.normalizeDigits(paymentActivity.etPointsInput.getText().toString()));
                    paymentActivity.presenter.applyStoreSelection(false, AppCache.getInstance().getOrderStore(), null, paymentActivity.redeemedPointsCount);
                    break;
                }
                // Empty input redeems nothing: the count is set to 0 inside the call itself and
                // passed on.
                paymentActivity.etPointsInput.setSelection(0);
                paymentActivity.presenter.applyStoreSelection(false, AppCache.getInstance().getOrderStore(), null, paymentActivity.redeemedPointsCount = 0);
                break;
            }
            case 2: {
                final FragmentActivity fragmentActivity = (FragmentActivity)resultRunnable.target;
                final String title = (String)resultRunnable.payload;
                final String message = (String)resultRunnable.extra;
                final int no_ORDER_TYPE = OrderTypeFragment.NO_ORDER_TYPE;
                Intrinsics.checkNotNullParameter((Object)fragmentActivity, "$this_apply");
                // Shows title and message through AppUtils with the activity as host.
                AppUtils.showDialog(fragmentActivity, title, message);
                break;
            }
            case 1: {
                final NewMenuHomePageFragment newMenuHomePageFragment = (NewMenuHomePageFragment)resultRunnable.target;
                final MainActivity mainActivity = (MainActivity)resultRunnable.extra;
                final String error = (String)resultRunnable.payload;
                final int def_INT = NewMenuHomePageFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter((Object)newMenuHomePageFragment, "this$0");
                Intrinsics.checkNotNullParameter((Object)error, "$error");
                // Loading views are hidden and open dialogs closed before the alert, which has an
                // empty title.
                newMenuHomePageFragment.hideLoadingViews();
                mainActivity.dismissDialogs();
                mainActivity.showAlertDialog("", error);
                break;
            }
            case 0: {
                final BaseActivity baseActivity = (BaseActivity)resultRunnable.target;
                final FavoritesFragment favoritesFragment = (FavoritesFragment)resultRunnable.extra;
                final String error = (String)resultRunnable.payload;
                final int def_VALUE = FavoritesFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((Object)baseActivity, "$baseActivity");
                Intrinsics.checkNotNullParameter((Object)favoritesFragment, "this$0");
                Intrinsics.checkNotNullParameter((Object)error, "$error");
                // Same steps as the favorites toast path in FavoriteActionRunnable, ending in an
                // alert instead.
                baseActivity.dismissDialogs();
                final FavoritesBinding binding = favoritesFragment.binding;
                // A binding not yet set throws, so the throw null is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.divider.setVisibility(View.GONE);
                final FavoritesBinding binding2 = favoritesFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ShimmerFrameLayout)binding2.subtitle).setVisibility(View.GONE);
                baseActivity.showAlertDialog("", error);
                break;
            }
            default: {
                final retrofit2.Call call = (retrofit2.Call) resultRunnable.target;
                final retrofit2.Callback callback = (retrofit2.Callback) resultRunnable.extra;
                final Response response = (Response) resultRunnable.payload;
                // Cancellation is checked when this runs, so a call cancelled after its response
                // arrived is still reported as an IOException failure.
                final boolean canceled = call.isCanceled();
                if (canceled) {
                    callback.onFailure(call, new IOException("Canceled"));
                    break;
                }
                callback.onResponse(call, response);
                break;
            }
        }
    }
    
    /**
     * Takes an activity target and a text payload; the caller passes the mode.
     */
    public ResultRunnable(final FragmentActivity target, final String payload, final Object extra, final int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Takes extra before payload, unlike the other constructor, so callers must follow this order.
     */
    public ResultRunnable(final Object target, final Object extra, final Object payload, final int mode) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }
}
