package com.ixravel.util.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.AppCache;

import com.ixravel.base.BaseActivity;

/**
 * The rating alarm that BaseActivity sets after an order: it raises the "AppReview" flag, and the
 * in-app review shows at once if a screen is in front, else on the next resume.
 */
public class InAppRatingBroadcastReceivers extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AppCache.getInstance() == null) {
            AppCache.instance = new AppCache(context.getApplicationContext());
        }
        AppCache.getInstance().prefs.edit().putBoolean("AppReview", true).apply();
        BaseActivity activity = BaseActivity.currentActivity;
        if (activity != null) {
            activity.showAppReview();
        }
    }
}
