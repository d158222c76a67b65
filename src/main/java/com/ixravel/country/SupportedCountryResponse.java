/*
 * Holds the parsed countries list; data is null unless set.
 */
package com.ixravel.country;

import java.util.List;

/**
 * The countries file of the assets: {"data": [country, ...]}.
 */
public class SupportedCountryResponse {
    public List<SupportedCountry> data;
}
