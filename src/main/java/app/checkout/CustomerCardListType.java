/*
 * Supplies Gson the full List<CustomerCard> type for parsing saved-card arrays.
 */
package app.checkout;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.List;

class CustomerCardListType extends TypeToken<List<CustomerCard>> {
}
