/*
 * Mutable state for one meal row, changed in place by MealTimeAdapter and its screen. Each set
 * flag decides whether the row shows the value beside it or a prompt.
 */
package com.ixravel.subscription.premade.model;

/**
 * One meal of a plan as the plan screen edits it: how it is received (delivery or pickup) and what
 * has been set for it so far. A generic item stands for all meals delivered together and has no
 * label of its own.
 */
public class MealTimeItem {
    public String id;
    public String label;
    public boolean isGeneric;
    public boolean isPickup;
    public double startHour;
    public double endHour;
    /**
     * Whether the row shows its delivery and pickup options.
     */
    public boolean expanded;

    public boolean addressSet;
    public String addressText;

    /**
     * timeId is the label of the chosen delivery time slot.
     */
    public boolean timeSet;
    public String timeId;

    public boolean branchSet;
    /**
     * Kept alongside branchName, which is the only one of the two the row shows.
     */
    public String branchId;
    public String branchName;

    public boolean pickupSet;
    public String pickupTime;
}
