package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.x_2;

import m4.b_2;

/**
 * Saved-state provider whose source is chosen by the number given at construction.
 */
public final class d_2 implements b_2.b_3 {
    public final int a;
    public final Object b;

    public d_2(Object target, int i) {
        this.a = i;
        this.b = target;
    }

    @Override // m4.b_2.b_3
    public final Bundle a() {
        switch (this.a) {
            case 0:
                return ComponentActivity.K0((ComponentActivity) this.b);
            default:
                return x_2.a((x_2) this.b);
        }
    }
}
