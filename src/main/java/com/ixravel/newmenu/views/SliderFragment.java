/*
 * Shows one slide as an image inside a fragment. onCreateView inflates the layout and binds the
 * views with ButterKnife; onViewCreated then makes the container forward clicks to
 * presenter.onSlideSelected(slide) and loads the slide's image with Glide, hiding the loader once
 * the load ends either way. The slide and presenter fields are set by the caller, and the
 * SliderView callbacks do nothing here.
 */
package com.ixravel.newmenu.views;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import app.core.InputValidator;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.Slide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

import app.slider.SlideSelectListener;
import app.slider.SliderView;

public class SliderFragment extends BaseFragment implements SliderView {
    @BindView(R.id.container)
    public RelativeLayout container;
    @BindView(R.id.loader)
    public FrameLayout loader;
    @BindView(com.garvatro.R.id.image)
    public ImageView image;

    /**
     * Read in onViewCreated for the image URI and again on each click, so it must be set before
     * the view is created.
     */
    public Slide slide;
    public SlideSelectListener presenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        container.setOnClickListener(view1 -> presenter.onSlideSelected(slide));
        try {
            FragmentActivity activity = getActivity();
            // Glide is given the activity, so with no attached activity no load starts and the
            // loader stays shown.
            if (activity != null) {
                String slideImage = slide.getImageUri();
                String imageUrl = InputValidator.formatImageUrl(slideImage);
                com.bumptech.glide
                        .RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(activity).load(imageUrl).centerCrop();
                // Memory and disk caching both stay on; DiskCacheStrategy.ALL keeps the source
                // data and the transformed result on disk.
                requestBuilder.skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                loader.setVisibility(View.GONE);
                                // Returning false in either callback leaves Glide to finish the
                                // request normally; the listener only hides the loader.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                loader.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(image);
            }
        } catch (Exception e) {
            // Any exception while building the request, including one from a null slide, is
            // printed and the loader is left visible.
            e.printStackTrace();
        }
    }

    @Override
    public void showSliders(ArrayList<Slide> sliderArrayList) {

    }

    @Override
    public void showMidSliders(ArrayList<Slide> midSliderArrayList) {

    }

    @Override
    public void openItem(String callbackId) {

    }

    @Override
    public void openUrl(Uri url) {

    }

    @Override
    public void showCategory(String callbackId) {

    }

    @Override
    public void showSlidersError() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slider, container, false);
        // Binding here, before onViewCreated runs, is what makes container, loader and image
        // non-null there.
        ButterKnife.bind(this, view);
        return view;
    }
}
