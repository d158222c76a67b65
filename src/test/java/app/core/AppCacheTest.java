/*
 * Round-trips every OrderType through AppCache, and checks that clearCart resets the stored type
 * to NONE.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.ixravel.solosdk.api.models.objects.OrderType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The order type survives the cache as its stored number, and clearing the cart forgets it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppCacheTest {

    @Test
    public void orderTypeIsKeptUntilTheCartIsCleared() {
        AppCache cache = new AppCache(RuntimeEnvironment.getApplication());
        // Installed as the singleton so that code calling AppCache.getInstance() sees this fresh
        // cache.
        AppCache.instance = cache;
        // A new cache with nothing stored reports NONE.
        assertEquals(OrderType.NONE, cache.getOrderType());

        for (OrderType type : OrderType.values()) {
            cache.setOrderType(type);
            assertEquals(type, cache.getOrderType());
        }

        cache.setOrderType(OrderType.DELIVERY);
        cache.clearCart();
        // DELIVERY was stored just before, so this proves clearCart resets the type rather than
        // leaving it untouched.
        assertEquals(OrderType.NONE, cache.getOrderType());
    }
}
