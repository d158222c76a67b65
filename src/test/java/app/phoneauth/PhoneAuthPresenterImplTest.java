/*
 * Creates accounts through ApiClient, then checks that PhoneAuthPresenterImpl.verifyCode signs
 * them in only with the SMS code that StandInApp reports for the new id. CodeScreen records the
 * presenter's messages. onFavoritesLoaded counts as the end of a successful sign-in. The helper
 * created waits for either API callback and returns the new record's id for the presenter call.
 */
package app.phoneauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.api.callback.SecurePreferences;
import app.core.PreferencesStore;
import app.network.ApiClient;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerBody;
import com.ixravel.solosdk.api.models.requestbodies.GuestBody;
import testing.StandInApp;

/**
 * The code from the SMS verifies the account on the stand-in and signs it in: a registered account
 * with its password, a guest with its mobile; an empty or wrong code signs nobody in.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneAuthPresenterImplTest {

    /** The code screen as the presenter sees it. */
    static final class CodeScreen implements PhoneAuthView {
        String codeError;
        String error;
        /**
         * Set only by onFavoritesLoaded, so it becomes true only after sign-in has run far enough
         * to load favorites.
         */
        boolean signedIn;

        @Override
        public void showCodeError(String message) {
            codeError = message;
        }

        @Override
        public void onCodeSent() {
        }

        @Override
        public void showResendError(String message) {
            // Resend errors and general errors share this field, so either one ends the waits
            // below.
            error = message;
        }

        @Override
        public void showError(String message) {
            error = message;
        }

        @Override
        public void showFieldError(String message) {
        }

        @Override
        public void onFavoritesLoaded() {
            signedIn = true;
        }

        @Override
        public void logEvent(String event, HashMap<String, String> attributes, String metricName, double metricValue) {
        }
    }

    @Before
    public void startTheApp() throws Exception {
        StandInApp.start();
    }

    /**
     * Either callback stores its argument, so the wait ends on failure too. An error reply then
     * fails the cast or the data.id lookup and stops the test.
     */
    private static String created(retrofit2.Call<okhttp3.ResponseBody> call) throws Exception {
        AtomicReference<Object> reply = new AtomicReference<>();
        ApiClient.getInstance().enqueue(call, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                reply.set(response);
            }

            @Override
            public void onError(Object error) {
                reply.set(error);
            }
        });
        StandInApp.await(() -> reply.get() != null);
        return ((JSONObject) reply.get()).getJSONObject("data").getString("id");
    }

    @Test
    public void theSmsCodeSignsTheNewAccountIn() throws Exception {
        String id = created(ApiClient.getInstance().service.createCustomer(HeaderFactory.instance.getJsonHeaders(),
                new CreateCustomerBody("sara@example.com", "secret123", "Sara", "Ali", "966500000701", "sara@example.com", "unverified", "full", "")));
        CodeScreen screen = new CodeScreen();
        PhoneAuthPresenterImpl presenter = new PhoneAuthPresenterImpl(screen);

        // Passing email and password marks this as a registered account. The code is the one
        // StandInApp issued for this id.
        presenter.verifyCode(id, "sara@example.com", "secret123", "966500000701", StandInApp.smsCode(id));
        // Waits for either outcome, so a failure shows up through the error assertion.
        StandInApp.await(() -> screen.signedIn || screen.error != null);

        assertNull(screen.error);
        // Success means the stored customer is the new id and a non-empty token was saved.
        assertEquals(id, PreferencesStore.getInstance().getCustomer().getId());
        assertFalse(SecurePreferences.getInstance().getToken().isEmpty());
    }

    @Test
    public void aGuestIsSignedInWithTheMobileItVerified() throws Exception {
        String id = created(ApiClient.getInstance().service.createGuest(HeaderFactory.instance.getJsonHeaders(),
                new GuestBody("Omar", "Saleh", "966500000702")));
        CodeScreen screen = new CodeScreen();
        PhoneAuthPresenterImpl presenter = new PhoneAuthPresenterImpl(screen);

        // The guest passes empty email and password, so only the mobile identifies it.
        presenter.verifyCode(id, "", "", "966500000702", StandInApp.smsCode(id));
        StandInApp.await(() -> screen.signedIn || screen.error != null);

        assertNull(screen.error);
        assertEquals(id, PreferencesStore.getInstance().getCustomer().getId());
    }

    @Test
    public void anEmptyOrWrongCodeSignsNobodyIn() throws Exception {
        String id = created(ApiClient.getInstance().service.createCustomer(HeaderFactory.instance.getJsonHeaders(),
                new CreateCustomerBody("lina@example.com", "secret123", "Lina", "Omar", "966500000703", "lina@example.com", "unverified", "full", "")));
        CodeScreen screen = new CodeScreen();
        PhoneAuthPresenterImpl presenter = new PhoneAuthPresenterImpl(screen);

        presenter.verifyCode(id, "lina@example.com", "secret123", "966500000703", "");
        // Checked with no wait, so an empty code must be refused on the spot, before any request.
        assertTrue(screen.codeError != null && !screen.codeError.isEmpty());

        // Picks whichever of two fixed codes differs from the real one, so the wrong code can
        // never match by chance.
        String wrong = StandInApp.smsCode(id).equals("0000") ? "1111" : "0000";
        presenter.verifyCode(id, "lina@example.com", "secret123", "966500000703", wrong);
        StandInApp.await(() -> screen.error != null);

        assertTrue(screen.error.contains("not correct"));
        // After both refusals, no customer may be stored.
        assertFalse(PreferencesStore.getInstance().hasCustomer());
    }
}
