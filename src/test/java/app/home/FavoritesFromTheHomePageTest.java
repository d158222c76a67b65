package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.api.CustomerApi;
import app.api.callback.HeaderFactory;
import app.api.service.CustomerService;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.favorites.FavoritesFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.StandInSession;

/**
 * The signed-in customer's favourites, from the home page's "see all" to the favourites screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesFromTheHomePageTest {

    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue("the screen did not get there", condition.getAsBoolean());
    }

    @Test
    public void seeAllOpensTheFavouritesScreenWithTheCustomersFavourite() throws Exception {
        StandInSession.start();
        String customerId = StandInSession.signIn();
        StandInSession.loadConcept();
        JsonObject body = JsonParser.parseString("{\"data\":{\"attributes\":{\"item-id\":\"101\"}}}").getAsJsonObject();
        assertEquals(201, ((CustomerService) CustomerApi.getInstance().service)
                .addFavorite(HeaderFactory.instance.getJsonHeaders(), customerId, body).execute().code());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> activity.currentFragment() instanceof NewMenuHomePageFragment && activity.currentFragment().getView() != null);
        NewMenuHomePageFragment home = (NewMenuHomePageFragment) activity.currentFragment();
        until(() -> home.favoritesAdapter.getItemCount() == 1);

        home.binding.favoritesSeeAll.performClick();
        until(() -> activity.currentFragment() instanceof FavoritesFragment && activity.currentFragment().getView() != null);
        RecyclerView list = (RecyclerView) ((FavoritesFragment) activity.currentFragment()).binding.thumbnail;
        until(() -> list.getAdapter().getItemCount() == 1);
    }
}
