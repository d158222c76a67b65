/*
 * Reacts only to SMS-retrieved broadcasts and reads their status from the extras. A success passes
 * the consent intent from the extras to the listener, and a timeout calls onTimeout. Any other
 * status code or action is ignored, and results are dropped while listener is null.
 */
package app.phoneauth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Listens for SMS messages via the SMS Retriever API.
 */
public final class SmsRetrieverReceiver extends BroadcastReceiver {

    /**
     * Set by the host; it is checked for null on each delivery, so it can be cleared at any time.
     */
    public SmsListener listener;

    public interface SmsListener {
        void onConsentIntent(Intent intent);
        void onTimeout();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            // The status extra is read and cast without a check, so a retrieved broadcast must
            // carry it.
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // Pass the consent intent on

                    if (listener != null) listener.onConsentIntent(extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT));

                    break;
                case CommonStatusCodes.TIMEOUT:
                    // Waiting for SMS timed out

                    if (listener != null)
                        listener.onTimeout();
                    break;
            }
        }
    }
}
