/*
 * Assigns the activity's three view fields from a root view, looking each one up by id and
 * checking its type.
 */
package com.ixravel.onboarding.views;

import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lahza.app.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class OnboardingActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup fails and reports the quoted field name when the id is missing from the layout
     * or the view has another type, so all three ids must exist in the bound layout.
     */
    public OnboardingActivity_ViewBinding(OnboardingActivity onboardingActivity, View view) {
        onboardingActivity.viewPager = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager2.class);
        onboardingActivity.proceed = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.proceed, "field 'proceed'"), R.id.proceed, "field 'proceed'", Button.class);
        onboardingActivity.dotsIndicator = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.dots_indicator, "field 'dotsIndicator'"), R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
    }

    @Override
    public void unbind() {
    }
}
