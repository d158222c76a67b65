/*
 * Handles a tap on a campaign in the promotions list. It first registers a listener for the
 * "auth_result" fragment result, bound to the tapped campaign. It then serializes the campaign to
 * JSON with Gson and navigates to the promotion screen, passing that JSON under the "campaign"
 * key. Navigation happens only when the current destination has the promotions-to-promotion action
 * and that action's target node exists in the graph.
 */
package com.ixravel.promotions.views;

import android.os.Bundle;

import androidx.fragment.app.FragmentKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import actions.PromotionAction;

import com.google.gson.Gson;
import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.Campaign;

import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import androidx.navigation.NavGraph;

public final class CampaignClickHandler extends Lambda implements Function1 {
    public final PromotionsFragment fragment;

    public CampaignClickHandler(PromotionsFragment promotionsFragment) {
        super(1);
        this.fragment = promotionsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Campaign it = (Campaign) obj;
        Intrinsics.checkNotNullParameter(it, "campaign");
        PromotionsFragment promotionsFragment = this.fragment;
        int state = PromotionsFragment.INITIAL_STATE;
        promotionsFragment.getClass();
        // The listener is registered before navigating, so an "auth_result" delivered later on
        // this fragment reaches a PromotionAction that holds this exact campaign.
        FragmentKt.setFragmentResultListener(promotionsFragment, "auth_result", new PromotionAction(promotionsFragment, it));
        NavController navController = NavHostFragment.findNavController(promotionsFragment);
        String json = new Gson().toJson(it);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(it)");
        NavDestination destination = navController.getCurrentDestination();
        if (destination != null) {
            NavAction action = destination.getAction(R.id.action_promotions_to_promotion);
            if (action != null) {
                Integer num = action.getDestinationId();
                // A missing destination id becomes 0, which the check below treats as no target.
                int intValue = num != null ? num.intValue() : 0;
                NavGraph graph;
                // When the current destination is itself a graph, the target is looked up in it;
                // otherwise it is looked up in the graph that contains the destination.
                if (destination instanceof NavGraph) {
                    graph = (NavGraph) destination;
                } else {
                    graph = destination.getParent();
                }
                // A tap is dropped when the current destination lacks this action or the target
                // node is absent, so navigate, which throws for an unknown action, is never
                // reached in those cases.
                if (!(intValue == 0 || graph == null || graph.findNode(intValue) == null)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("campaign", json);
                    navController.navigate(R.id.action_promotions_to_promotion, bundle, null);
                }
            }
        }
        // Function1 must return a value, so Kotlin's Unit is returned.
        return Unit.INSTANCE;
    }
}
