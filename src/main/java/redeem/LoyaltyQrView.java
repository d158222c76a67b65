package redeem;

import app.base.BaseView;

import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsPosRedemption;
import com.ixravel.solosdk.api.models.objects.LoyaltyTransaction;
import com.ixravel.solosdk.api.models.objects.Tier;

import java.util.ArrayList;

/**
 * The view side of the loyalty calls: the balance, a redemption at the till, the tier progress,
 * a page of transactions and the errors of each.
 */
public interface LoyaltyQrView extends BaseView {
    void onLoyaltyLoaded(Loyalty loyalty, String error);

    void onRedemptionLoaded(LoyaltyPointsPosRedemption redemption);

    void onTierLoaded(Tier tier, int points, int pointsRemaining, int pointsRequired);

    void onTransactionsLoaded(boolean success, ArrayList<LoyaltyTransaction> transactions);

    void onPromoError(String error);

    void onLoyaltyError(String error);
}
