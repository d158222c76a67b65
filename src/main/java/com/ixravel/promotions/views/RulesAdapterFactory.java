/*
 * Builds an empty PromotionRulesAdapter on demand. Its shared instance is handed to LazyKt.lazy in
 * PromotionFragment, so the adapter is made at first use and filled with rules later.
 */
package com.ixravel.promotions.views;

import com.ixravel.solosdk.api.models.objects.PromotionRules;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.promotions.PromotionRulesAdapter;

public final class RulesAdapterFactory extends Lambda implements Function0 {
    public static final RulesAdapterFactory instance = new RulesAdapterFactory();

    public RulesAdapterFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PromotionRulesAdapter(new PromotionRules[0]);
    }
}
