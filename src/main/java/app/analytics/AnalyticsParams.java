/*
 * Global, static values the screens set and read to pass analytics data, deep link targets and
 * display modes between each other. They last for the life of the process, and each write replaces
 * the last value for everyone. All start as null except deepLinkType, which starts empty, and
 * addressSelectedFromCart, which starts false.
 */
package app.analytics;

import android.os.Bundle;

/**
 * Values the screens hand each other for analytics and deep links, and the category display
 * modes of the application settings.
 */
public final class AnalyticsParams {
    /**
     * Category display mode that shows tabs.
     */
    public static final String CATEGORY_DISPLAY_TABS = "tabs";
    /**
     * Category display mode that shows text only.
     */
    public static final String TEXT_ONLY = "text";

    /**
     * Parameters of the last item added to the cart, sent with "add_to_cart_event".
     */
    public static Bundle addToCartParams;
    /**
     * Parameters of the last purchase.
     */
    public static Bundle purchaseParams;
    /**
     * The extras a deep link or notification opened the app with.
     */
    public static Bundle extras;
    /**
     * Where the screen was opened from, e.g. "cart".
     */
    public static String source;
    /**
     * The kind of the deep link being followed ("cart", "categories", "items", "order", "promos"),
     * empty when none.
     */
    public static String deepLinkType = "";
    /**
     * The id the deep link points at.
     */
    public static String deepLinkId;
    /**
     * Starts false; nothing in this class sets or resets it.
     */
    public static boolean addressSelectedFromCart;

    private AnalyticsParams() {
    }
}
