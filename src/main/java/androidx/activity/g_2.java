package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Delivers a result to the callback registered under the request code, or stores it when none is
 * ready.
 */
public final class g_2 implements Runnable {
    public final int a;
    public final ActivityResultContract.SynchronousResult b;
    public final ActivityResultRegistry z;

    public g_2(ActivityResultRegistry registry, int i, ActivityResultContract.SynchronousResult pendingResult) {
        this.z = registry;
        this.a = i;
        this.b = pendingResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActivityResultRegistry registry = this.z;
        int requestCode = this.a;
        Object result = this.b.getValue();
        // An unknown request code drops the result; with no active callback the result is kept
        // under its key until one registers.
        registry.dispatchResult(requestCode, result);
    }
}
