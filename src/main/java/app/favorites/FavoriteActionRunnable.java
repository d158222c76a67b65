/*
 * Runs one of two UI actions chosen by mode, which only the constructors set. Mode 0 closes
 * dialogs on a favorites screen, hides its divider and shimmer subtitle and shows a toast, while
 * mode 1 opens a menu item in NavigationActivity from a menu fragment. target, extra, context and
 * stringArg hold the objects for the chosen action and are cast back in run.
 */
package app.favorites;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import app.binding.FavoritesBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.favorites.FavoritesFragment;
import com.ixravel.main.NavigationActivity;
import com.ixravel.newmenu.views.NewMenuFragment;

import app.config.FeatureFlags;
import app.analytics.AnalyticsHolder;
import app.analytics.tracking.AnalyticsTracker;

public final class FavoriteActionRunnable implements Runnable
{
    /**
     * Shows the toast in mode 0 and starts the activity in mode 1.
     */
    public final FragmentActivity context;
    /**
     * Toast text in mode 0, menu category id in mode 1.
     */
    public final String stringArg;
    public final Object target;
    public final int mode;
    /**
     * The FavoritesFragment in mode 0, the menu item id in mode 1.
     */
    public final Object extra;

    @Override
    public void run() {
        final FavoriteActionRunnable favoriteActionRunnable = this;
        // Any mode other than 0 takes the menu item path.
        switch (mode) {
            case 0:{
                final BaseActivity activity = (BaseActivity) favoriteActionRunnable.target;
                final FavoritesFragment favoritesFragment = (FavoritesFragment) favoriteActionRunnable.extra;
                final FragmentActivity context = favoriteActionRunnable.context;
                final String stringArg = favoriteActionRunnable.stringArg;
                final int def_VALUE = FavoritesFragment.DEFAULT_VALUE;
                // Each check throws if its value is null, before any screen change.
                Intrinsics.checkNotNullParameter((Object) activity, "$baseActivity");
                Intrinsics.checkNotNullParameter((Object) favoritesFragment, "this$0");
                Intrinsics.checkNotNullParameter((Object) context, "$it");
                Intrinsics.checkNotNullParameter((Object) stringArg, "$message");
                activity.dismissDialogs();
                final FavoritesBinding binding = favoritesFragment.binding;
                // A binding not yet set throws UninitializedPropertyAccessException, so the
                // following throw is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.divider.setVisibility(View.GONE);
                final FavoritesBinding binding2 = favoritesFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ShimmerFrameLayout) binding2.subtitle).setVisibility(View.GONE);
                Toast.makeText(context, stringArg, Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                final NewMenuFragment newMenuFragment = (NewMenuFragment) favoriteActionRunnable.target;
                final Context c = favoriteActionRunnable.context;
                final String categoryId = favoriteActionRunnable.stringArg;
                final String menuItemId = (String) favoriteActionRunnable.extra;
                final int no_POSITION = NewMenuFragment.NO_POSITION;
                Intrinsics.checkNotNullParameter((Object) newMenuFragment, "this$0");
                Intrinsics.checkNotNullParameter((Object) c, "$it");
                Intrinsics.checkNotNullParameter((Object) categoryId, "$categoryId");
                Intrinsics.checkNotNullParameter((Object) menuItemId, "$menuItemId");
                // The view_item event is sent only with the flag on, a tracker present and the
                // user not opted out; navigation goes ahead in any case.
                if (FeatureFlags.isAnalyticsEnabled()) {
                    final AnalyticsTracker tracker = AnalyticsHolder.tracker;
                    if (tracker != null && !tracker.hasOptedOut()) {
                        tracker.track("view_item", null);
                    }
                }
                // The fragment is marked before the new activity starts.
                newMenuFragment.returningFromItem = true;
                final Intent intent2;
                // The extras name the destination and the category and item ids, with -1 for the
                // cart position.
                final Intent intent = intent2 = new Intent(c, (Class)NavigationActivity.class);
                intent2.putExtra("navigation", R.id.nav_menu_item);
                final Intent intent3 = intent;
                intent3.putExtra("menu_category_id", categoryId);
                intent3.putExtra("menu_item_id", menuItemId);
                intent3.putExtra("cart_menu_item_position", -1);
                c.startActivity(intent);
                break;
            }
        }
    }
    
    /**
     * Sets mode 0; extra is the fragment whose binding is changed.
     */
    public FavoriteActionRunnable(final BaseActivity target, final FavoritesFragment extra, final FragmentActivity context, final String stringArg) {
        this.mode = 0;
        this.target = target;
        this.extra = extra;
        this.context = context;
        this.stringArg = stringArg;
    }
    
    /**
     * Sets mode 1; s becomes the menu item id.
     */
    public FavoriteActionRunnable(final NewMenuFragment target, final FragmentActivity context, final String stringArg, final String s) {
        super();
        this.mode = 1;
        this.target = target;
        this.context = context;
        this.stringArg = stringArg;
        this.extra = s;
    }
}
