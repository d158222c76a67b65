/*
 * One-argument Kotlin function applied to a NewMenuHomePageFragment. It queues a FragmentRunnable
 * on the UI thread, then updates the cart total and returns Unit.
 */
package app.ui.main;

import android.app.Activity;

import kotlin.jvm.internal.Lambda;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import kotlin.Unit;
import tasks.FragmentRunnable;
import kotlin.jvm.functions.Function1;

public final class HomePageRefreshAction extends Lambda implements Function1 {

    public HomePageRefreshAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object newMenuHomePageFragmentO) {
        NewMenuHomePageFragment newMenuHomePageFragment = (NewMenuHomePageFragment) newMenuHomePageFragmentO;

        Activity activity = newMenuHomePageFragment.getActivity();

        // getActivity() returns null once the fragment is detached; the UI-thread post is then
        // skipped, but the cart total still updates.
        if (activity != null) {
            activity.runOnUiThread(new FragmentRunnable(newMenuHomePageFragment, 10));
        }

        // This runs on the caller's thread, possibly before the queued runnable.
        newMenuHomePageFragment.updateCartTotal();
        return Unit.INSTANCE;
    }

}
