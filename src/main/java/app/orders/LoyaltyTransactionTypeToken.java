/*
 * Supplies the LoyaltyPointsTransaction type to Gson through getType() when a loyalty transaction
 * resource is deserialized.
 */
package app.orders;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsTransaction;

class LoyaltyTransactionTypeToken extends TypeToken<LoyaltyPointsTransaction> {
    public LoyaltyTransactionTypeToken() {
    }
}
