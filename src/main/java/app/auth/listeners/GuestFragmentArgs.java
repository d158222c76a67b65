/*
 * Wraps the guest screen's single checkout navigation flag as a value object, given directly or
 * read from a Bundle; a missing checkout key yields false, as the no-argument constructor does.
 */
package app.auth.listeners;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class GuestFragmentArgs implements NavArgs {

    public final boolean checkout;

    public GuestFragmentArgs(boolean checkout) {
        this.checkout = checkout;
    }

    public GuestFragmentArgs() {
        this(false);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof GuestFragmentArgs) && this.checkout == ((GuestFragmentArgs) obj).checkout;
    }

    @Override
    public int hashCode() {
        // The hash is 1 for true and 0 for false, consistent with equals comparing only checkout.
        return this.checkout ? 1 : 0;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = android.support.v4.media.c_2.j("GuestFragmentArgs(checkout=");
        return androidx.emoji2.text.g_2.f(builder, this.checkout, ')');
    }

    @NotNull
    public static final GuestFragmentArgs fromBundle(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before the bundle is read.
        bundle.setClassLoader(GuestFragmentArgs.class.getClassLoader());
        return new GuestFragmentArgs(bundle.containsKey("checkout") ? bundle.getBoolean("checkout") : false);
    }
}
