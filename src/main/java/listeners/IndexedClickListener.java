/*
 * Dispatches a tap to the action kind selects, casting target to that case's screen type. A
 * mismatched target throws ClassCastException, and a kind without a case throws
 * IllegalStateException. The cases reach straight into their target's presenters, listeners,
 * launchers and fields, so these must be set by the time the view can be tapped.
 */
package listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import android.content.Intent;

import androidx.navigation.fragment.NavHostFragment;

import com.ixravel.auth.views.SignInFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.upsell.UpsellFragment;

import payment.dialogs.SavedCardsDialog;
import com.ixravel.feedback.FeedbackActivity;
import com.ixravel.loyalty.LearnPointsDialog;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;
import com.ixravel.subscription.subhome.adapter.SubHomeAdapterHolder;
import com.ixravel.subscription.subhome.viewholder.SubHomeViewHolder;

/**
 * One click listener for several screens; kind picks the action and what target is cast to:
 * 4 the sign-in tab's Google button, 9 the feedback form's upload-image button, 22 the plan
 * screen's calories (its nutrition facts), 23 a subscription row's calories (the list screen
 * shows that plan's nutrition facts), 8 the car maker dialog's check, 12 the points explanation's
 * OKAY, 16 the item screen's minus, 19 the promised time dialog's confirm, 20 the saved cards'
 * use-a-new-card, 21 the menu popup's action button, 24 the upsell step's button.
 */
public final class IndexedClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public IndexedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: {
                SignInFragment fragment = (SignInFragment) target;
                // shouldAnimate is set before the listener is told, and it stays set even when no
                // listener is attached.
                fragment.shouldAnimate = true;
                if (fragment.listener != null) {
                    fragment.listener.onSignUp();
                }
                return;
            }
            case 9: {
                // The feedback form's upload button: the picker opens once the photos may be read.
                FeedbackActivity activity = (FeedbackActivity) target;
                // API 33 and later ask for READ_MEDIA_IMAGES; earlier versions ask for
                // READ_EXTERNAL_STORAGE.
                String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    activity.openImagePicker();
                } else {
                    // When the permission is not yet granted, its name goes to the activity's
                    // getContentLauncher(), and the picker is not opened on this tap.
                    activity.getContentLauncher().launch(permission);
                }
                return;
            }
            case 22:
                ((PreMadeStep1Activity) target).showNutritionFacts();
                return;
            case 23: {
                SubHomeViewHolder holder = (SubHomeViewHolder) target;
                ((SubHomeAdapterHolder) holder.callback.listener).showNutritionFacts();
                return;
            }
            case 16:
                // The item screen's minus: one less (the presenter keeps at least one).
                ((com.ixravel.menu.views.MenuItemFragment) target).menuPresenter.changeQuantity(false);
                return;
            case 21:
                // The menu's popup: its action button closes it and hands its action on.
                com.ixravel.popup.PopupFragment.handleActionClick((com.ixravel.popup.PopupFragment) target, view);
                return;
            case 8: {
                // The car maker dialog's check beside the typed maker: a typed name is the maker.
                com.ixravel.curbside.dialog.CarMakerDialog dialog = (com.ixravel.curbside.dialog.CarMakerDialog) target;
                // The typed text is trimmed. Empty or blank input is ignored, and the dialog stays
                // as it is.
                String maker = dialog.carMakerText.getText().toString().trim();
                if (!maker.isEmpty()) {
                    // The first argument is null and the typed name is the second.
                    dialog.listener.onMakerSelected(null, maker);
                }
                return;
            }
            case 19: {
                // The promised time dialog's confirm button: the dialog closes, then its listener
                // goes on with the order.
                app.obvenix.PromisedTimeDialog dialog = (app.obvenix.PromisedTimeDialog) target;
                // dismissAllowingStateLoss closes the dialog even after its state is saved. The
                // listener is called afterwards, so it runs with the dialog already closing.
                dialog.dismissAllowingStateLoss();
                dialog.listener.onConfirm();
                return;
            }
            case 12: {
                // The points explanation's OKAY closes it.
                ((LearnPointsDialog) target).dismiss();
                return;
            }
            case 20: {
                // The saved cards' "use a new card": the card form opens for the order.
                SavedCardsDialog dialog = (SavedCardsDialog) target;
                // The activity is read through the dialog's listener before the dialog is
                // dismissed. That listener must be a PaymentDialogHolder.
                PaymentActivity activity = ((PaymentActivity.PaymentDialogHolder) dialog.listener).activity;
                dialog.dismissAllowingStateLoss();
                // The card form gets the presenter's promo code as it stands at this tap.
                activity.showNewCardPayment(activity.presenter.getPromoCode());
                return;
            }
            case 24: {
                // The upsell step's button: on to paying (the upsell leaves the back stack), or
                // first the picked suggestions go into the cart.
                UpsellFragment fragment = (UpsellFragment) target;
                // upsellDone picks the branch. When it is set, the order goes on to payment. When
                // it is unset, the loading dialog shows and the presenter's dismiss is called; a
                // later tap takes the payment branch only if upsellDone is set by then.
                if (fragment.upsellDone) {
                    fragment.dismissDialogs();
                    Intent intent = new Intent(fragment.requireActivity(), PaymentActivity.class);
                    // The schedule extras are added only for a scheduled order. Otherwise the
                    // payment screen receives only totalPrice.
                    if (fragment.isScheduled) {
                        intent.putExtra("isScheduled", true);
                        intent.putExtra("goodSelectedDate", fragment.scheduledDate);
                        intent.putExtra("goodDaySelected", fragment.scheduledDay);
                    }
                    // Cast to double, so the extra is always stored as a double whatever the
                    // argument's type.
                    intent.putExtra("totalPrice", (double) fragment.getArgs().totalPrice);
                    fragment.startActivity(intent);
                    // Removes the upsell from this navigation back stack after the payment
                    // activity has been started.
                    NavHostFragment.findNavController(fragment).popBackStack();
                } else {
                    fragment.showLoadingDialog();
                    fragment.presenter.dismiss();
                }
                return;
            }
            default:
                // Kinds without a case above, such as 1 or 2, land here and throw.
                throw new IllegalStateException("No click action of kind " + kind);
        }
    }
}
