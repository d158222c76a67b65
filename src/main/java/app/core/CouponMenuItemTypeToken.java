/*
 * Gson type token for decoding the stored coupon MenuItem in AppCache.
 */
package app.core;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

class CouponMenuItemTypeToken extends TypeToken<MenuItem> {
    public CouponMenuItemTypeToken() {}
}
