/*
 * Holds a slot's display label and whether its row accepts taps.
 */
package com.ixravel.subscription.premade.model;

/**
 * One delivery time slot, e.g. "9:00 AM - 9:59 AM"; a slot that is not available can't be chosen.
 */
public class DeliveryTimeOption {
    public String label;
    public boolean available;
}
