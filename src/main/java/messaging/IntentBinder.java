/*
 * A Binder through which a bound service receives intents: dispatchIntent rejects callers from
 * other uids, queues the intent on the owning handler's executor as a kind-0 DispatchTask, and
 * adds a listener to the task that task completes.
 */
package messaging;

import android.content.Intent;
import android.os.Binder;
import android.util.Log;

import concurrent.CallbackExecutors;
import listeners.DispatchListener;
import tasks.TaskSource;

import java.util.Objects;

public final class IntentBinder extends Binder {
    public static final int FLAG_DEFAULT = 0;
    public final Owner owner;

    public interface Owner {
    }

    public IntentBinder(Owner owner) {
        this.owner = owner;
    }

    public final void dispatchIntent(BoundServiceConnection.Request request) {
        // A call from another app's uid throws before anything is queued.
        if (Binder.getCallingUid() != android.os.Process.myUid()) {
            throw new SecurityException("Binding only allowed within app");
        }
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "service received new intent via bind strategy");
        }
        Owner currentOwner = this.owner;
        Intent intent = request.intent;
        IntentHandler intentHandler = ((IntentHandler.BinderOwner) currentOwner).this$0;
        Objects.requireNonNull(intentHandler);
        TaskSource taskSource = new TaskSource<>();
        intentHandler.executor.execute(new DispatchTask(intentHandler, intent, taskSource, 0));
        taskSource.task.addCompleteListener(CallbackExecutors.DEFAULT, new DispatchListener(request, 7));
    }
}
