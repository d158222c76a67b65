/*
 * Assigns the fragment's six view fields from its inflated view, looking each one up by id and
 * checking its type.
 */
package com.ixravel.onboarding.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lahza.app.R;

public class OnboardingFragment_ViewBinding implements Unbinder {
    /**
     * Each lookup fails and reports the quoted field name if the id is absent or the view has
     * another type. The fragment layout must therefore contain all six ids, including both dynamic
     * image ids, even for pages that hide them.
     */
    public OnboardingFragment_ViewBinding(OnboardingFragment onboardingFragment, View view) {
        onboardingFragment.dynamic_image_container = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.dynamic_image_container, "field 'dynamic_image_container'"), R.id.dynamic_image_container, "field 'dynamic_image_container'", ConstraintLayout.class);
        onboardingFragment.image = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        onboardingFragment.dynamicImageHeader = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.dynamic_image_header, "field 'dynamicImageHeader'"), R.id.dynamic_image_header, "field 'dynamicImageHeader'", ImageView.class);
        // dynamicImageContent is looked up under its own id, separate from the header image.
        onboardingFragment.dynamicImageContent = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.dynamic_image_content, "field 'dynamicImageContent'"), R.id.dynamic_image_content, "field 'dynamicImageContent'", ImageView.class);
        onboardingFragment.title = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        onboardingFragment.subtitle = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
