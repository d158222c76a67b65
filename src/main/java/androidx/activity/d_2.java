/*
 * Saved-state provider whose integer code picks what it saves: either an activity's result
 * registry written into a new Bundle, or the Bundle produced by a SavedStateHandle's own provider.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class d_2 implements SavedStateRegistry.SavedStateProvider {
    public final int a;
    public final Object b;

    public d_2(Object target, int i) {
        this.a = i;
        this.b = target;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        switch (this.a) {
            case 0:
                // A fresh Bundle on each call, so every save gets its own copy of the registry
                // state.
                Bundle outState = new Bundle();
                ((ComponentActivity) this.b).getActivityResultRegistry().onSaveInstanceState(outState);
                return outState;
            default:
                // Any code other than 0 treats the target as a SavedStateHandle.
                return ((SavedStateHandle) this.b).savedStateProvider().saveState();
        }
    }
}
