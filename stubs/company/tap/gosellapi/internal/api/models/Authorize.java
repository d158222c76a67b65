// Stand-in for company.tap.gosellapi.internal.api.models.Authorize of the goSell payment-gateway SDK (not served here). An authorization (a charge not yet captured).
package company.tap.gosellapi.internal.api.models;

import java.math.BigDecimal;

public class Authorize extends Charge {
    public Authorize(String id, String status, BigDecimal amount, String currency) {
        super(id, status, amount, currency);
    }
}
