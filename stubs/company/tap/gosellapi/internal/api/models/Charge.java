// Stand-in for company.tap.gosellapi.internal.api.models.Charge of the goSell payment-gateway SDK (not served here). The outcome of a payment.
package company.tap.gosellapi.internal.api.models;

import java.math.BigDecimal;

public class Charge {
    private final String id;
    private final String status;
    private final BigDecimal amount;
    private final String currency;

    public Charge(String id, String status, BigDecimal amount, String currency) {
        this.id = id;
        this.status = status;
        this.amount = amount;
        this.currency = currency;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }
}
