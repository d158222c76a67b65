/*
 * Keeps a host activity in step with its NavController. On each destination change it records the
 * new destination id on the host and, for the main screen, switches the bottom navigation and the
 * toolbar buttons on or off. The kind field decides how activity is cast: kind 0 needs a
 * MainActivity and any other kind needs a NavigationActivity, or the cast throws
 * ClassCastException. The back button gets a new BackClickListener on the same controller at every
 * change, so it always goes up from the current destination.
 */
package app.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.core.AppCache;

import com.lahza.app.R;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;

/**
 * Follows the destination of a host's navigation: kind 0 is the main screen, kind 1 the
 * navigation screen. The host remembers where it is, and its toolbar shows the cart and the
 * notification bell on the home and menu screens only; the main screen's bottom navigation shows
 * on its top-level screens.
 */
public final class NavigationListener implements NavController.OnDestinationChangedListener {
    public final Object activity;
    public final int kind;

    public NavigationListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
        // Every choice below comes from this id. For example, nav_promotions is top level, so the
        // bottom navigation and the navigation button show and back hides; the cart and the bell
        // stay gone because it is neither home nor menu.
        int id = destination.getId();
        boolean homeOrMenu = id == R.id.nav_home || id == R.id.nav_menu;
        if (kind == 0) {
            MainActivity main = (MainActivity) activity;
            main.currentNavItemId = id;
            main.selectedNavId = id;
            boolean topLevel = homeOrMenu || id == R.id.nav_promotions || id == R.id.nav_orders;
            main.binding.bottomNavigation.setVisibility(topLevel ? View.VISIBLE : View.GONE);
            // The menu item screen also shows the cart, though it is not top level, so that screen
            // shows both back and cart.
            main.binding.mainToolbar.cart.setVisibility(homeOrMenu || id == R.id.nav_menu_item ? View.VISIBLE : View.GONE);
            // The bell needs two things: home or menu, and the concept flag. On nav_home with the
            // notification center off, the bell is hidden.
            main.binding.mainToolbar.notif.setVisibility(homeOrMenu && AppCache.getInstance().getConcept().isNotificationCenterEnabled() ? View.VISIBLE : View.GONE);
            main.binding.mainToolbar.navigationButton.setVisibility(topLevel ? View.VISIBLE : View.GONE);
            // Back is always the opposite of navigationButton, so exactly one of the two is
            // visible.
            main.binding.mainToolbar.back.setVisibility(topLevel ? View.GONE : View.VISIBLE);
            main.binding.mainToolbar.back.setOnClickListener(new BackClickListener(controller));
            // Close and both action buttons are set back to hidden on every destination change.
            main.binding.mainToolbar.closeButton.setVisibility(View.GONE);
            main.binding.mainToolbar.actionButton.setVisibility(View.GONE);
            main.binding.mainToolbar.customActionButton.setVisibility(View.GONE);
            main.setSelectedPosition(main.notificationCount);
        } else {
            NavigationActivity navigation = (NavigationActivity) activity;
            // For other kinds only the two ids are stored; no view is touched.
            navigation.currentNavId = id;
            navigation.selectedNavItemId = id;
        }
    }

    /**
     * The toolbar's back button goes up one screen.
     */
    static final class BackClickListener implements View.OnClickListener {
        final NavController controller;

        BackClickListener(NavController controller) {
            this.controller = controller;
        }

        @Override
        public void onClick(View v) {
            controller.navigateUp();
        }
    }
}
