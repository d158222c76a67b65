/*
 * Callbacks a screen's parts use to reach their hosting activity, so they need no reference to its
 * concrete class.
 */
package app.base;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;

import java.util.HashMap;

/**
 * What a screen's parts (fragments, dialogs, view holders) ask of the activity that hosts them: a
 * performance trace with attributes, a spring animation of a view, and the loading dialog.
 */
public interface BaseViewListener {
    void logEventAttributesMetric(String traceName, HashMap<String, String> attributes, String metricName, double metricValue);

    /**
     * technique picks the animation from the library's Techniques set; deltaY is an int vertical
     * offset.
     */
    void animateSpringView(Techniques technique, long duration, View view, int deltaY);

    void showLoadingDialog();

    void dismissDialogs();
}
