/*
 * Walks a new provider account through PhoneNumberActivity, CodeActivity and the handoff to
 * VerifiedActivity, with StandInApp restarted before each test. Each screen is built from the
 * intent the previous one started, and the asynchronous backend calls are awaited with
 * peekNextStartedActivity before the intent is taken. The customer id from the provider login is
 * passed along the chain, used to fetch the code through StandInApp.smsCode, and finally compared
 * with the signed-in customer in PreferencesStore.
 */
package com.ixravel.verification.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.PreferencesStore;
import testing.StandInApp;

/**
 * An account without a mobile (a Google sign-in) verifies one: the phone number screen sends the
 * code, the code screen verifies it and the customer is signed in; the verified screen then routes
 * back to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerificationScreensTest {

    @Before
    public void startTheApp() throws Exception {
        StandInApp.start();
    }

    @Test
    public void aNumberIsVerifiedByItsCodeAndTheCustomerSignedIn() throws Exception {
        // A Google account is new at the backend, unverified and without a mobile.
        JSONObject login = StandInApp.providerLogin(1, "google-id-token-2");
        // The id under data in the login reply is the customer whose code smsCode returns later.
        String customerId = login.getJSONObject("data").getString("id");

        Intent toPhone = new Intent(RuntimeEnvironment.getApplication(), PhoneNumberActivity.class)
                .putExtra("customer_id", customerId).putExtra("email", "").putExtra("password", "").putExtra("favorite_home", true);
        PhoneNumberActivity phone = Robolectric.buildActivity(PhoneNumberActivity.class, toPhone).setup().get();
        phone.phoneNumber.setText("966500000903");
        phone.verify.performClick();
        // peek waits without consuming the intent, so getNextStartedActivity can still take it
        // afterwards.
        StandInApp.await(() -> shadowOf(phone).peekNextStartedActivity() != null);
        Intent toCode = shadowOf(phone).getNextStartedActivity();
        assertEquals(CodeActivity.class.getName(), toCode.getComponent().getClassName());

        CodeActivity code = Robolectric.buildActivity(CodeActivity.class, toCode).setup().get();
        String sms = StandInApp.smsCode(customerId);
        // codeList is measured and laid out by hand in a 1000 by 200 box, so every digit field has
        // a view holder to type into.
        code.codeList.measure(0, 0);
        code.codeList.layout(0, 0, 1000, 200);
        // Each otp field gets one character in order: position i takes character i of the code.
        for (int i = 0; i < sms.length(); i++) {
            ((VerifyCodeAdapter.ViewHolderData) code.codeList.findViewHolderForAdapterPosition(i)).otp.setText(sms.substring(i, i + 1));
        }
        code.verify.performClick();
        StandInApp.await(() -> shadowOf(code).peekNextStartedActivity() != null);

        // Once the next screen has started, PreferencesStore holds the verified customer.
        assertEquals(customerId, PreferencesStore.getInstance().getCustomer().getId());
        Intent toVerified = shadowOf(code).getNextStartedActivity();
        assertEquals(VerifiedActivity.class.getName(), toVerified.getComponent().getClassName());
        assertTrue(toVerified.getBooleanExtra("favorite_home", false));
    }
}
