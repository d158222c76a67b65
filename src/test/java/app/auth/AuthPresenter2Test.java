/*
 * Robolectric tests that drive AuthPresenter2 against the local backend through a view that
 * records its callbacks. Success is recognised from the presenter's calls: hideLoading marks a
 * finished sign-in, and the two sign-in request callbacks write a code-entry string of id, email
 * and, for the detailed form, phone and the guest flag, joined by bars. Field errors go to five
 * view methods, each logged under a field name, so a test can check which validations fired. Every
 * asynchronous test waits until either the outcome it expects or an error arrives.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.callback.SecurePreferences;
import app.core.PreferencesStore;
import testing.StandInApp;

/**
 * The auth presenter on the stand-in, as the sign-in, register, guest and forgot-password forms
 * drive it: the account signs in, a new or unverified one goes to code entry, a social sign-in
 * reaches the backend's provider login, and a form with a missing field sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthPresenter2Test {

    /** The auth screen as the presenter sees it: each call is recorded as "method:argument". */
    static final class AuthScreen implements AuthView {
        /**
         * Holds field validation messages, each prefixed with the field its view method stands
         * for.
         */
        final List<String> calls = new ArrayList<>();
        String codeEntry;
        String error;
        boolean signedIn;
        String info;

        @Override
        public void onSignInRequested(String customerId, String email, String password) {
            // Ends with a bare bar, so social sign-ins are recognised by the suffix of a bar, the
            // email and a bar.
            codeEntry = customerId + "|" + email + "|";
        }

        @Override
        public void onSignInWithDetails(boolean guest, String customerId, String email, String password, String phone) {
            // Four fields. A guest has no email, which leaves two bars together before the phone.
            codeEntry = customerId + "|" + email + "|" + phone + "|" + guest;
        }

        @Override
        public void onError(String message) {
            error = message;
        }

        @Override
        public void showToast(String message) {
            // Each of these five methods is tagged with the field whose errors it carries: toast
            // for phone, snackbar for email, dialog for username, warning for name and message for
            // password.
            calls.add("phone:" + message);
        }

        @Override
        public void showSnackbar(String message) {
            calls.add("email:" + message);
        }

        @Override
        public void showDialog(String message) {
            calls.add("username:" + message);
        }

        @Override
        public void showWarning(String message) {
            calls.add("name:" + message);
        }

        @Override
        public void showInfo(String message) {
            info = message;
        }

        @Override
        public void showPrompt(String customerId) {
        }

        @Override
        public void hideLoading() {
            // hideLoading counts as a completed sign-in, and the waits below rely on it.
            signedIn = true;
        }

        @Override
        public void showMessage(String message) {
            calls.add("password:" + message);
        }

        @Override
        public void logEvent(String event, HashMap<String, String> attributes, String metricName, double metricValue) {
        }
    }

    private AuthScreen screen;
    private AuthPresenter2 presenter;

    @Before
    public void startTheApp() throws Exception {
        StandInApp.start();
        screen = new AuthScreen();
        // Each test gets a new view and a new presenter after the app is started.
        presenter = new AuthPresenter2(screen);
    }

    @Test
    public void aVerifiedAccountSignsInWithItsPassword() throws Exception {
        presenter.signInWithPassword("demo@example.com", "password123", 0);
        // Ends on either a finished sign-in or an error, so a failure is reported by the
        // assertNull below.
        StandInApp.await(() -> screen.signedIn || screen.error != null);

        assertNull(screen.error);
        // The signed-in customer is kept in PreferencesStore and the token in SecurePreferences.
        assertEquals("demo@example.com", PreferencesStore.getInstance().getCustomer().getAttributes().getEmail());
        assertFalse(SecurePreferences.getInstance().getToken().isEmpty());
    }

    @Test
    public void aNewAccountAndThenItsUnverifiedSignInGoToCodeEntry() throws Exception {
        // A successful registration leads to code entry with the new customer's id, email and
        // phone, and the guest flag false.
        presenter.registerWithDetails("Sara Ali", "966500000801", "sara.ali@example.com", "secret123", 0);
        StandInApp.await(() -> screen.codeEntry != null || screen.error != null);
        assertNull(screen.error);
        // The backend assigns the id, so it is read back from the first field.
        String customerId = screen.codeEntry.split("\\|")[0];
        assertEquals(customerId + "|sara.ali@example.com|966500000801|false", screen.codeEntry);
        // Registration through the form is reported as method app.
        assertEquals("app", presenter.getRegistrationMethod());

        // not verified yet: signing in sends a new code to the account's mobile and asks for it
        screen.codeEntry = null;
        // codeEntry was cleared just above, so the next wait ends on this call's answer and not on
        // the registration's.
        presenter.signInWithPassword("sara.ali@example.com", "secret123", 0);
        StandInApp.await(() -> screen.codeEntry != null || screen.error != null);
        assertEquals(customerId + "|sara.ali@example.com|966500000801|false", screen.codeEntry);
        // The backend holds a non-empty SMS code for this customer, which shows that a new code
        // was requested.
        assertFalse(StandInApp.smsCode(customerId).isEmpty());
        // signedIn stays false because hideLoading is not reached for an unverified account.
        assertFalse(screen.signedIn);
    }

    @Test
    public void aGuestGetsAnAccountForItsMobile() throws Exception {
        // A name and a mobile number are enough for a guest. The answer goes to code entry with an
        // empty email and the guest flag true.
        presenter.verifyOtp("Omar Saleh", "966500000802", 0);
        StandInApp.await(() -> screen.codeEntry != null || screen.error != null);

        assertTrue(screen.codeEntry, screen.codeEntry.endsWith("||966500000802|true"));
        // Guest sign-up is reported as method guest.
        assertEquals("guest", presenter.getRegistrationMethod());
    }

    @Test
    public void googleAndFacebookSignInsReachTheProviderLogin() throws Exception {
        // The email and the provider token go to the backend's provider login; only the email
        // shows in the code-entry string.
        presenter.signInUser("g.user@example.com", "google-id-token");
        StandInApp.await(() -> screen.codeEntry != null || screen.error != null);
        assertTrue(screen.codeEntry, screen.codeEntry.endsWith("|g.user@example.com|"));
        assertEquals("google", presenter.getRegistrationMethod());

        // Cleared so that the next wait ends on the Facebook answer, not the Google one.
        screen.codeEntry = null;
        presenter.signInWithFacebook("f.user@example.com", "facebook-access-token");
        StandInApp.await(() -> screen.codeEntry != null || screen.error != null);
        assertTrue(screen.codeEntry, screen.codeEntry.endsWith("|f.user@example.com|"));
        // The provider login also leaves a token stored in SecurePreferences.
        assertFalse(SecurePreferences.getInstance().getToken().isEmpty());
    }

    @Test
    public void forgotPasswordIsSentForAKnownNumberOnly() throws Exception {
        // A known number gets the success key through showInfo.
        presenter.sendVerificationCode("0500000001", 0);
        StandInApp.await(() -> screen.info != null || screen.error != null);
        assertEquals("forgot_password_success", screen.info);

        screen.info = null;
        // An unknown number ends in onError with the backend's message.
        presenter.sendVerificationCode("0599999999", 0);
        StandInApp.await(() -> screen.info != null || screen.error != null);
        assertEquals("No account uses this number", screen.error);
    }

    @Test
    public void formsWithAMissingFieldSendNothing() throws Exception {
        // Each call is rejected before sending: empty sign-in fields, an empty registration with a
        // short password, and a one-word name with no mobile number.
        presenter.signInWithPassword("", "", 0);
        presenter.registerWithDetails("", "", "", "short", 0);
        presenter.verifyOtp("Omar", "", 0);
        // The condition is true from the start, so the checks below hold only if nothing was sent.
        StandInApp.await(() -> true);

        // containsAll ignores order and extra entries. An empty registration name reports
        // first_name_empty, while a one-word guest name gets the full-name message.
        assertTrue(screen.calls.toString(), screen.calls.containsAll(List.of("username:username_required", "password:password_required",
                "name:first_name_empty", "phone:phone_number_required", "email:email_required", "password:password_minimum",
                "name:Please complete your full name")));
        // Nothing reached code entry or onError, and no customer was stored.
        assertNull(screen.codeEntry);
        assertNull(screen.error);
        assertFalse(PreferencesStore.getInstance().hasCustomer());
    }
}
