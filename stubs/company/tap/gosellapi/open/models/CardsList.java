// Stand-in for company.tap.gosellapi.open.models.CardsList of the goSell payment-gateway SDK (not served here). The saved cards of a customer.
package company.tap.gosellapi.open.models;

import java.util.ArrayList;
import java.util.List;

public final class CardsList {
    private final List<String> cards = new ArrayList<>();

    public List<String> getCards() {
        return cards;
    }
}
