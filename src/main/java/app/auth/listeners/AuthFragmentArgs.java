/*
 * Holds the six boolean navigation arguments of an auth screen as an immutable value, built either
 * directly or from a Bundle through fromBundle. Keys missing from the bundle fall back to the same
 * values as the no-argument constructor: signIn true, every other flag false. equals and hashCode
 * both cover all six flags, so instances with identical flags compare equal and hash alike.
 */
package app.auth.listeners;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AuthFragmentArgs implements NavArgs {

    public final boolean signIn;
    public final boolean guest;
    public final boolean history;
    public final boolean account;
    public final boolean curbside;
    public final boolean checkout;

    public AuthFragmentArgs(boolean signIn, boolean guest, boolean history, boolean account, boolean curbside, boolean checkout) {
        this.signIn = signIn;
        this.guest = guest;
        this.history = history;
        this.account = account;
        this.curbside = curbside;
        this.checkout = checkout;
    }

    /**
     * An empty bundle given to fromBundle yields an equal instance.
     */
    public AuthFragmentArgs() {
        this(true, false, false, false, false, false);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthFragmentArgs)) {
            return false;
        }
        AuthFragmentArgs authFragmentArgs = (AuthFragmentArgs) obj;
        return this.signIn == authFragmentArgs.signIn && this.guest == authFragmentArgs.guest && this.history == authFragmentArgs.history && this.account == authFragmentArgs.account && this.curbside == authFragmentArgs.curbside && this.checkout == authFragmentArgs.checkout;
    }

    @Override
    public int hashCode() {
        // Each flag counts as 0 or 1 and is folded in with multiplier 31 in declaration order; for
        // example only signIn true gives 31^5 = 28629151, while only checkout true gives 1.
        int result = this.signIn ? 1 : 0;
        result = result * 31 + (this.guest ? 1 : 0);
        result = result * 31 + (this.history ? 1 : 0);
        result = result * 31 + (this.account ? 1 : 0);
        result = result * 31 + (this.curbside ? 1 : 0);
        result = result * 31 + (this.checkout ? 1 : 0);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = android.support.v4.media.c_2.j("AuthFragmentArgs(signIn=");
        builder.append(this.signIn);
        // Field labels are appended in declaration order between the flag values.
        builder.append(", guest=");
        builder.append(this.guest);
        builder.append(", history=");
        builder.append(this.history);
        builder.append(", account=");
        builder.append(this.account);
        builder.append(", curbside=");
        builder.append(this.curbside);
        builder.append(", checkout=");
        return androidx.emoji2.text.g_2.f(builder, this.checkout, ')');
    }

    @NotNull
    public static final AuthFragmentArgs fromBundle(@NotNull Bundle bundle) {
        boolean signIn;
        boolean accountValue;
        boolean curbsideValue;
        boolean curbsideResult;
        boolean checkout;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any key is read, so the bundle unparcels with this
        // class's loader.
        bundle.setClassLoader(AuthFragmentArgs.class.getClassLoader());
        // An absent sign_in key yields true, unlike every other key here, which yields false; a
        // present key is read as stored, even when false.
        if (bundle.containsKey("sign_in")) {
            signIn = bundle.getBoolean("sign_in");
        } else {
            signIn = true;
        }
        boolean guest = bundle.containsKey("guest") ? bundle.getBoolean("guest") : false;
        boolean history = bundle.containsKey("history") ? bundle.getBoolean("history") : false;
        boolean account = bundle.containsKey("account") ? bundle.getBoolean("account") : false;
        // accountValue and curbsideResult only carry earlier values forward and are assigned the
        // same way in both branches, so these key checks affect just the curbside and checkout
        // reads.
        if (bundle.containsKey("curbside")) {
            accountValue = account;
            curbsideValue = bundle.getBoolean("curbside");
        } else {
            accountValue = account;
            curbsideValue = false;
        }
        if (bundle.containsKey("checkout")) {
            curbsideResult = curbsideValue;
            checkout = bundle.getBoolean("checkout");
        } else {
            curbsideResult = curbsideValue;
            checkout = false;
        }
        return new AuthFragmentArgs(signIn, guest, history, accountValue, curbsideResult, checkout);
    }
}
