package go;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the click-tracking library's tracker (no registry serves it): it keeps each tracked
 * click as "event:label" for whoever reads them.
 */
public final class ClickTracker {
    public static final ClickTracker INSTANCE = new ClickTracker();

    public final List<String> events = new ArrayList<>();

    public void track(String event, String label, View view) {
        events.add(event + ":" + label);
    }
}
