/*
 * Each status gets a fixed integer through the constructor, and getValue returns it. No two
 * constants share a number, so any sequence from 1 to 7 matches exactly one status.
 */
package com.ixravel.solosdk.api.models.objects;

/**
 * The order statuses the app tells apart, by their sequence number in an order's status list.
 * Callers compare sequences against these values, so the numbers rise as an order moves on;
 * cancellation comes after every other status.
 */
public enum OrderStatusType {
    INITIATED(1),
    POSTED(2),
    IN_KITCHEN(3),
    DELIVERY_IN_PROGRESS(4),
    ARRIVED_AT_CUSTOMER(5),
    FINISHED(6),
    CANCELLED_BY_CUSTOMER(7);

    /**
     * Set once per constant and never changed.
     */
    private final int value;

    OrderStatusType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
