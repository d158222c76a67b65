/*
 * Sends one Firebase add_to_cart event built from a menu item, its category, a price and a
 * quantity. Names are read in the user's saved language.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.core.LanguageManager;

/**
 * Reports an item put in the cart from the item screen: its id, name, category, price and
 * quantity.
 */
public final class CartAnalytics {
    private CartAnalytics() {
    }

    public static void logAddToCart(Context context, MenuItem item, MenuCategory category, double price, int quantity) {
        // A null context makes the call a silent no-op, since Firebase needs one to get its
        // instance; item must still be non-null, because only context is checked.
        if (context == null) {
            return;
        }
        // Both the item name and the category name are asked for in this saved locale, so the
        // event carries the names the user sees.
        String language = LanguageManager.getInstance().getSavedLocaleTag();
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, item.getId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, item.getName(language));
        // With no category the ITEM_CATEGORY key is still put, holding null.
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category != null ? category.getName(language) : null);
        params.putDouble(FirebaseAnalytics.Param.PRICE, price);
        // The int quantity is widened to long because Firebase's QUANTITY parameter is written
        // with putLong.
        params.putLong(FirebaseAnalytics.Param.QUANTITY, quantity);
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params);
    }
}
