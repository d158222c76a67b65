// Stand-in for company.tap.gosellapi.internal.api.models.Token of the goSell payment-gateway SDK (not served here). A card token.
package company.tap.gosellapi.internal.api.models;

public class Token {
    private final String id;

    public Token(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
