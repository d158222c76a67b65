/*
 * Feeds SmsRetrieverReceiver four broadcasts and records what its listener hears. Success passes
 * the consent intent on, a timeout calls onTimeout, and an error status or a foreign action calls
 * nothing. The helper retrieved builds the broadcast the SMS Retriever API sends, with the status
 * and the consent intent as extras.
 */
package app.phoneauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SMS consent broadcast: a retrieved message hands its consent screen on, a timeout is
 * reported, and any other broadcast or status is left alone.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsRetrieverReceiverTest {

    /**
     * Uses the API's own action and extra keys, since the receiver reads the status and the
     * consent intent from those keys.
     */
    private static Intent retrieved(int statusCode, Intent consent) {
        Bundle extras = new Bundle();
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(statusCode));
        extras.putParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, consent);
        return new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras);
    }

    @Test
    public void aRetrievedMessageHandsItsConsentScreenOnAndATimeoutIsReported() {
        List<Object> heard = new ArrayList<>();
        SmsRetrieverReceiver receiver = new SmsRetrieverReceiver();
        // The listener is set directly on the receiver's field before any broadcast, so every call
        // it makes is recorded in order.
        receiver.listener = new SmsRetrieverReceiver.SmsListener() {
            @Override
            public void onConsentIntent(Intent intent) {
                heard.add(intent);
            }

            @Override
            public void onTimeout() {
                heard.add("timeout");
            }
        };
        Intent consent = new Intent("consent");

        // The four broadcasts are success, timeout, error and an unrelated action, in that order.
        // Only the first two may reach the listener.
        receiver.onReceive(RuntimeEnvironment.getApplication(), retrieved(CommonStatusCodes.SUCCESS, consent));
        receiver.onReceive(RuntimeEnvironment.getApplication(), retrieved(CommonStatusCodes.TIMEOUT, consent));
        receiver.onReceive(RuntimeEnvironment.getApplication(), retrieved(CommonStatusCodes.ERROR, consent));
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("other.action"));

        assertEquals(2, heard.size());
        // assertSame checks that the very intent object from the extras is handed on, not a copy.
        assertSame(consent, ((Intent) heard.get(0)));
        assertEquals("timeout", heard.get(1));
        // Guards against the listener being called with a null intent.
        assertFalse(heard.contains(null));
    }
}
