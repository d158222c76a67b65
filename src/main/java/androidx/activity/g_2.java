package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.b_2;

/**
 * Delivers a result to the callback registered under the request code, or stores it when none is
 * ready.
 */
public final class g_2 implements Runnable {
    public final int a;
    public final e.a_2.a_3 b;
    public final ComponentActivity$b z;

    public g_2(ComponentActivity$b componentActivity$b, int i, e.a_2.a_3 pendingResult) {
        this.z = componentActivity$b;
        this.a = i;
        this.b = pendingResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActivityResultRegistry registry = this.z;
        int requestCode = this.a;
        Object result = this.b.a;
        // An unknown request code drops the result.
        String key = (String) registry.b.get(requestCode);
        if (key != null) {
            ActivityResultRegistry.c_2 callbackAndContract = (ActivityResultRegistry.c_2) registry.f_3.get(key);
            if (callbackAndContract != null) {
                b_2 callback = callbackAndContract.a;
                if (callback != null) {
                    // The callback receives the result only while the key is in the waiting set;
                    // removing it prevents a second delivery.
                    if (registry.e.remove(key)) {
                        callback.c(result);
                    }
                    return;
                }
            }
            // With no active callback, the result is kept under the key and any earlier pending
            // result is removed.
            registry.h.remove(key);
            registry.g.put(key, result);
        }
    }
}
