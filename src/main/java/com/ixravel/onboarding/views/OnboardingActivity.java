/*
 * Runs the onboarding pager screen: views are bound, a presenter is started, and the
 * OnboardingView callbacks setupViews and setupTranslations fill the pager, tint the controls with
 * the cached main colour and label the proceed button. The proceed button moves forward one page
 * at a time. On the last page it records a tracking event, stores the completed-onboarding flag
 * and opens the main screen. The back key steps back only from the last page and otherwise sends
 * the user to the home screen.
 */
package com.ixravel.onboarding.views;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.AppCache;

import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import tracking.CartEventTracker;

import onboarding.OnboardingAdapter;
import onboarding.OnboardingPresenter;
import onboarding.OnboardingPresenterImpl;
import onboarding.OnboardingView;

import app.transition.ActivityTransitions;

import tracking.TrackingTask;

public class OnboardingActivity extends BaseActivity implements OnboardingView {

    public OnboardingPresenter presenter;
    @BindView(R.id.view_pager)
    public ViewPager2 viewPager;
    @BindView(R.id.proceed)
    public Button proceed;
    @BindView(R.id.dots_indicator)
    public DotsIndicator dotsIndicator;

    /**
     * Built in setupViews; onBackPressed and the proceed listener read its item count, so both
     * rely on setupViews having run first.
     */
    public OnboardingAdapter adapter;

    @Override
    public void onBackPressed() {
        // Only the last page steps back one page; on any earlier page the key launches the home
        // screen as a new task, without calling super or finishing this activity. With an adapter
        // of 3 items, index 2 moves to 1, while index 0 or 1 leaves for the home screen.
        if (viewPager.getCurrentItem() == adapter.getItemCount() - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        } else {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        ButterKnife.bind(this);

        // Binding comes before this line so every bound field is assigned before the presenter is
        // created and started.
        presenter = new OnboardingPresenterImpl(this);
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarColor();
        initBase();
    }

    @Override
    public void setupViews() {
        adapter = new OnboardingAdapter(this);
        viewPager.setAdapter(adapter);
        dotsIndicator.setViewPager2(viewPager);

        // get main color
        String colorMainStr = AppCache.getInstance().getColorMain();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // cached main colour must be a valid colour string.
        int colorMainInt = Color.parseColor(colorMainStr);

        // set main color
        dotsIndicator.setSelectedDotColor(colorMainInt);
        proceed.setBackgroundTintList(ColorStateList.valueOf(colorMainInt));

        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any page but the last advances by one; with 3 items, taps on index 0 and 1 move
                // forward and a tap on index 2 completes onboarding.
                if (viewPager.getCurrentItem() != adapter.getItemCount() - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                } else {
                    if (OnboardingActivity.this != null) {
                        CartEventTracker myAnalytics = CartEventTracker.getInstance();
                        Intrinsics.checkNotNullExpressionValue(myAnalytics, "getInstance()");
                        // The tracking task is handed to the tracker's executor rather than run
                        // here, so the click handler does not wait for it.
                        myAnalytics.getExecutor().execute(new TrackingTask(myAnalytics, OnboardingActivity.this, 4));
                    }

                    showLoadingDialog();
                    // Hiding the pager, button and dots while the loading dialog shows keeps the
                    // finished onboarding from being seen or tapped again before the activity
                    // closes.
                    viewPager.setVisibility(View.INVISIBLE);
                    proceed.setVisibility(View.INVISIBLE);
                    dotsIndicator.setVisibility(View.INVISIBLE);

                    SharedPreferences.Editor editor = AppCache.getInstance().prefs.edit();
                    editor.putBoolean(
                            "Onboarding", true);
                    // apply() writes the flag to disk asynchronously, but the in-memory
                    // preferences hold it at once, so the next screen already sees it.
                    editor.apply();

                    Intent intent = new Intent(OnboardingActivity.this, MainActivity.class);
                    intent.putExtra("home", true);

                    // The launching intent must carry an extras bundle because getExtras() is
                    // dereferenced directly; a missing forceLocation key yields false, which is
                    // forwarded unchanged.
                    boolean selectLocation = getIntent().getExtras().getBoolean("forceLocation", false);
                    intent.putExtra("forceLocation", selectLocation);

                    Bundle bundle = ActivityTransitions.from(OnboardingActivity.this).toBundle();
                    startActivity(intent, bundle);
                    // Calling finish() after starting the main screen removes onboarding from the
                    // back stack.
                    finish();
                }

            }
        });
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        proceed.setText(AppCache.getInstance().getTranslation("continue_title"));
    }

    /**
     * Throws ClassCastException if given anything other than an OnboardingPresenter.
     */
    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (OnboardingPresenter) presenter;
    }
}
