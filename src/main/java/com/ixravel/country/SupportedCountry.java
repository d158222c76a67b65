/*
 * Plain data holder for one entry of the countries list.
 */
package com.ixravel.country;

/**
 * A country the app can be set up for, from the countries file in the assets: its payment key
 * and whether its customers see the onboarding.
 */
public class SupportedCountry {
    /**
     * The name shown in the country list.
     */
    public String name;
    public String tapLive;
    /**
     * Starts true until set otherwise.
     */
    public boolean onboardingEnabled = true;
}
