/*
 * A one-argument Kotlin function object that reports the chosen car through a fragment result and
 * pops back to the previous destination.
 */
package curbside;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.ixravel.curbside.CurbsideFragment;
import com.ixravel.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The car is picked on the curbside screen that the cart opened in the main screen: the cart hears
 * of it through the "auth_result" fragment result and the screen goes back to it.
 */
public final class CustomerCarSelectedAction extends Lambda implements Function1 {
    public final CurbsideFragment fragment;

    public CustomerCarSelectedAction(CurbsideFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The argument must be a MainActivity, or the cast throws ClassCastException.
        MainActivity activity = (MainActivity) it;
        Bundle result = new Bundle();
        result.putBoolean("curbside", true);
        // The result is set before popping so it is already stored under "auth_result" when the
        // listening screen resumes. The Bundle carries curbside = true.
        fragment.getParentFragmentManager().setFragmentResult("auth_result", result);
        NavHostFragment.findNavController(fragment).popBackStack();
        return Unit.INSTANCE;
    }
}
