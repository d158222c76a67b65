/*
 * Routes a view click to one of 24 behaviours, chosen by the integer action fixed at construction.
 * Each behaviour casts the stored target to the type it expects, so a mismatched target and action
 * pair fails with ClassCastException on the first click. Indices 1 to 23 each have their own case.
 * Any other value, including 0 and negatives, falls to the default branch, which forwards to the
 * OTP dialog's close handler. Several cases read the shared AppCache or PreferencesStore
 * singletons before acting.
 */
package app.ui.clicks;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import app.binding.FeedbackBinding;
import app.binding.NewMenuBinding;

import app.core.AppCache;
import app.core.InputValidator;
import app.core.PreferencesStore;

import curbside.CustomerCarNavigationAction;
import curbside.CustomerCarSelectedAction;

import com.lahza.app.R;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.auth.views.AuthFragment;
import com.ixravel.auth.views.GuestFragment;
import com.ixravel.auth.views.SignInFragment;
import com.ixravel.cart.views.CartDiscountListener;
import com.ixravel.cart.views.CartPromotionsDialog;
import com.ixravel.concepts.views.ConceptsActivity;
import com.ixravel.country.ConfirmConceptSelectionDialog;
import com.ixravel.country.CountriesFragment;
import com.ixravel.curbside.CurbsideFragment;
import com.ixravel.curbside.adapter.CustomerCarAdapter;
import com.ixravel.feedback.FeedbackActivity;
import com.ixravel.history.views.CancelOrderDialog;
import com.ixravel.history.views.OrderFragment;
import com.ixravel.loyalty.LoyaltyActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.notification.views.NotificationsFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.subscription.subhome.views.NutritionFactsDialogFragment;
import com.ixravel.verification.views.VerifyCodeDialogFragment;

import company.tap.gosellapi.internal.custom_views.OTPFullScreenDialog;

import androidx.navigation.fragment.NavHostFragment;

import profile.ui.DismissClickListener;

import payment.dialogs.SavedCardsDialog;

import app.obvenix.PromisedTimeDialog;

import cart.listeners.CartPromoDialog;
import cart.listeners.CouponRemovalCallback;

import listeners.PasswordFieldHolder;

/**
 * Dispatches a click to the target object according to the action index.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Object the selected case acts on; its runtime type must match what that case casts to,
     * because nothing checks it earlier.
     */
    public final Object target;
    /**
     * Selects the case in onClick; values outside 1..23 reach the default branch.
     */
    public final int action;


    /**
     * Stores both values as given, without validation; a null target is only rejected once a case
     * dereferences it or passes it to an Intrinsics check.
     */
    public ClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Reads action on every click, so the same instance always runs the same case; the view
     * argument is used only by the cases that forward it to a static handler (default, 2, 10 and
     * 11).
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Although default is listed first, it matches only when no numbered case does, e.g.
            // action 0 or 24.
            default:
                OTPFullScreenDialog.onCloseClick((OTPFullScreenDialog) this.target, view);
                break;
            case 1:
                // toggles the password mask and keeps the cursor position
                PasswordFieldHolder passwordHolder = (PasswordFieldHolder) this.target;
                // When the field is null the whole toggle is skipped, so the click does nothing.
                if (passwordHolder.passwordField != null) {
                    // Captured before the transformation is swapped so the cursor can be put back
                    // afterwards; -1 means there is no selection.
                    int selectionEnd = passwordHolder.passwordField.getSelectionEnd();
                    byte isMasked;
                    // The labeled block yields 1 only when the current method is a
                    // PasswordTransformationMethod; any other method, including none, yields 0.
                    checkMask:
                    {
                        if (passwordHolder.passwordField != null) {
                            TransformationMethod currentMethod = passwordHolder.passwordField.getTransformationMethod();
                            if (currentMethod instanceof PasswordTransformationMethod) {
                                isMasked = 1;
                                break checkMask;
                            }
                        }

                        isMasked = 0;
                    }

                    PasswordTransformationMethod newMethod;
                    TextView passwordView;
                    // Masked text is unmasked by setting a null method, and unmasked text is
                    // masked with the shared PasswordTransformationMethod instance.
                    if (isMasked != 0) {
                        passwordView = passwordHolder.passwordField;
                        newMethod = null;
                    } else {
                        passwordView = passwordHolder.passwordField;
                        newMethod = PasswordTransformationMethod.getInstance();
                    }

                    passwordView.setTransformationMethod(newMethod);
                    // Example: a cursor after 5 characters gives 5 and is restored at 5; a value
                    // of -1 skips setSelection.
                    if (selectionEnd >= 0) {
                        passwordHolder.passwordField.setSelection(selectionEnd);
                    }

                    // Called last, once the new transformation is already in place on the field.
                    passwordHolder.refreshToggleState();
                }
                break;
            case 2:
                ImagePickerActivity.onBackClick((ImagePickerActivity) this.target, view);
                break;
            case 3:
                EditProfileActivity editProfileActivity = ((EditProfileActivity) this.target);
                // Simulates a click on the gender spinner, so tapping this view opens it.
                editProfileActivity.genderSpinner.performClick();
                break;
            case 4:
                AuthFragment authFragment = (AuthFragment) this.target;
                int authDefaultValue = AuthFragment.defaultValue;
                // Throws if the target is null, before any navigation happens.
                Intrinsics.checkNotNullParameter(authFragment, "this$0");
                authFragment.navigateAfterLogin();
                break;
            case 5:
                GuestFragment guestFragment = (GuestFragment) this.target;
                int guestDefaultIndex = GuestFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(guestFragment, "this$0");
                // Navigates up from the guest screen using the fragment's NavController.
                NavHostFragment.findNavController(guestFragment).navigateUp();
                break;
            case 6:
                SignInFragment signInFragment = (SignInFragment) this.target;
                int signInFlag = SignInFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(signInFragment, "this$0");
                // The flag is set before the listener runs, so it is already true when
                // onGuestSignIn is called.
                signInFragment.shouldAnimate = true;
                SignInFragment.Listener signInListener = signInFragment.listener;
                // A null listener throws here, after shouldAnimate has already been set to true.
                Intrinsics.checkNotNull(signInListener);
                signInListener.onGuestSignIn();
                break;
            case 7:
                CartPromoDialog promoDialog = (CartPromoDialog) this.target;
                // -1 means no promotion is selected, and in that case the click does nothing.
                if (promoDialog.adapter.selectedPosition != -1) {
                    promoDialog.promoApplied = true;
                    if (AppCache.getInstance().getCouponCode() == null) {
                        int promoPosition = promoDialog.adapter.selectedPosition;
                        throw null;
                    }

                    // Any exception from the activity cast or the prompt is printed and swallowed,
                    // leaving promoApplied set to true.
                    try {
                        MainActivity mainActivity = (MainActivity) promoDialog.getActivity();
                        if (mainActivity != null) {
                            // The yes button gets a CouponRemovalCallback bound to this dialog,
                            // and the no button gets the DISMISS_CONFIRM listener.
                            mainActivity.showPromptAlertDialog("", AppCache.getInstance().getTranslationOrDefault("one_discount_only_message", "You can only apply one discount at a time. Currently applied discount will be removed"), AppCache.getInstance().getTranslation("yes_caps"), new CouponRemovalCallback(promoDialog), AppCache.getInstance().getTranslation("no_caps"), DismissClickListener.DISMISS_CONFIRM);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 8:
                CartPromotionsDialog cartFragment = (CartPromotionsDialog) this.target;
                // Nothing happens unless a campaign row is selected, meaning the position is not
                // -1.
                if (cartFragment.adapter.selectedPosition != -1) {
                    // Marked as applied before branching, so it becomes true whether the prompt
                    // runs or the campaign is applied directly.
                    cartFragment.discountApplied = true;


                    // A cached coupon means another discount is active, so the user is asked to
                    // confirm replacing it instead of the campaign being applied at once.
                    if (AppCache.getInstance().getCouponCode() != null) {
                        try {
                            // A host that is not a NavigationActivity throws ClassCastException,
                            // which the catch below prints and swallows.
                            NavigationActivity navigationActivity = (NavigationActivity) cartFragment.getActivity();
                            if (navigationActivity != null) {
                                // CartDiscountListener receives the yes click, and DISMISS_CART is
                                // passed for the no button.
                                navigationActivity.showPromptAlertDialog("", AppCache.getInstance().getTranslationOrDefault("one_discount_only_message", "You can only apply one discount at a time. Currently applied discount will be removed"), AppCache.getInstance().getTranslation("yes_caps"), new CartDiscountListener(cartFragment), AppCache.getInstance().getTranslation("no_caps"), DismissClickListener.DISMISS_CART);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // This path runs only when no coupon is cached.
                        cartFragment.presenter.applyCampaign(cartFragment.adapter.selectedPosition);
                    }

                }

                break;
            case 9:
                ConceptsActivity conceptsActivity = (ConceptsActivity) this.target;
                int DEFAULT_INDEX = ConceptsActivity.DEFAULT_INDEX;
                // Forwards to the activity's own back handling.
                conceptsActivity.onBackPressed();
                break;
            case 10:
                // Delegates to a static handler on the dialog, passing along the clicked view.
                ConfirmConceptSelectionDialog.handleYes((ConfirmConceptSelectionDialog) this.target, view);
                break;
            case 11:
                // Delegates to a static handler on the fragment, passing along the clicked view.
                CountriesFragment.onSelectCountryClicked((CountriesFragment) this.target, view);
                break;
            case 12:
                CurbsideFragment curbsideFragment = (CurbsideFragment) this.target;
                int curbsideDefaultIndex = CurbsideFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(curbsideFragment, "this$0");
                // Without a stored customer the click does nothing.
                if (PreferencesStore.getInstance().hasCustomer()) {
                    int carCount = curbsideFragment.carList.size();
                    // The linear scan compares each car id with the adapter's selected id using
                    // null-aware equality, so two null ids count as equal. For example, ids [a, b,
                    // c] with b selected act only at index 1.
                    for (int index = 0; index < carCount; index++) {
                        String carId = curbsideFragment.carList.get(index).id;
                        CustomerCarAdapter adapter = curbsideFragment.adapter;
                        // The adapter is re-read and null-checked on every iteration, so a null
                        // adapter throws on the first car; an empty list never reaches this check.
                        Intrinsics.checkNotNull(adapter);
                        if (Intrinsics.areEqual(carId, adapter.selectedCarId)) {
                            // The matched car is stored in the shared cache before either host
                            // action runs, so it is already cached when they execute.
                            AppCache.getInstance().setCurbsideCar(curbsideFragment.carList.get(index));
                            FragmentActivity activity = curbsideFragment.getActivity();
                            if (activity != null) {
                                // Narrows the host to MainActivity; any other host becomes null,
                                // so the selected action is skipped.
                                if (!(activity instanceof MainActivity)) {
                                    activity = null;
                                }

                                MainActivity selectedMainActivity = (MainActivity) activity;
                                CustomerCarSelectedAction selectedAction = new CustomerCarSelectedAction(curbsideFragment);
                                if (selectedMainActivity != null) {
                                    selectedAction.invoke(selectedMainActivity);
                                }
                            }

                            // The host is fetched and type-checked independently of the
                            // MainActivity branch, so each action runs only when the host has that
                            // action's type.
                            FragmentActivity hostActivity = curbsideFragment.getActivity();
                            if (hostActivity != null) {
                                if (!(hostActivity instanceof NavigationActivity)) {
                                    hostActivity = null;
                                }

                                NavigationActivity navigationHost = (NavigationActivity) hostActivity;
                                CustomerCarNavigationAction navigationAction = new CustomerCarNavigationAction(curbsideFragment);
                                if (navigationHost != null) {
                                    navigationAction.invoke(navigationHost);
                                }
                            }

                        }
                    }

                    break;
                }
                break;
            case 13:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                int DEFAULT_FLAGS = FeedbackActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                // The image is cleared first, so it is cleared even if the binding checks below
                // throw.
                feedbackActivity.imageFile = null;
                FeedbackBinding feedbackBinding = feedbackActivity.binding;
                if (feedbackBinding == null) {
                    // A null binding is reported through Intrinsics.throwUninitializedPropertyAccessException, and the throw after it ends the
                    // click.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Hides the image preview and then shows the empty placeholder, re-reading binding
                // before each step.
                feedbackBinding.imgContainer.setVisibility(View.GONE);
                FeedbackBinding feedbackBinding2 = feedbackActivity.binding;
                if (feedbackBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                feedbackBinding2.imageEmptyContainer.setVisibility(View.VISIBLE);
                break;
            case 14:
                CancelOrderDialog cancelOrderDialog = (CancelOrderDialog) this.target;
                int DEFAULT_VALUE = CancelOrderDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(cancelOrderDialog, "this$0");
                // The dialog is dismissed before the listener check, so a missing listener still
                // closes the dialog and then throws an Error.
                cancelOrderDialog.dismiss();
                CancelOrderDialog.OnAction onAction = cancelOrderDialog.listener;
                if (onAction == null) {
                    throw new Error("onAction should not be null");
                }
                onAction.onCancelConfirmed();
                break;
            case 15:
                OrderFragment orderFragment = (OrderFragment) this.target;
                int defaultValue = OrderFragment.defaultValue;
                Intrinsics.checkNotNullParameter(orderFragment, "this$0");
                FragmentActivity orderActivity = orderFragment.getActivity();
                // A detached fragment has no activity to build the Intent from, so the click is
                // ignored.
                if (orderActivity == null) {
                    break;
                }

                // Launches LoyaltyActivity through the fragment, with its activity as the Intent's
                // context.
                orderFragment.startActivity(new Intent(orderActivity, LoyaltyActivity.class));
                break;
            case 16:
                NavigationActivity navigationActivity2 = (NavigationActivity) this.target;
                int navigationDefaultTab = NavigationActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(navigationActivity2, "this$0");
                // Forwards to the activity's own back handling.
                navigationActivity2.onBackPressed();
                break;
            case 17:
                NewMenuFragment newMenuFragment = (NewMenuFragment) this.target;
                int noPosition = NewMenuFragment.NO_POSITION;
                Intrinsics.checkNotNullParameter(newMenuFragment, "this$0");
                NewMenuBinding newMenuBinding = newMenuFragment.binding;
                if (newMenuBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // closes the search mode when it is open
                if (newMenuBinding.searchCancelButton.getVisibility() == View.VISIBLE) {
                    // Passes true to setAppBarDragging before any of the search views are reset.
                    newMenuFragment.setAppBarDragging(true);
                    newMenuBinding = newMenuFragment.binding;
                    if (newMenuBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Search results and the empty state are hidden and the normal menu content is
                    // shown, whatever the value of clearSearchRequested.
                    newMenuBinding.searchResultsView.setVisibility(View.GONE);
                    newMenuBinding = newMenuFragment.binding;
                    if (newMenuBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    newMenuBinding.searchEmptyView.setVisibility(View.GONE);
                    NewMenuBinding newMenuBinding2 = newMenuFragment.binding;
                    if (newMenuBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    newMenuBinding2.menuContentView.setVisibility(View.VISIBLE);
                    // When clearSearchRequested is true, only the view swap above and the final
                    // banner call run; the app bar, the search field and its text are left as they
                    // are.
                    if (!newMenuFragment.clearSearchRequested) {
                        NewMenuBinding newMenuBinding3 = newMenuFragment.binding;
                        if (newMenuBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        newMenuBinding3.appBarLayout.setExpanded(true, true);
                        NewMenuBinding newMenuBinding4 = newMenuFragment.binding;
                        if (newMenuBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        newMenuBinding4.searchCancelButton.setVisibility(View.GONE);
                        newMenuBinding4 = newMenuFragment.binding;
                        if (newMenuBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        newMenuBinding4.searchEditText.setVisibility(View.GONE);
                        newMenuFragment.animateBanner(false);

                        try {
                            Context context = newMenuFragment.getActivity();
                            if (context != null) {
                                // The width is the search_bar_start_width dimension converted to
                                // pixels. The step is skipped when the fragment has no activity,
                                // and any exception it throws is printed and ignored.
                                int widthSearchBar = context.getResources().getDimensionPixelSize(R.dimen.search_bar_start_width);
                                newMenuFragment.animateCartBadge(widthSearchBar, false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        newMenuBinding4 = newMenuFragment.binding;
                        if (newMenuBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The text is cleared last, after the field has been hidden.
                        newMenuBinding4.searchEditText.setText("");
                    }
                    // Runs in both branches, so animateBanner(false) is called twice when the flag
                    // was false.
                    newMenuFragment.animateBanner(false);
                    // Resets the flag, so the next cancel click performs the full reset.
                    newMenuFragment.clearSearchRequested = false;
                    break;
                }
                break;
            case 18:
                AlertDialog alertDialog = (AlertDialog) this.target;
                int notificationsDefault = NotificationsFragment.DEFAULT_VALUE;
                // Only the alert dialog itself is dismissed; no fragment state changes.
                alertDialog.dismiss();
                break;
            case 19:
                PromisedTimeDialog promisedTimeDialog = (PromisedTimeDialog) this.target;
                int promisedTimeDefault = PromisedTimeDialog.DEFAULT_VALUE;
                // Dismissal allows state loss, so it does not fail after the host has saved its
                // state; the listener is then told to close.
                promisedTimeDialog.dismissAllowingStateLoss();
                promisedTimeDialog.listener.close();
                break;
            case 20:
                // Reaches the payment activity through the dialog's listener, which must be a
                // PaymentDialogHolder or the cast throws.
                PaymentActivity.PaymentDialogHolder dialogHolder = ((PaymentActivity.PaymentDialogHolder) ((SavedCardsDialog) this.target).listener);
                // Closes the activity's other dialogs first, then the saved-cards dialog held by
                // that activity.
                dialogHolder.activity.dismissDialogs();
                dialogHolder.activity.savedCardsDialog.dismissAllowingStateLoss();
                break;
            case 21:
                NutritionFactsDialogFragment nutritionFactsDialog = (NutritionFactsDialogFragment) this.target;
                int nutritionNone = NutritionFactsDialogFragment.ZERO;
                // Calls the fragment's own onDismiss callback with its current dialog.
                nutritionFactsDialog.onDismiss(nutritionFactsDialog.getDialog());
                break;
            case 22:
                VerifyCodeDialogFragment codeDialog = (VerifyCodeDialogFragment) this.target;
                // When preventDismiss is true, this click does nothing.
                if (!codeDialog.preventDismiss) {
                    codeDialog.onDismiss(codeDialog.getDialog());
                }
                break;
            case 23:
                VerifyCodeDialogFragment verifyCodeDialog = (VerifyCodeDialogFragment) this.target;
                int verifyDefault = VerifyCodeDialogFragment.DEFAULT_VALUE;
                // loadDialog runs on every click, even when the code is incomplete and nothing is
                // sent.
                verifyCodeDialog.loadDialog();
                // Verification is sent only once isCodeComplete is true.
                if (verifyCodeDialog.isCodeComplete) {
                    // The two calls differ only in the password: an empty string when
                    // isExistingUser is false, and the stored password otherwise.
                    if (!verifyCodeDialog.isExistingUser) {
                        // Before the phone number and code are sent, they are trimmed and passed
                        // through normalizeDigits; the "+" is also removed from the phone number.
                        // A guest (no password) has its e-mail and mobile stored, then signs in as guest.
                        verifyCodeDialog.presenter.verifyCode(verifyCodeDialog.customerId, verifyCodeDialog.email, "", InputValidator.normalizeDigits(verifyCodeDialog.phoneNumber.trim().replace("+", "")), InputValidator.normalizeDigits(verifyCodeDialog.getEnteredCode().trim()));
                    } else {
                        // Example: a phone value of " +123456 " becomes "123456" before
                        // normalizeDigits is applied.
                        verifyCodeDialog.presenter.verifyCode(verifyCodeDialog.customerId, verifyCodeDialog.email, verifyCodeDialog.password, InputValidator.normalizeDigits(verifyCodeDialog.phoneNumber.trim().replace("+", "")), InputValidator.normalizeDigits(verifyCodeDialog.getEnteredCode().trim()));
                    }
                }
                break;


        }

    }
}
