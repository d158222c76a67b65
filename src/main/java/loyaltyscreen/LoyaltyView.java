/*
 * The display side of the loyalty screen, driven by its presenter through these calls. In
 * showTierProgress the tier is null when no tiers exist and pointsRemaining is 0 at the top tier.
 * The flag of showTransactions tells a loaded list from a failed load, which arrives empty.
 */
package loyaltyscreen;

import app.base.BaseView;

import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsPosRedemption;
import com.ixravel.solosdk.api.models.objects.LoyaltyTransaction;
import com.ixravel.solosdk.api.models.objects.Tier;

import java.util.ArrayList;

/**
 * The loyalty screen: the balance and tier card, the progress to the next tier, the latest
 * transactions, a redemption at the till, the customer's QR code and the errors.
 */
public interface LoyaltyView extends BaseView {
    void showLoyalty(Loyalty loyalty, String name);

    void showTierProgress(Tier nextTier, int currentPoints, int pointsRemaining, int pointsRequired);

    void showTransactions(boolean success, ArrayList<LoyaltyTransaction> result);

    void showRedemption(LoyaltyPointsPosRedemption response);

    void showQrCode(String qrData);

    void showError(String message);
}
