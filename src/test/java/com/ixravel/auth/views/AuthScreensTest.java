/*
 * Drives AuthActivity under Robolectric the way a user would. Each test opens it with sign-in or
 * guest extras, finds the fragment it needs by walking the fragment tree, types into fields and
 * clicks. It then waits through StandInApp.await for the activity to finish or for the SMS code
 * dialog to appear. The SMS flows read the expected code from StandInApp by the dialog's customer
 * id, so that dialog must be open before the code can be typed. The Google and Facebook tests hand
 * the SDK's result in directly and stop once the code dialog shows.
 */
package com.ixravel.auth.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.facebook.AccessToken;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.ixravel.verification.views.VerifyCodeAdapter;
import com.ixravel.verification.views.VerifyCodeDialogFragment;
import com.lahza.app.R;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.core.PreferencesStore;
import testing.FakeGraph;
import testing.StandInApp;

/**
 * The sign-in screens as the drawer opens them (AuthActivity with the drawer's extras), on the
 * stand-in: a password sign-in, a registration and a guest sign-in through the SMS code, and the
 * Google and Facebook sign-ins from their SDK's result on to the backend's provider login.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthScreensTest {

    @Before
    public void startTheApp() throws Exception {
        // Started before any activity is built, because the waits and the SMS codes used below all
        // come from StandInApp.
        StandInApp.start();
    }

    /**
     * sign_in and guest are always opposite: open(false) gives the sign-in screen and open(true)
     * the guest form, with curbside and checkout always false. setup() takes the activity through
     * create, start and resume, so its fragments are attached when find runs.
     */
    private static AuthActivity open(boolean guest) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class)
                .putExtra("sign_in", !guest).putExtra("guest", guest).putExtra("curbside", false).putExtra("checkout", false);
        return Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
    }

    /** The first fragment of the type anywhere under the activity. */
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        // Returns null rather than throwing when no such fragment is attached yet, which the await
        // lambdas below rely on to keep polling.
        return find(activity.getSupportFragmentManager(), type);
    }

    /**
     * Searches depth first, in the order each manager lists its fragments. A fragment of the
     * wanted type is returned before its children are looked at, and a match deep inside an
     * earlier fragment wins over a later sibling. For example, looking for SignInFragment checks
     * AuthFragment, misses, and then finds SignInFragment among AuthFragment's children.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // Reached only when this fragment did not match. A null from the recursion lets the
            // loop go on to the next sibling.
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Casts to EditText, so the id must name an EditText inside the fragment's own view.
     * requireView throws if that view has not been created yet.
     */
    private static void type(Fragment fragment, int id, String text) {
        ((EditText) fragment.requireView().findViewById(id)).setText(text);
    }

    /** Types the code the stand-in sent into the open code dialog and verifies it. */
    private static VerifyCodeDialogFragment enterTheSmsCode(AuthActivity activity) throws Exception {
        // The dialog only appears after the server has answered, so it is awaited instead of being
        // looked up at once.
        StandInApp.await(() -> find(activity, VerifyCodeDialogFragment.class) != null);
        VerifyCodeDialogFragment dialog = find(activity, VerifyCodeDialogFragment.class);
        // The code is fetched by the customer id the dialog holds, so the digits typed are the
        // ones the backend expects for that customer.
        String code = StandInApp.smsCode(dialog.customerId);
        // Writes one digit per row of codeList, character i into row i, so a code of length n
        // fills rows 0 to n-1. Every row must already be bound, because
        // findViewHolderForAdapterPosition only returns laid-out rows.
        for (int i = 0; i < code.length(); i++) {
            ((VerifyCodeAdapter.ViewHolderData) dialog.codeList.findViewHolderForAdapterPosition(i)).otp.setText(code.substring(i, i + 1));
        }
        dialog.verify.performClick();
        return dialog;
    }

    /**
     * The result code and the stored customer are read only after isFinishing turns true. Read
     * earlier, the result would still be the activity's default.
     */
    private static void assertSignedInAndClosed(AuthActivity activity) throws Exception {
        StandInApp.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(PreferencesStore.getInstance().hasCustomer());
    }

    @Test
    public void aPasswordSignInClosesTheScreenSignedIn() throws Exception {
        AuthActivity activity = open(false);
        SignInFragment signIn = find(activity, SignInFragment.class);
        type(signIn, R.id.username, "demo@example.com");
        type(signIn, R.id.password, "password123");

        signIn.requireView().findViewById(R.id.sign_in).performClick();

        assertSignedInAndClosed(activity);
        // The stored customer's email must match the typed username, which shows that the sign-in
        // response is what was saved.
        assertEquals("demo@example.com", PreferencesStore.getInstance().getCustomer().getAttributes().getEmail());
    }

    @Test
    public void aRegistrationSignsInOnceTheSmsCodeIsEntered() throws Exception {
        AuthActivity activity = open(false);
        ((ViewPager) find(activity, AuthFragment.class).requireView().findViewById(R.id.view_pager)).setCurrentItem(1);
        // RegisterFragment is looked up only after the pager has been moved to index 1, the
        // registration page.
        RegisterFragment register = find(activity, RegisterFragment.class);
        type(register, R.id.full_name, "Sara Ali");
        type(register, R.id.phone_number, "500000901");
        type(register, R.id.email, "sara.register@example.com");
        type(register, R.id.password, "secret123");

        register.register.performClick();
        VerifyCodeDialogFragment dialog = enterTheSmsCode(activity);

        assertSignedInAndClosed(activity);
        // Compared by id: the customer now signed in must be the one the code dialog verified.
        assertEquals(dialog.customerId, PreferencesStore.getInstance().getCustomer().getId());
    }

    @Test
    public void aGuestSignsInWithTheCodeSentToItsMobile() throws Exception {
        AuthActivity activity = open(true);
        GuestFragment guest = find(activity, GuestFragment.class);
        type(guest, R.id.first_name, "Omar Saleh");
        type(guest, R.id.phone_number, "500000902");

        guest.binding.guest.performClick();
        enterTheSmsCode(activity);

        // The guest's screen only closes (AuthActivityFinishAction): no result is set.
        StandInApp.await(activity::isFinishing);
        assertTrue(PreferencesStore.getInstance().hasCustomer());
        // The typed 500000902 is stored as 966500000902: the saved mobile has 966 put in front of
        // the digits typed into the form.
        assertEquals("966500000902", PreferencesStore.getInstance().getCustomer().getAttributes().getMobile());
    }

    @Test
    public void aGuestWithoutAMobileIsRefused() throws Exception {
        AuthActivity activity = open(true);
        GuestFragment guest = find(activity, GuestFragment.class);
        type(guest, R.id.first_name, "Omar Saleh");

        guest.binding.guest.performClick();
        // Drains the main looper so the click's posted work has run, without any server wait,
        // because the refusal is expected before any request. The checks below then see the final
        // state.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(android.view.View.VISIBLE, guest.binding.phoneNumberError.getVisibility());
        // Compared to the translation AppCache holds for phone_number_invalid rather than to fixed
        // text, so the test follows the translation table.
        assertEquals(app.core.AppCache.getInstance().getTranslation("phone_number_invalid"), guest.binding.phoneNumberError.getText().toString());
        // No code dialog may exist, which shows that the refusal stops the flow before any code is
        // sent.
        assertEquals(null, find(activity, VerifyCodeDialogFragment.class));
    }

    @Test
    public void aForgottenPasswordIsSentForTheNumberEntered() throws Exception {
        AuthActivity activity = open(false);
        SignInFragment signIn = find(activity, SignInFragment.class);
        signIn.requireView().findViewById(R.id.forgot_password).performClick();
        // The dialog field is assigned and its view created asynchronously, so both are awaited
        // before phoneNumber and send are touched.
        StandInApp.await(() -> signIn.forgotPasswordDialog != null && signIn.forgotPasswordDialog.getView() != null);
        ForgotPasswordDialogFragment dialog = signIn.forgotPasswordDialog;

        // the number as the sign-up form takes it, without the dial code the account was registered with
        dialog.phoneNumber.setText("500000001");
        dialog.send.performClick();

        // On success the dialog removes itself. The outcome is then read from the message view of
        // the most recently shown platform dialog, where the key text itself is expected.
        StandInApp.await(() -> !dialog.isAdded());
        assertEquals("forgot_password_success",
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void theFirstTapOnAnotherLanguageSwitchesTheAppToIt() throws Exception {
        AuthActivity activity = open(false);
        SignInFragment signIn = find(activity, SignInFragment.class);
        // The listener takes no second pick within a second of the last.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));

        signIn.requireView().findViewById(R.id.arabic).performClick();

        // Picking Arabic restarts the screen: this activity finishes, the language manager reports
        // Arabic, and the next activity started is a new AuthActivity.
        StandInApp.await(activity::isFinishing);
        assertTrue(app.core.LanguageManager.getInstance().isArabic());
        assertEquals(AuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void googlesResultSignsInAtTheBackendAndAsksForTheCode() throws Exception {
        AuthActivity activity = open(false);
        find(activity, SignInFragment.class).requireView().findViewById(R.id.google).performClick();
        // The Google button starts the SDK's sign-in for a result. The captured request is
        // answered below as if an account had been chosen.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(chooser);

        // The Google SDK's own answer: the chosen account with its ID token.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-1", "google-id-token", "g.person@example.com", "G Person",
                "G", "Person", null, System.currentTimeMillis() / 1000 + 3600, "g-1", new HashSet<>());
        // The account built above expires 3600 seconds after now, counted in epoch seconds, so it
        // is still valid when the flow reads it.
        Intent result = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        // Delivers the result against the same intent that was started, so the activity matches it
        // to its Google request.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, result);

        StandInApp.await(() -> find(activity, VerifyCodeDialogFragment.class) != null);
        VerifyCodeDialogFragment dialog = find(activity, VerifyCodeDialogFragment.class);
        assertEquals("g.person@example.com", dialog.email);
        // The dialog carries the Google account's email and an empty phone number, since the
        // account has no phone.
        assertTrue(dialog.phoneNumber.isEmpty());
    }

    @Test
    public void facebooksResultSignsInAtTheBackendAndAsksForTheCode() throws Exception {
        // Installed before the activity opens. The email that later reaches the code dialog must
        // be FakeGraph.email, not anything taken from the token.
        FakeGraph.install(RuntimeEnvironment.getApplication());
        AuthActivity activity = open(false);
        // The token expires 3,600,000 ms (one hour) from now. The null arguments leave its other
        // fields unset.
        AccessToken token = new AccessToken("facebook-access-token", "1234567890", "10001", null, null, null, null,
                new Date(System.currentTimeMillis() + 3600_000), null, null);

        // The Facebook SDK's own answer to the login.
        find(activity, AuthFragment.class).onSuccess(new LoginResult(token, null, Collections.emptySet(), Collections.emptySet()));

        // onSuccess is called straight on AuthFragment, as the SDK callback would be. The fragment
        // then signs in at the backend and opens the code dialog.
        StandInApp.await(() -> find(activity, VerifyCodeDialogFragment.class) != null);
        assertEquals(FakeGraph.email, find(activity, VerifyCodeDialogFragment.class).email);
    }
}
