package app.home;

import com.ixravel.main.MainActivity;

/**
 * Clears the forceLocation flag on the MainActivity it is invoked with.
 */
public final class MainActivityFlagReset extends ap.n_2 implements zo.l_2 {
    public MainActivityFlagReset() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ap.l_2.f(obj, "it");
        ((MainActivity) obj).forceLocation = false;
        return no.z_2.a;
    }
}
