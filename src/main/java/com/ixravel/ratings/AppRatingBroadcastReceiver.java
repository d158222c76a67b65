/*
 * Receives a broadcast and either shows the in-app review prompt or defers it. Nothing happens
 * unless the cached concept exists and its prompt-rating seconds are positive. If this process is
 * in the foreground, the review is shown on the current BaseActivity. Otherwise an "AppReview"
 * flag is stored in the app's shared preferences.
 */
package com.ixravel.ratings;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.core.AppCache;

import com.ixravel.base.BaseActivity;

public class AppRatingBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //App in background
        int importance;
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        // Fills in the importance of this process. Any value other than foreground counts as
        // backgrounded.
        ActivityManager.getMyMemoryState(myProcess);
        importance = myProcess.importance;

        boolean backgrounded = false;
        if (importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            backgrounded = true;
        }

        // The check comes after the importance lookup but before any write, so a disabled prompt
        // leaves preferences untouched.
        if (AppCache.getInstance().getConcept() == null || AppCache.getInstance().getConcept().getPromptRatingSeconds() <= 0) { //check for concept rating toggles
            return;
        }

        if (backgrounded) {
            SharedPreferences.Editor editor = AppCache.getInstance().prefs.edit();
            editor.putBoolean("AppReview", true);
            // apply writes the flag asynchronously.
            editor.apply();
        } else {
            BaseActivity baseActivity = BaseActivity.currentActivity;
            // With no current activity, the foreground case does nothing.
            if (baseActivity != null) {
                baseActivity.showAppReview();
            }
        }
    }
}
