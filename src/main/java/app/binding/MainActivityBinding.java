/*
 * Finds the main screen's required children inside an inflated tree and wraps them in one object.
 * inflate builds the tree from activity_main and hands it to bind. bind looks each child up in a
 * fixed order and wraps the toolbar and side menu in their own bindings. It either returns a
 * binding with every view found or throws.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lahza.app.R;

/**
 * Binding for the main screen: the drawer around the toolbar, the navigation host, the bottom
 * navigation and the advance-order bubble, with the side menu in the drawer.
 */
public final class MainActivityBinding {
    @NonNull
    public final DrawerLayout root;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ToolbarBinding mainToolbar;

    // The code reaches the one toolbar under three names; all three hold the same binding.
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final ToolbarBinding header;

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final View bubbleOrderLayout;

    @NonNull
    public final SideMenuBinding sideMenu;

    public MainActivityBinding(@NonNull DrawerLayout root, @NonNull ToolbarBinding mainToolbar,
            @NonNull FragmentContainerView fragmentContainerView,
            @NonNull BottomNavigationView bottomNavigation, @NonNull View bubbleOrderLayout,
            @NonNull SideMenuBinding sideMenu) {
        this.root = root;
        this.drawerLayout = root;
        this.mainToolbar = mainToolbar;
        this.toolbar = mainToolbar;
        this.header = mainToolbar;
        this.fragmentContainerView = fragmentContainerView;
        this.bottomNavigation = bottomNavigation;
        this.bubbleOrderLayout = bubbleOrderLayout;
        this.sideMenu = sideMenu;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the returned tree stands alone and
        // bind searches it as it is.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    /**
     * Throws NullPointerException naming the first required child that cannot be found.
     */
    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break out to the shared throw below, with id
        // still holding the ID that was being sought.
        missingId: {
            id = R.id.main_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // ToolbarBinding.bind runs right away, before the remaining lookups, so anything it
            // throws comes before any check of the later views.
            ToolbarBinding mainToolbar = ToolbarBinding.bind(toolbar);

            id = R.id.fragment_container_view;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerView == null) {
                break missingId;
            }

            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.bubble_order_layout;
            View bubbleOrderLayout = ViewBindings.findChildViewById(rootView, id);
            if (bubbleOrderLayout == null) {
                break missingId;
            }

            id = R.id.side_menu;
            View sideMenu = ViewBindings.findChildViewById(rootView, id);
            if (sideMenu == null) {
                break missingId;
            }

            // The root is cast to DrawerLayout here, so a layout whose top view is of another type
            // fails with ClassCastException instead of the missing-view error. The side menu's
            // binding is built only now, after every lookup has passed.
            return new MainActivityBinding((DrawerLayout) rootView, mainToolbar, fragmentContainerView,
                    bottomNavigation, bubbleOrderLayout, SideMenuBinding.bind(sideMenu));
        }
        // Example: if bottom_navigation is absent, id still equals R.id.bottom_navigation,
        // getResourceName gives its full name ending in id/bottom_navigation, and the message
        // names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
