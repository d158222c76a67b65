/*
 * A click listener that opens a LearnPointsDialog. Every kind, 3 or any other, reaches the same
 * branch, so owner must be a LoyaltyActivity and item a Loyalty, or the casts throw.
 */
package bh;

import android.view.View;

import com.ixravel.loyalty.LearnPointsDialog;
import com.ixravel.loyalty.LoyaltyActivity;
import com.ixravel.solosdk.api.models.objects.Loyalty;

/**
 * A button tap that opens a dialog for its screen. Kind 3: the loyalty screen's "learn about
 * points", with the merchant's tiers and the customer's tier.
 */
public final class a_2 implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final int kind;

    public a_2(Object owner, Object item, int kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 3:
            default:
                LoyaltyActivity activity = (LoyaltyActivity) owner;
                Loyalty loyalty = (Loyalty) item;
                LearnPointsDialog dialog = new LearnPointsDialog();
                // Tiers are copied into the dialog's own list. When the presenter returns null,
                // that list stays as created.
                if (activity.presenter.getTiers() != null) {
                    dialog.tiers.addAll(activity.presenter.getTiers());
                }
                // With no tier on the customer, tierName keeps the dialog's default.
                if (loyalty.getAttributes().getLoyaltyTier() != null) {
                    dialog.tierName = loyalty.getAttributes().getLoyaltyTier().getName();
                }
                // The dialog class's toString serves as the fragment tag.
                dialog.show(activity.getSupportFragmentManager(), LearnPointsDialog.class.toString());
        }
    }
}
