/*
 * The loyalty screen's presenter contract. getTiers returns what the last loyalty load left, and
 * LoyaltyTransactionsLoader fills that in getLoyalty.
 */
package loyaltyscreen;

import app.base.BasePresenter;

import com.ixravel.solosdk.api.models.objects.Tier;

import java.util.List;

/**
 * The presenter of the loyalty screen: the balance with the tiers, the latest transactions, and a
 * redemption of points at the till.
 */
public interface LoyaltyPresenter extends BasePresenter {
    void getLoyalty();

    void fetchLoyaltyData();

    List<Tier> getTiers();

    void redeemPoints(int points);
}
