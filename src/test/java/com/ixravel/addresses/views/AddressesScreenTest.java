/*
 * Signs in the demo customer through StandInApp, saves an address through AccountApi, then opens
 * AddressesActivity. The test chooses the address and continues, then checks the result code and
 * the order address kept in AppCache.
 */
package com.ixravel.addresses.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.requests.AccountApi;
import app.campaign.NoOpCallback;
import app.core.AppCache;
import app.core.PreferencesStore;
import testing.StandInApp;

/** The delivery address screen of the signed-in demo customer on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddressesScreenTest {

    @Before
    public void signIn() throws Exception {
        StandInApp.start();
        StandInApp.signInDemo();
    }

    @Test
    public void aSavedAddressIsChosenForTheDelivery() throws Exception {
        // NoOpCallback ignores the answer. The wait for one list item below is what makes sure the
        // address exists.
        AccountApi.getInstance().createAddress(new CreateCustomerAddressBody("", "Home", "", "", "", "", "", "Olaya Street", "24.69", "46.68",
                "966500000001", "", ""), PreferencesStore.getInstance().getCustomer().getId(), new NoOpCallback());
        AddressesActivity screen = Robolectric.buildActivity(AddressesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressesActivity.class)).setup().get();
        StandInApp.await(() -> screen.homeAddressesAdapter.getItemCount() == 1);
        // Lays out the list so that row 0 has a view holder to click.
        screen.homeAddressesRecyclerView.measure(0, 0);
        screen.homeAddressesRecyclerView.layout(0, 0, 1000, 1000);

        // Clicking the row chooses the address. Continue then has to finish the screen with
        // RESULT_OK and store that address as the order's.
        screen.homeAddressesRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.addressesContinue.performClick();

        StandInApp.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Olaya Street", AppCache.getInstance().getOrderAddress().getAttributes().getLine1());
    }
}
