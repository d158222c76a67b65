/*
 * Signs in the demo customer through StandInApp before each test and drives the account screens as
 * Robolectric activities. Helpers open screens, press and read the latest dialog, and save an
 * address. Each test performs clicks and then waits through StandInApp.await for the
 * network-driven outcome. It checks the screen's fields or lists, the started intents and what
 * PreferencesStore, SecurePreferences and AppCache hold afterwards.
 */
package com.ixravel.account.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixravel.account.LocationViewHolder;
import com.ixravel.account.adapters.AccountDeleteSavedCardsAdapter;
import com.ixravel.auth.views.AuthFragment;
import com.ixravel.auth.views.SignInFragment;
import com.ixravel.main.MainActivity;
import com.lahza.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.api.callback.SecurePreferences;
import app.core.AppCache;
import app.core.PreferencesStore;
import testing.StandInApp;

/**
 * The account screens of the signed-in demo customer on the stand-in, from the drawer's account
 * entry (a guest's through the sign-in): the profile with its saved card, a profile change (and a
 * form missing its name), deleting the saved card, an address and the account, changing the
 * password, and signing out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void signIn() throws Exception {
        StandInApp.start();
        StandInApp.signInDemo();
    }

    /**
     * Builds the activity with an explicit intent for its class and runs setup, which takes it
     * through create, start and resume.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * The latest dialog must be an androidx AlertDialog, or the cast throws.
     */
    private static void clickDialogButton(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    /** The message of the dialog shown last ("" for the loading dialog, which has none). */
    private static String latestMessage() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        // A missing dialog or message view gives "", so callers can wait until some message
        // appears.
        return message == null ? "" : message.getText().toString();
    }

    private static void saveHomeAddress() throws InterruptedException {
        StandInApp.saveAddress(new com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody(
                "", "Home", "", "", "", "", "", "Olaya Street", "24.69", "46.68", "966500000001", "", ""));
    }

    @Test
    public void theDrawersAccountShowsTheProfileAndCardsAndSignsOut() throws Exception {
        saveHomeAddress();
        // The account button starts AccountActivity by intent instead of showing it. The test
        // reads that intent and builds the activity from it.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.binding.sideMenu.accountButton.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), opened.getComponent().getClassName());
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, opened).setup().get();
        // Waits until the profile name, the single saved card and the address adapter have all
        // arrived.
        StandInApp.await(() -> "Demo Customer".contentEquals(account.fullName.getText()) && account.savedCards.size() == 1 && account.rvAddresses.getAdapter() != null);
        // the lists draw their rows
        for (androidx.recyclerview.widget.RecyclerView list : new androidx.recyclerview.widget.RecyclerView[] {account.rvSavedCards, account.rvAddresses}) {
            // Robolectric does not lay views out by itself. Measuring and laying out with 1000 by
            // 1000 bounds makes each list bind its one row.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 1000);
            assertEquals(1, list.getChildCount());
        }

        account.logOut.performClick();

        // Signing out must clear the customer and the token and return to MainActivity with
        // isFromLogOut set.
        assertFalse(PreferencesStore.getInstance().hasCustomer());
        assertTrue(SecurePreferences.getInstance().getToken().isEmpty());
        Intent main = shadowOf(account).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("isFromLogOut", false));
    }

    @Test
    public void aGuestSignsInFromTheDrawersAccountEntryOnToTheAccount() throws Exception {
        // Clearing the customer makes the account button lead to sign-in instead of the account.
        PreferencesStore.getInstance().setCustomer(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.sideMenu.accountButton.performClick();
        // Waits until the sign-in fragment has a view, since the form lives in a child fragment
        // built after the swap.
        StandInApp.await(() -> main.currentFragment() instanceof AuthFragment && main.currentFragment().getView() != null);
        View signIn = main.currentFragment().getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SignInFragment).findFirst().get().requireView();
        ((TextView) signIn.findViewById(R.id.username)).setText("demo@example.com");
        ((TextView) signIn.findViewById(R.id.password)).setText("password123");

        signIn.findViewById(R.id.sign_in).performClick();

        // peek leaves the intent queued, so the next line can still take and check it.
        StandInApp.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(AccountActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PreferencesStore.getInstance().hasCustomer());
    }

    @Test
    public void aChangedNameIsSavedAndAMissingOneIsRefused() throws Exception {
        EditProfileActivity edit = open(EditProfileActivity.class);
        StandInApp.await(() -> "Demo".contentEquals(edit.firstName.getText()));

        // An empty first name must show the warning and keep the screen open.
        edit.firstName.setText("");
        edit.save.performClick();
        assertEquals(View.VISIBLE, edit.warning.getVisibility());
        assertFalse(edit.isFinishing());

        edit.firstName.setText("Dana");
        edit.save.performClick();
        StandInApp.await(edit::isFinishing);
        // The new name must reach the stored customer, not just the form.
        assertEquals("Dana", PreferencesStore.getInstance().getCustomer().getAttributes().getFirstName());
    }

    @Test
    public void theSavedCardAndAnAddressAreDeleted() throws Exception {
        saveHomeAddress();
        EditProfileActivity edit = open(EditProfileActivity.class);
        // Waits for one card and one address before laying out, so both lists have a row to press.
        StandInApp.await(() -> edit.savedCards.size() == 1 && edit.rvAddresses.getAdapter() != null && edit.rvAddresses.getAdapter().getItemCount() == 1);
        edit.rvCards.measure(0, 0);
        edit.rvCards.layout(0, 0, 1000, 1000);
        edit.rvAddresses.measure(0, 0);
        edit.rvAddresses.layout(0, 0, 1000, 1000);

        ((AccountDeleteSavedCardsAdapter.ViewHolderData) edit.rvCards.findViewHolderForAdapterPosition(0)).btnDelete.performClick();
        // The confirmation dialog is captured before its view exists, then awaited until it is
        // inflated so its delete button can be found.
        DialogFragment confirm = edit.activeDialog;
        StandInApp.await(() -> confirm.getView() != null);
        confirm.getView().findViewById(R.id.delete).performClick();
        StandInApp.await(() -> edit.savedCards.isEmpty());
        // Deleting the card must also empty the cards in AppCache.
        assertTrue(AppCache.getInstance().getCustomerCards().isEmpty());

        ((LocationViewHolder) edit.rvAddresses.findViewHolderForAdapterPosition(0)).delete.performClick();
        // Address deletion asks with an AlertDialog, so pressing its positive button confirms.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        StandInApp.await(() -> edit.rvAddresses.getAdapter().getItemCount() == 0);
    }

    @Test
    public void theAccountIsDeletedAndTheCustomerSignedOut() throws Exception {
        EditProfileActivity edit = open(EditProfileActivity.class);
        edit.deleteAccount.performClick();
        // The confirmation is found as the fragment whose view holds label_desc, and its delete
        // button is pressed.
        StandInApp.await(() -> edit.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null && f.getView().findViewById(R.id.label_desc) != null));
        edit.getSupportFragmentManager().getFragments().stream().filter(f -> f.getView() != null && f.getView().findViewById(R.id.label_desc) != null)
                .findFirst().get().getView().findViewById(R.id.delete).performClick();

        StandInApp.await(edit::isFinishing);
        assertFalse(PreferencesStore.getInstance().hasCustomer());
    }

    @Test
    public void thePasswordIsChangedOnlyWithTheCurrentOne() throws Exception {
        ChangePasswordActivity change = open(ChangePasswordActivity.class);
        change.changePassword("wrong-password", "newpass123", "newpass123");
        // The loading dialog has no message, so the wait ends only when a dialog with text
        // appears.
        StandInApp.await(() -> !latestMessage().isEmpty());
        assertTrue(latestMessage().contains("not correct"));

        change.changePassword("password123", "newpass123", "different1");
        // A confirmation that does not match is refused at once, with no wait.
        assertEquals(View.VISIBLE, change.error.getVisibility());

        // The last attempt goes through the form fields and the save button instead of calling
        // changePassword.
        change.currentPassword.setText("password123");
        change.newPassword.setText("newpass123");
        change.confirmPassword.setText("newpass123");
        change.save.performClick();
        StandInApp.await(change::isFinishing);
    }
}
