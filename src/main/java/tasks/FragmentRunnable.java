/*
 * Runnable that holds a fragment and a kind and, for kind 10, refreshes that home page fragment's
 * lists through HomePageAdapterRefresh.
 */
package tasks;

import com.ixravel.main.HomePageAdapterRefresh;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;

/**
 * UI-thread step run on a fragment; kind 10 redraws the home page's lists (favourites, best
 * sellers, recent orders) after the cart was reset.
 */
public final class FragmentRunnable implements Runnable {
    public final Object fragment;
    public final int kind;

    public FragmentRunnable(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Every other kind is a no-op. For kind 10 the fragment must be a NewMenuHomePageFragment,
        // or the cast throws.
        if (kind == 10) {
            new HomePageAdapterRefresh().invoke((NewMenuHomePageFragment) fragment);
        }
    }
}
