// Stand-in for company.tap.gosellapi.open.models.TapCurrency of the goSell payment-gateway SDK (not served here). 
package company.tap.gosellapi.open.models;

public final class TapCurrency {
    private final String isoCode;

    public TapCurrency(String isoCode) {
        this.isoCode = isoCode;
    }

    public String getIsoCode() {
        return isoCode;
    }
}
