/*
 * Navigates with a NavDirections action only when the controller's current destination knows the
 * action and its target can be found in the surrounding graph. In every other case it returns
 * without navigating.
 */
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

    public final void updateSelection(@Nullable NavController navController, @NotNull NavDirections action) {
        NavDestination graph = navController.getCurrentDestination();
        if (graph == null) {
            return;
        }
        // The action is looked up on the current destination by the directions' action id, and a
        // missing action ends the call.
        NavAction destination = graph.getAction(action.getActionId());
        if (destination == null) {
            return;
        }
        Integer num = destination.getDestinationId();
        // A null destination id becomes 0, which the final check treats as having no target.
        int destinationId = num != null ? num.intValue() : 0;
        // The graph searched is the current destination itself when it is a graph, otherwise the
        // graph that contains it.
        NavGraph navGraph = graph instanceof NavGraph ? (NavGraph) graph : null;
        if (navGraph == null) {
            navGraph = graph.getParent();
        }
        // Only navigate when the action's target is reachable from the current graph
        if (destinationId != 0 && navGraph != null && navGraph.findNode(destinationId) != null) {
            // navigate receives the action id and the directions' arguments, with no NavOptions.
            navController.navigate(action.getActionId(), action.getArguments(), null);
        }
    }
}
