/*
 * The constants use lowerCamelCase so each name matches its JSON string exactly; renaming one
 * stops that string from parsing.
 */
package com.ixravel.solosdk.api.models.objects;

/**
 * Where the concept writes the currency beside an amount, and whether as its symbol or its code;
 * the concept's "currency-format" holds the constant's name.
 */
public enum CurrencyFormat {
    currencySymbolAmount,
    currencyCodeAmount,
    amountCurrencySymbol,
    amountCurrencyCode
}
