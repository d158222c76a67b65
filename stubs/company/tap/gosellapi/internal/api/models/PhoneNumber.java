// Stand-in for company.tap.gosellapi.internal.api.models.PhoneNumber of the goSell payment-gateway SDK (not served here). 
package company.tap.gosellapi.internal.api.models;

public final class PhoneNumber {
    public final String countryCode;
    public final String number;

    public PhoneNumber(String countryCode, String number) {
        this.countryCode = countryCode;
        this.number = number;
    }
}
