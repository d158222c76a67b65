/*
 * Dispatches a tap to the action chosen by kind, casting the stored target to that case's screen
 * type first. A target of the wrong type throws ClassCastException on the tap, and a kind without
 * a case throws IllegalStateException. Each case reads and writes its target's fields directly, so
 * those fields must be set before the view can be tapped.
 */
package listeners;

import android.content.Intent;

import com.ixravel.payment.views.PaymentActivity;

import payment.dialogs.EnterCvvDialog;
import payment.dialogs.SavedCardsDialog;
import payment.flow.PaymentFlowHandler;
import android.view.View;

import com.ixravel.account.views.AccountActivity;
import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.auth.views.ForgotPasswordDialogFragment;
import com.ixravel.auth.views.GuestFragment;
import com.ixravel.auth.views.SignInFragment;
import com.ixravel.loyalty.LoyaltyQrActivity;
import com.ixravel.subscription.subhome.views.FilterOptionsDialogFragment;

import app.base.BaseViewListener;
import app.core.TransitionAnimations;

/**
 * One click listener for several screens; kind picks the action and what target is cast to:
 * 1 the account screen's edit action, 3 the guest screen's Google button, 4 the sign-in tab's
 * forgot-password link, 8 the loyalty QR screen's "generate new code", 10 the saved cards'
 * proceed, 11 the subscription filter's apply.
 */
public final class ApplyChangesClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ApplyChangesClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                AccountActivity activity = (AccountActivity) target;
                activity.startActivity(new Intent(activity, EditProfileActivity.class));
                // Applies custom enter and exit animations to the transition just started. The
                // call has to follow startActivity to affect that transition.
                activity.overridePendingTransition(TransitionAnimations.getEnterAnimation(), TransitionAnimations.getExitAnimation());
                return;
            }
            case 3: {
                GuestFragment fragment = (GuestFragment) target;
                // The loading dialog is shown only when the host activity implements
                // BaseViewListener. Otherwise the sign-in starts without it.
                if (fragment.getActivity() instanceof BaseViewListener) {
                    ((BaseViewListener) fragment.getActivity()).showLoadingDialog();
                }
                // Signing out first makes Google show the account chooser again.
                fragment.googleSignInClient.signOut();
                // The result of the sign-in intent goes to the callback behind the fragment's
                // consentLauncher.
                fragment.consentLauncher.launch(fragment.googleSignInClient.getSignInIntent());
                return;
            }
            case 4: {
                SignInFragment fragment = (SignInFragment) target;
                // Any dialog already open is dismissed first, so repeated taps leave a single
                // forgot-password dialog. The new dialog is kept in the field so the next tap can
                // dismiss it.
                if (fragment.forgotPasswordDialog != null) {
                    fragment.forgotPasswordDialog.dismiss();
                }
                fragment.forgotPasswordDialog = new ForgotPasswordDialogFragment();
                // Shown through the child fragment manager, so it is tied to this fragment, under
                // a tag equal to the class name.
                fragment.forgotPasswordDialog.show(fragment.getChildFragmentManager(), "ForgotPasswordDialogFragment");
                return;
            }
            case 8: {
                // The expired redemption's "generate new code": the same points are redeemed again
                // and the new code and QR replace the old ones.
                LoyaltyQrActivity activity = (LoyaltyQrActivity) target;
                activity.showLoadingDialog();
                // Sends the stored points again. With LoyaltyTransactionsLoader as the presenter,
                // the result arrives through showRedemption or showError.
                activity.presenter.redeemPoints(activity.points);
                return;
            }
            case 11: {
                // Applying closes the filter popup the way a tap outside it does.
                FilterOptionsDialogFragment fragment = (FilterOptionsDialogFragment) target;
                // Calls the fragment's own onDismiss with its current dialog instead of dismissing
                // through the dialog.
                fragment.onDismiss(fragment.getDialog());
                return;
            }
            case 10: {
                // The saved cards' proceed: in edit mode it ends editing; else the picked card asks
                // for its security code, then pays the order.
                SavedCardsDialog dialog = (SavedCardsDialog) target;
                // Leaving edit mode does not pay. A later tap, outside edit mode, goes on to the
                // card.
                if (dialog.editMode) {
                    dialog.exitEditMode();
                    return;
                }
                // With no card picked, the tap does nothing.
                if (dialog.selectedCard == null) {
                    return;
                }
                // The dialog's listener must be a PaymentActivity.PaymentDialogHolder, since the
                // payment activity is reached through it.
                PaymentActivity activity = ((PaymentActivity.PaymentDialogHolder) dialog.listener).activity;
                activity.enterCvvDialog = new EnterCvvDialog();
                activity.enterCvvDialog.card = dialog.selectedCard;
                // The handler gets the activity, the picked card and the presenter's promo code as
                // it stands at this tap. A code applied later is not passed to it.
                activity.enterCvvDialog.listener = new PaymentFlowHandler(activity, dialog.selectedCard, activity.presenter.getPromoCode());
                // The dialog is stored on the activity before it is shown, with the class's simple
                // name as its tag.
                activity.enterCvvDialog.show(activity.getSupportFragmentManager(), EnterCvvDialog.class.getSimpleName());
                return;
            }
            default:
                // Any kind other than 1, 3, 4, 8, 10 and 11 throws here, for example 2.
                throw new IllegalStateException("No click action of kind " + kind);
        }
    }
}
