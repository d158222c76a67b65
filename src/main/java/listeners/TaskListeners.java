/*
 * A failure listener that only prints the exception's stack trace. CODE_CONSENT is a shared
 * instance, since the listener holds no state.
 */
package listeners;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listeners of Play services tasks whose failure leaves nothing to do; CODE_CONSENT is
 * the SMS user-consent request made before the code dialog opens: without it the code is typed by
 * hand.
 */
public final class TaskListeners implements OnFailureListener {

    public static final TaskListeners CODE_CONSENT = new TaskListeners();

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
    }
}
