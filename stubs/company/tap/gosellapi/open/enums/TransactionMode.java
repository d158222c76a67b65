// Stand-in for company.tap.gosellapi.open.enums.TransactionMode of the goSell payment-gateway SDK (not served here). 
package company.tap.gosellapi.open.enums;

public enum TransactionMode {
    PURCHASE, AUTHORIZE_CAPTURE, SAVE_CARD, TOKENIZE_CARD
}
