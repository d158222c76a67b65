/*
 * A failure listener for Play services tasks that only prints the exception's stack trace.
 */
package callbacks;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listeners of Play services tasks whose failure leaves nothing to do; VERIFY_CONSENT is
 * the SMS user-consent request of the guest screen: without it the code is typed by hand.
 */
public final class TaskCallbacks implements OnFailureListener {

    /**
     * The listener holds no state, so one shared static instance can serve every task.
     */
    public static final TaskCallbacks VERIFY_CONSENT = new TaskCallbacks();

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
    }
}
