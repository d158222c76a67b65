package com.ixravel.promotions.views;

import android.os.Bundle;

import androidx.fragment.app.w_2;

import jvminternal.Intrinsics;
import jvminternal.Lambda;

import actions.PromotionAction;

import com.google.gson.Gson;
import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.Campaign;

import d4.e_2;
import d4.m_2;
import d4.u_2;

import g4.c_2;

import stdlib.Unit;

import functions.Function1;

/**
 * Click handler for a campaign row; navigates to the promotion screen with the campaign serialized
 * to JSON.
 */
public final class CampaignClickHandler extends Lambda implements Function1 {
    public final PromotionsFragment fragment;

    public CampaignClickHandler(PromotionsFragment promotionsFragment) {
        super(1);
        this.fragment = promotionsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Campaign it = (Campaign) obj;
        Intrinsics.f(it, "campaign");
        PromotionsFragment promotionsFragment = this.fragment;
        int state = PromotionsFragment.INITIAL_STATE;
        promotionsFragment.getClass();
        // Runs the promotion action before navigating, so it is done even when the navigation
        // below is skipped.
        w_2.c(promotionsFragment, new PromotionAction(promotionsFragment, it));
        m_2 navController = c_2.a(promotionsFragment);
        String json = new Gson().toJson(it);
        Intrinsics.e(json, "Gson().toJson(it)");
        // Navigation is skipped silently when there is no current destination, the action is not
        // defined there, or its target id is 0 or not in the graph. This avoids an exception on a
        // double tap after the screen has already changed.
        u_2 destination = navController.g();
        if (destination != null) {
            e_2 action = destination.p(R.id.action_promotions_to_promotion);
            if (action != null) {
                Integer num = action.a;
                int intValue = num != null ? num.intValue() : 0;
                d4.w_2 graph;
                if (destination instanceof d4.w_2) {
                    graph = (d4.w_2) destination;
                } else {
                    // A destination that is not a graph is looked up in its parent graph.
                    graph = destination.b;
                }
                if (!(intValue == 0 || graph == null || graph.D(intValue, true) == null)) {
                    Bundle bundle = new Bundle();
                    // The receiving screen reads the "campaign" key and must parse it back with
                    // the same Gson model.
                    bundle.putString("campaign", json);
                    navController.m(R.id.action_promotions_to_promotion, bundle, null);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
