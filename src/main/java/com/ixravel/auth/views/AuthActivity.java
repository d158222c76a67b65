/*
 * onCreate inflates the nav_auth graph itself rather than letting the host fragment set it. That
 * way the start destination can change before the graph is attached; the intent's extras, which
 * may be null, are then passed with it.
 */
package com.ixravel.auth.views;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.lahza.app.R;
import com.ixravel.base.BaseActivity;

/**
 * Hosts the sign-in screens when they are opened outside the main screen's navigation. The
 * launching intent's extras (sign_in, guest, history, account, curbside, checkout) are the start
 * screen's arguments; the guest form is the start screen when "guest" is set. A completed sign-in
 * finishes this activity with RESULT_OK (AuthFragment.navigateAfterLogin).
 */
public class AuthActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);

        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.auth_nav_host);
        NavController navController = navHostFragment.getNavController();
        NavGraph graph = navController.getNavInflater().inflate(R.navigation.nav_auth);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getBoolean("guest")) {
            // This must come before setGraph: setGraph opens the start destination, so changing
            // the start afterwards would not change the shown screen.
            graph.setStartDestination(R.id.nav_guest);
        }
        // Null extras simply give the start destination no arguments.
        navController.setGraph(graph, extras);
    }
}
