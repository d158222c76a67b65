/*
 * Shared view click handler whose kind, fixed at construction, picks one of six actions over two
 * captured objects, each cast to the type that case expects. Kinds 0 and 1 reset a promo dialog's
 * applied flag and click its button, 2 applies loyalty points, 3 reports a chosen order type, 4
 * confirms a notifications dialog, and any other kind applies or removes a campaign promotion.
 * Campaign and cart values all come from the AppCache singleton, so the outcome depends on what
 * other screens stored there.
 */
package cart.listeners;

import android.app.AlertDialog;
import android.view.View;

import actions.ShowErrorMessageAction;
import actions.ShowLoginDialogAction;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.core.AppCache;
import app.core.InputValidator;

import com.ixravel.base.BaseActivity;
import com.ixravel.loyalty.RedeemLoyaltyDialog;
import com.ixravel.notification.views.NotificationsFragment;
import com.ixravel.promotions.views.PromotionFragment;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.OrderTypeMenus;

import bindings.RedeemLoyaltyBinding;

import app.home.SelectOrderTypeDialog;

import oj.OrderContract;

public final class OrderTypeClickListener implements View.OnClickListener {

    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * Arguments come as (first, second, kind). A kind that doesn't match the object types surfaces
     * as ClassCastException on click.
     */
    public OrderTypeClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        int caseKind = this.kind;
        Object obj = this.second;
        boolean hasPoints = false;
        Object obj2 = this.first;
        switch (caseKind) {
            case 0:
                CartPromoDialog promoDialog = (CartPromoDialog) obj2;
                AppCompatImageButton button = (AppCompatImageButton) obj;
                promoDialog.promoApplied = false;
                // performClick runs the button's own click listener synchronously, so its effects
                // happen after promoApplied is cleared.
                button.performClick();
                // Always ends with a NullPointerException while a campaign promo is set.
                if (AppCache.getInstance().getCampaignPromo() != null) {
                    throw null;
                }
                return;
            case 1:
                com.ixravel.cart.views.CartPromotionsDialog cartFragment = (com.ixravel.cart.views.CartPromotionsDialog) obj2;
                AppCompatImageButton cartButton = (AppCompatImageButton) obj;
                cartFragment.promoApplied = false;
                // Same steps as kind 0, but for the promotions dialog; the cart is refreshed only
                // while a campaign promo is still cached.
                cartButton.performClick();
                if (AppCache.getInstance().getCampaignPromo() != null) {
                    cartFragment.presenter.refreshCartState();
                }
                return;
            case 2:
                RedeemLoyaltyBinding binding = (RedeemLoyaltyBinding) obj2;
                RedeemLoyaltyDialog redeemDialog = (RedeemLoyaltyDialog) obj;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(redeemDialog, "this$0");
                // Blank input does nothing. Otherwise the text passes through
                // InputValidator.normalizeDigits and then Integer.parseInt, which throws
                // NumberFormatException for non-digit text or values above 2147483647, before
                // onPointsApplied is called.
                if (String.valueOf(binding.pointsInSar.getText()).length() > 0) {
                    hasPoints = true;
                }
                if (hasPoints) {
                    RedeemLoyaltyDialog.RedeemOnAction redeemOnAction = redeemDialog.listener;
                    if (redeemOnAction != null) {
                        String localize = InputValidator.normalizeDigits(String.valueOf(binding.pointsInSar.getText()));
                        Intrinsics.checkNotNullExpressionValue(localize, "localize(pointsInSar.text.toString())");
                        redeemOnAction.onPointsApplied(Integer.parseInt(localize));
                        return;
                    }
                    // With non-empty input and no listener, this raises Error instead of skipping
                    // the redeem.
                    throw new Error("onAction should not be null");
                }
                return;
            case 3:
                SelectOrderTypeDialog orderTypeDialog = (SelectOrderTypeDialog) obj2;
                OrderTypeMenus orderTypeMenus = (OrderTypeMenus) obj;
                Intrinsics.checkNotNullParameter(orderTypeDialog, "this$0");
                Intrinsics.checkNotNullParameter(orderTypeMenus, "$orderTypeMenus");
                // The dialog is dismissed before the callback runs, and the type string is mapped
                // by OrderType.Companion.fromString.
                orderTypeDialog.dismiss();
                orderTypeDialog.onOrderTypeSelected.invoke(OrderType.Companion.fromString(orderTypeMenus.getType()));
                return;
            case 4:
                AlertDialog alertDialog = (AlertDialog) obj2;
                NotificationsFragment notificationsFragment = (NotificationsFragment) obj;
                Intrinsics.checkNotNullParameter(notificationsFragment, "this$0");
                // The presenter must be set: Intrinsics.checkNotNull throws NullPointerException
                // otherwise, after the dialog is already dismissed and loading is showing.
                alertDialog.dismiss();
                notificationsFragment.showLoadingDialog();
                OrderContract notificationsPresenter = notificationsFragment.presenter;
                Intrinsics.checkNotNull(notificationsPresenter);
                notificationsPresenter.onDialogConfirmed();
                return;
            default:
                Ref.BooleanRef toRemove = (Ref.BooleanRef) obj2;
                PromotionFragment promotionFragment = (PromotionFragment) obj;
                Intrinsics.checkNotNullParameter(toRemove, "$toRemove");
                Intrinsics.checkNotNullParameter(promotionFragment, "this$0");
                // The result defaults to "avail"; removal switches it to "delete" after clearing
                // the four campaign entries in AppCache.
                String str = "avail";
                if (toRemove.element) {
                    AppCache.getInstance().setCampaignPromo(null);
                    AppCache.getInstance().setCampaignPromotion(null);
                    AppCache.getInstance().setCampaignPromotionMenuItem(null);
                    AppCache.getInstance().setCampaignToAdd(null);
                    str = "delete";
                } else if (AppCache.getInstance().getCartItemCount() <= 0) {
                    String translation = AppCache.getInstance().getTranslationOrDefault("please_add_items_to_your_cart", "Please add items to your cart to avail this offer");
                    Intrinsics.checkNotNullExpressionValue(translation, "getInstance().getTransla\u2026                        )");
                    try {
                        FragmentActivity activity = promotionFragment.getActivity();
                        if (activity != null) {
                            BaseActivity baseActivity = (BaseActivity) (activity instanceof BaseActivity ? activity : null);
                            ShowErrorMessageAction showErrorMessageAction = new ShowErrorMessageAction(translation);
                            if (baseActivity != null) {
                                showErrorMessageAction.invoke(baseActivity);
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else if (AppCache.getInstance().getCouponCode() != null) {
                    FragmentActivity activity2 = promotionFragment.getActivity();
                    if (activity2 != null) {
                        BaseActivity baseActivity2 = (BaseActivity) (activity2 instanceof BaseActivity ? activity2 : null);
                        ShowLoginDialogAction showLoginDialogAction = new ShowLoginDialogAction(promotionFragment);
                        if (baseActivity2 != null) {
                            showLoginDialogAction.invoke(baseActivity2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Reached only when removing, or when the cart has items and no coupon code is
                // set.
                promotionFragment.finishWithAction(str);
                return;
        }
    }
}
