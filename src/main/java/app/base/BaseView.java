/*
 * Generic view contract typed by its presenter; implementers override only the hooks they need,
 * since each default does nothing.
 */
package app.base;

import java.util.HashMap;

/**
 * The view side of a screen's presenter pair: the presenter hands itself over with setPresenter
 * and, on start, has the view set up its views, fonts and translated texts. Every method has an
 * empty default, since BaseActivity, which every screen extends, takes the interface without a
 * presenter of its own.
 */
public interface BaseView<T> {
    default void setPresenter(T presenter) {
    }

    default void setupViews() {
    }

    default void setupFonts() {
    }

    default void setupTranslations() {
    }

    /**
     * Reports an analytics event of the screen, with its attributes and an optional value.
     */
    default void logEvent(String event, HashMap<String, String> attributes, String metricName, double metricValue) {
    }
}
