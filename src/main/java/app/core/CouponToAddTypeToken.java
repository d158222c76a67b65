/*
 * Gson type token for decoding a stored CouponToAdd in AppCache.
 */
package app.core;

import com.google.gson.reflect.TypeToken;
import com.ixravel.promotions.data.CouponToAdd;

class CouponToAddTypeToken extends TypeToken<CouponToAdd> {
    public CouponToAddTypeToken() {}
}
