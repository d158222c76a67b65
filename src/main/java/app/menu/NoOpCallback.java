package app.menu;

import app.api.callback.ApiCallback;

import db.u9_2;

import mb.x2_2;
import mb.y2_2;
import mb.z2_2;

// Callback that ignores results
public final class NoOpCallback implements ApiCallback, x2_2 {
    /**
     * One shared instance, since this callback holds no state.
     */
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public Object zza() {
        y2_2 defaults = z2_2.c;
        return u9_2.b.zza().j();
    }

    /**
     * Errors are ignored without being reported.
     */
    @Override
    public void onError(Object t) {
    }

    @Override
    public void onSuccess(Object o) {
    }

}
