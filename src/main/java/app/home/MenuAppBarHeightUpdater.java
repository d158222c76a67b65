/*
 * Runnable that sizes the menu fragment's app bar from the screen width. It reads the default
 * display's metrics and stores half the width as the fragment's sliderHeight. It then sets the app
 * bar's layout height to that value plus menu_appbar_height_no_slider, and subtracts seventy_dp
 * unless the cached settings choose the tabs category display. It touches views, and
 * MenuActivityLayoutAction runs it on the UI thread.
 */
package app.home;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.newmenu.views.NewMenuFragment;

import app.analytics.AnalyticsParams;
import app.binding.NewMenuBinding;
import app.core.AppCache;

public final class MenuAppBarHeightUpdater implements Runnable {
    public final BaseActivity activity;
    public final NewMenuFragment fragment;

    public MenuAppBarHeightUpdater(BaseActivity baseActivity, NewMenuFragment newMenuFragment) {
        this.activity = baseActivity;
        this.fragment = newMenuFragment;
    }

    @Override
    public final void run() {
        // If the window manager or the display is null, the metrics are never filled in,
        // widthPixels stays 0, and sliderHeight becomes 0.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = this.activity.getWindowManager();
        if (windowManager != null) {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            if (defaultDisplay != null) {
                defaultDisplay.getMetrics(displayMetrics);
            }
        }
        // The slider is half as tall as the screen is wide
        this.fragment.sliderHeight = displayMetrics.widthPixels / 2;
        // The comparison is case-sensitive because ignoreCase is false. Example: a width of 1080
        // gives a sliderHeight of 540. In tabs mode the app bar is then 540 plus the no-slider
        // dimension, and in any other mode it is that sum minus seventy_dp.
        if (kotlin.text.StringsKt.equals(AppCache.getInstance().getApplication().getAttributes().getSettings().categoryDisplay, AnalyticsParams.CATEGORY_DISPLAY_TABS, false)) {
            NewMenuBinding newMenuBinding = this.fragment.binding;
            if (newMenuBinding != null) {
                newMenuBinding.appBarLayout.getLayoutParams().height = this.fragment.sliderHeight + this.fragment.getResources().getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider);
                return;
            } else {
                // A null binding throws here before any height is changed.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            NewMenuBinding newMenuBinding2 = this.fragment.binding;
            if (newMenuBinding2 != null) {
                newMenuBinding2.appBarLayout.getLayoutParams().height = (this.fragment.sliderHeight + this.fragment.getResources().getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider)) - this.fragment.getResources().getDimensionPixelSize(R.dimen.seventy_dp);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
