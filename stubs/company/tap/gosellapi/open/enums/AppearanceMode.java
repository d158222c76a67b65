// Stand-in for company.tap.gosellapi.open.enums.AppearanceMode of the goSell payment-gateway SDK (not served here). 
package company.tap.gosellapi.open.enums;

public enum AppearanceMode {
    FULLSCREEN_MODE, WINDOWED_MODE
}
