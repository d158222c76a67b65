/*
 * Robolectric test of the curbside screen opened through NavigationActivity with a signed-in
 * customer. Setup starts the test app against its backend, logs in over the API and stores the
 * token and customer the way the app keeps them. open polls the activity's navigation host until
 * the curbside fragment has a view, and addingACar waits for the car makers before opening the
 * add-car dialog. One test adds a car and hands it back as the activity's result; the other
 * recreates the activity with the dialog open.
 */
package com.ixravel.curbside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lahza.app.R;
import com.ixravel.curbside.dialog.CarMakerDialog;
import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.requestbodies.LoginBody;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.api.callback.SecurePreferences;
import app.core.AppCache;
import app.core.PreferencesStore;
import app.errors.AppUtils;
import app.network.ApiClient;
import testing.StandInApp;

/**
 * The curbside screen as the order type screen opens it, for a signed-in customer on the
 * stand-in: a car added with a listed maker is saved on the server, picked and handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class CurbsideScreenTest {

    @Before
    public void signedInOnTheStandIn() throws Exception {
        StandInApp.start();
        AtomicReference<Object> login = new AtomicReference<>();
        // The callback stores success or error in the same reference, so the wait ends either way;
        // the parse below then expects a success body.
        ApiClient.getInstance().enqueue(ApiClient.getInstance().service.login(HeaderFactory.instance.getJsonHeaders(),
                new LoginBody("demo@example.com", "password123")), new ApiCallback<Object>() {
            public void onSuccess(Object response) { login.set(response); }
            public void onError(Object error) { login.set(error); }
        });
        StandInApp.await(() -> login.get() != null);
        JSONObject customer = new JSONObject(login.get().toString()).getJSONObject("data");
        // Token and customer are stored as the app's sign-in does, so later requests are made as
        // this customer.
        SecurePreferences.getInstance().setToken(customer.getJSONObject("attributes").getString("token"));
        PreferencesStore.getInstance().setCustomer(AppUtils.getGson().fromJson(customer.toString(), Customer.class));
        // Cleared so the car API is created again after the sign-in.
        CustomerCarApi.instance = null;
    }

    private static CurbsideFragment open(ActivityController<NavigationActivity> controller) throws InterruptedException {
        AtomicReference<CurbsideFragment> found = new AtomicReference<>();
        StandInApp.await(() -> {
            // The destination is the nav host's primary child. It counts only once its view
            // exists, since the tests touch its views.
            NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().getPrimaryNavigationFragment();
            Fragment shown = host != null ? host.getChildFragmentManager().getPrimaryNavigationFragment() : null;
            if (shown instanceof CurbsideFragment && shown.getView() != null) {
                found.set((CurbsideFragment) shown);
            }
            return found.get() != null;
        });
        return found.get();
    }

    /** The curbside screen with its makers loaded and the add-car dialog open. */
    private static CurbsideFragment addingACar(ActivityController<NavigationActivity> controller) throws InterruptedException {
        CurbsideFragment fragment = open(controller);
        // More than one maker must be listed before the add-car button is tapped.
        StandInApp.await(() -> fragment.carMakers.size() > 1);
        fragment.addCar.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static ActivityController<NavigationActivity> launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class);
        // Opens straight onto the curbside destination for the store at position 0.
        intent.putExtra("navigation", R.id.nav_curbside);
        intent.putExtra("curbside", true);
        intent.putExtra("curbsideStorePosition", 0);
        return Robolectric.buildActivity(NavigationActivity.class, intent).setup().visible();
    }

    @Test
    public void anAddedCarIsSavedPickedAndHandedBack() throws Exception {
        ActivityController<NavigationActivity> controller = launch();
        CurbsideFragment fragment = addingACar(controller);
        fragment.editDialog.makerColorConstraint.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CarMakerDialog makers = fragment.editDialog.makerDialog;
        RecyclerView list = makers.getView().findViewById(R.id.maker_list);
        // The list is measured and laid out by hand at 720 by 1280, so its first row gets a view
        // holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 1280);
        // Picks the first maker in the list.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        fragment.editDialog.applyChanges.performClick();

        // Waits for the server to save the car: one car listed and the continue button shown.
        StandInApp.await(() -> fragment.carList.size() == 1 && fragment.continueButton.getVisibility() == View.VISIBLE);
        // The saved car keeps the name of the maker picked from the list.
        assertEquals("Toyota", fragment.carList.get(0).attributes.carMakerName);
        fragment.continueButton.performClick();

        // Continue must finish the activity with RESULT_OK and leave the picked car in AppCache.
        StandInApp.await(() -> controller.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        assertEquals(fragment.carList.get(0).id, AppCache.getInstance().getCurbsideCar().id);
    }

    @Test
    public void anEditDialogOpenAtARotationClosesInsteadOfCrashing() throws Exception {
        ActivityController<NavigationActivity> controller = launch();
        CurbsideFragment fragment = addingACar(controller);

        // The activity is recreated with the add-car dialog open. The restored fragment must hold
        // no child fragments, so the dialog closed rather than coming back.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        CurbsideFragment again = open(controller);
        assertTrue(again.getChildFragmentManager().getFragments().isEmpty());
    }
}
