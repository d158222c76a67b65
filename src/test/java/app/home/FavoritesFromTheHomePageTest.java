/*
 * Drives the real MainActivity against the backend from StandInSession, signed in with the concept
 * loaded, and watches the home page fragment's rows. until advances the paused main looper and
 * gives background work real time, then fails if the condition never holds. home() builds the
 * activity and returns the home fragment once its view exists. Setup done through the APIs, such
 * as placing an order or adding a favourite, must finish before the activity is built, so the home
 * page loads it on first show.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.CustomerApi;
import app.api.OrderApi;
import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.api.service.CustomerService;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.favorites.FavoritesFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.promotions.views.PromotionFragment;
import com.lahza.app.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.StandInSession;

/**
 * The home page's rows for a signed-in customer: the favourites, from the home page's "see all" to
 * the favourites screen; the recent orders; the coupons, a card to its promotion; the cart-total bar after an add.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesFromTheHomePageTest {

    /**
     * Up to 200 rounds, each running 50 ms of main-looper time and sleeping 50 ms of real time, so
     * about 10 seconds before the final assertion fails.
     */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue("the screen did not get there", condition.getAsBoolean());
    }

    private static NewMenuHomePageFragment home() throws Exception {
        // Set before the activity is built, so the callbacks it triggers can be run by idling the
        // main looper in until.
        StandInSession.answersOnTheMainThread();
        // setup() takes the activity through create, start and resume, which shows the home page.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> activity.currentFragment() instanceof NewMenuHomePageFragment && activity.currentFragment().getView() != null);
        return (NewMenuHomePageFragment) activity.currentFragment();
    }

    @Test
    public void aPastOrdersItemShowsInTheRecentOrdersRow() throws Exception {
        StandInSession.start();
        StandInSession.signIn();
        StandInSession.loadConcept();
        // A pickup cash order at location "13" with four of item "103"; this becomes the
        // customer's past order.
        JsonObject order = JsonParser.parseString("{\"type\":\"pickup\",\"location\":\"13\",\"payment\":{\"method\":\"cash\"},"
                + "\"items\":[{\"id\":\"103\",\"price\":0,\"quantity\":4,\"modifiers\":[]}]}").getAsJsonObject();
        // A one-element array lets the anonymous callback store a result. Success and error both
        // fill it, so the wait ends either way.
        Object[] placed = new Object[1];
        OrderApi.getInstance().placeOrder(order, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                placed[0] = data;
            }

            @Override
            public void onError(Object error) {
                placed[0] = error;
            }
        });
        until(() -> placed[0] != null);

        NewMenuHomePageFragment home = home();
        // The row is drawn again once the menu sync has the item's record in the database.
        until(() -> home.recentOrdersAdapter.getItemCount() == 1 && home.binding.recentList.getChildCount() == 1
                && ((TextView) home.binding.recentList.getChildAt(0).findViewById(R.id.item_name)).length() > 0);
        assertEquals(View.VISIBLE, home.binding.recentLayout.getVisibility());
        assertEquals("Cola", ((TextView) home.binding.recentList.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
    }

    @Test
    public void theCouponsRowShowsTheCampaigns() throws Exception {
        StandInSession.start();
        StandInSession.signIn();
        StandInSession.loadConcept();

        NewMenuHomePageFragment home = home();
        // Coupon rows appear only once the campaigns call has answered and the list is laid out.
        until(() -> home.binding.couponsList.getChildCount() > 0);
        assertEquals(View.VISIBLE, home.binding.couponsLayout.getVisibility());
        assertEquals("Weekend deal", ((TextView) home.binding.couponsList.getChildAt(0).findViewById(R.id.name)).getText().toString());

        // The click goes to the card's container view, the one that opens the promotion.
        home.binding.couponsList.getChildAt(0).findViewById(R.id.container).performClick();
        MainActivity activity = (MainActivity) home.requireActivity();
        until(() -> activity.currentFragment() instanceof PromotionFragment && activity.currentFragment().getView() != null);
        // The promotion screen must hold the campaign that was tapped, matched here by its name.
        assertEquals("Weekend deal", ((PromotionFragment) activity.currentFragment()).campaign.getAttributes().getName());
    }

    @Test
    public void anAddFromThePopularRowShowsTheCartsCountAndTotal() throws Exception {
        StandInSession.start();
        StandInSession.signIn();
        StandInSession.loadConcept();

        NewMenuHomePageFragment home = home();
        // Before any add, the cart-total bar is hidden.
        assertEquals(View.GONE, home.binding.totalContainer.getVisibility());
        // The row is laid out asynchronously, so the add button is looked up only once Cola is on
        // screen.
        until(() -> cola(home.binding.popularList) != null);
        cola(home.binding.popularList).findViewById(com.garvatro.R.id.add).performClick();
        until(() -> home.binding.totalContainer.getVisibility() == View.VISIBLE);
        assertEquals("1", home.binding.cartQuantity.getText().toString());
        // One Cola in the cart gives a count of "1" and a total of "6.00".
        assertEquals("6.00", home.binding.totalPrice.getText().toString());
    }

    /** The popular row's Cola (an item without modifiers), once it is laid out. */
    private static View cola(RecyclerView list) {
        // Looks only at the children laid out so far, and returns null until Cola is among them,
        // which makes until keep waiting.
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("Cola".equals(((TextView) list.getChildAt(i).findViewById(R.id.item_name)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void seeAllOpensTheFavouritesScreenWithTheCustomersFavourite() throws Exception {
        StandInSession.start();
        // signIn returns the customer's id, which the favourites call needs in its path.
        String customerId = StandInSession.signIn();
        StandInSession.loadConcept();
        JsonObject body = JsonParser.parseString("{\"data\":{\"attributes\":{\"item-id\":\"101\"}}}").getAsJsonObject();
        // Adds favourite "101" straight through the service. execute() runs it synchronously, and
        // 201 confirms it exists before the activity loads.
        assertEquals(201, ((CustomerService) CustomerApi.getInstance().service)
                .addFavorite(HeaderFactory.instance.getJsonHeaders(), customerId, body).execute().code());

        StandInSession.answersOnTheMainThread();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> activity.currentFragment() instanceof NewMenuHomePageFragment && activity.currentFragment().getView() != null);
        NewMenuHomePageFragment home = (NewMenuHomePageFragment) activity.currentFragment();
        until(() -> home.favoritesAdapter.getItemCount() == 1);

        // "See all" must open the favourites screen, whose list must then hold that one favourite.
        home.binding.favoritesSeeAll.performClick();
        until(() -> activity.currentFragment() instanceof FavoritesFragment && activity.currentFragment().getView() != null);
        RecyclerView list = (RecyclerView) ((FavoritesFragment) activity.currentFragment()).binding.thumbnail;
        until(() -> list.getAdapter().getItemCount() == 1);
    }
}
