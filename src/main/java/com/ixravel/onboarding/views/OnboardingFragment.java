/*
 * Renders one onboarding page chosen by pageIndex. Page 0 shows either a single picture or a
 * two-layer brand image, and page 1 shows a single brand-dependent picture; both pages add a title
 * and a translated subtitle. The fragment is retained across configuration changes and binds its
 * views on each view creation. It starts its own presenter once the view exists and replays a
 * bounce-in animation on every resume.
 */
package com.ixravel.onboarding.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.g_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.AppCache;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lahza.app.R;

import onboarding.OnboardingConfig;
import onboarding.OnboardingPresenter;
import onboarding.OnboardingPresenterImpl;
import onboarding.OnboardingView;

import base.BaseFragment;

public class OnboardingFragment extends BaseFragment implements OnboardingView {

    public OnboardingPresenter presenter;

    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.subtitle)
    public TextView subtitle;

    /**
     * The annotation covers both fields in this declaration; the binding class maps
     * dynamicImageContent to its own id.
     */
    @BindView(R.id.dynamic_image_header)
    public ImageView dynamicImageHeader, dynamicImageContent;
    @BindView(R.id.dynamic_image_container)
    public ConstraintLayout dynamic_image_container;

    /**
     * Must be set before the view is created for any page other than 0 to render; values outside 0
     * and 1 leave the inflated layout untouched by setupViews.
     */
    public int pageIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps presenter and pageIndex through a rotation, and onCreate is
        // not called again for it, so the presenter is created once.
        setRetainInstance(true);
        presenter = new OnboardingPresenterImpl(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Started here rather than in onCreate because the bound views exist only after
        // onCreateView has returned.
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 0 animates the two-layer container and every other page the single image; title and
        // subtitle animate on each resume, so returning to a page replays the effect.
        if (pageIndex == 0)
            animateBounceIn(dynamic_image_container);
        else
            animateBounceIn(image);
        animateBounceIn(title);
        animateBounceIn(subtitle);
    }

    // ==============================================================================================
    // ===================== Onboarding View Interface ===================
    // ===============================================================================================

    @Override
    public void setupViews() {
        OnboardingConfig.Brand brand = OnboardingConfig.getBrand();
        switch (pageIndex) {
            case 0:
                // Burgerizzr uses a fixed drawable; every other brand takes the header and content
                // images from its config entry.
                if (brand == OnboardingConfig.Brand.Burgerizzr) {
                    image.setVisibility(View.VISIBLE);

                    // Each branch sets the visibility of every image view explicitly, so the page
                    // does not depend on the layout's defaults.
                    dynamic_image_container.setVisibility(View.GONE);
                    dynamicImageHeader.setVisibility(View.GONE);
                    dynamicImageContent.setVisibility(View.GONE);


                    image.setImageResource(R.drawable.onboarding_1);
                } else {
                    image.setVisibility(View.GONE);

                    dynamic_image_container.setVisibility(View.VISIBLE);

                    dynamicImageHeader.setImageResource(OnboardingConfig.getBrand().firstImage);
                    dynamicImageContent.setImageResource(OnboardingConfig.getBrand().secondImage);
                }

                g_2.i("explore_our_menu_title", "Explore our menu", title);
                subtitle.setText(AppCache.getInstance().getTranslationOrDefault("explore_our_menu_message", "Swipe on the screen to check out our other categories."));
                break;

            case 1:
                image.setVisibility(View.VISIBLE);
                dynamic_image_container.setVisibility(View.GONE);
                dynamicImageHeader.setVisibility(View.GONE);
                dynamicImageContent.setVisibility(View.GONE);

                if (brand == OnboardingConfig.Brand.Burgerizzr)
                    image.setImageResource(R.drawable.onboarding_2);
                else
                    image.setImageResource(R.drawable.img_onboarding_dynamic_2);

                g_2.i("get_status_updates_title", "Get status updates", title);
                subtitle.setText(AppCache.getInstance().getTranslationOrDefault("get_status_updates_message", "Know the exact status of your order, and get notified when it arrives."));

                break;

        }
    }

    public void animateBounceIn(View view) {
        // Plays BounceInUp for 700 ms on the given view; each call starts a new animation.
        YoYo.with(Techniques.BounceInUp)
                .duration(700)
                .playOn(view);
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (OnboardingPresenter) presenter;
    }
}
