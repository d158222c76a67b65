/*
 * Lets the presenter and the rows call back into the screen. Plans come in as a list of Integer
 * values, and a row reports an opened plan by its Integer.
 */
package com.ixravel.subscription.subhome.adapter;

import java.util.ArrayList;

/**
 * The screen that holds the subscription list (SubscriptionHomeFragment): the presenter hands it
 * the plans, and the rows tell it which plan was opened and when the nutrition facts were asked
 * for.
 */
public interface SubHomeAdapterHolder {
    void showSubscriptions(ArrayList<Integer> list);

    void openSubscription(Integer subscriptionId);

    void showNutritionFacts();
}
