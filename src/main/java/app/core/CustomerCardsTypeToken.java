/*
 * Gson type token keeping the element type so getCustomerCards decodes a list of cards.
 */
package app.core;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.List;

class CustomerCardsTypeToken extends TypeToken<List<CustomerCard>> {
    public CustomerCardsTypeToken() {}
}
