package app.core;

import d4.e_2;
import d4.m_2;
import d4.u_2;
import d4.v_2;
import d4.w_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MarkerSelectionUpdater {
    @NotNull
    public static final MarkerSelectionUpdater INSTANCE = new MarkerSelectionUpdater();

    /**
     * Navigates with the action only when its destination id resolves within the current graph, or
     * within its parent graph. navController must be non-null despite the annotation.
     */
    public final void updateSelection(@Nullable m_2 navController, @NotNull v_2 action) {
        u_2 graph = navController.g();
        if (graph == null) {
            return;
        }
        e_2 destination = graph.p(action.c());
        if (destination == null) {
            return;
        }
        Integer num = destination.a;
        // A missing destination id becomes 0, which blocks navigation.
        int destinationId = num != null ? num.intValue() : 0;
        w_2 navGraph = graph instanceof w_2 ? (w_2) graph : null;
        if (navGraph == null) {
            navGraph = graph.b;
        }
        // Only navigate when the action's target is reachable from the current graph
        if (destinationId != 0 && navGraph != null && navGraph.D(destinationId, true) != null) {
            navController.m(action.c(), action.b(), null);
        }
    }
}
