package app.core;

import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.NavGraph;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MarkerSelectionUpdater {
    @NotNull
    public static final MarkerSelectionUpdater INSTANCE = new MarkerSelectionUpdater();

    /**
     * Navigates with the action only when its destination id resolves within the current graph, or
     * within its parent graph. navController must be non-null despite the annotation.
     */
    public final void updateSelection(@Nullable NavController navController, @NotNull NavDirections action) {
        NavDestination graph = navController.g();
        if (graph == null) {
            return;
        }
        NavAction destination = graph.p(action.c());
        if (destination == null) {
            return;
        }
        Integer num = destination.a;
        // A missing destination id becomes 0, which blocks navigation.
        int destinationId = num != null ? num.intValue() : 0;
        NavGraph navGraph = graph instanceof NavGraph ? (NavGraph) graph : null;
        if (navGraph == null) {
            navGraph = graph.b;
        }
        // Only navigate when the action's target is reachable from the current graph
        if (destinationId != 0 && navGraph != null && navGraph.D(destinationId, true) != null) {
            navController.m(action.c(), action.b(), null);
        }
    }
}
