// Stand-in for com.google.firebase.perf.metrics.Trace of Firebase Performance Monitoring: keeps its
// attributes, metrics and start/stop times.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private final Map<String, Long> metrics = new HashMap<>();
    private long startTime = -1;
    private long endTime = -1;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void start() {
        // Calling start again restarts the clock here; the real trace ignores a second start.
        startTime = SystemClock.elapsedRealtime();
    }

    public void stop() {
        endTime = SystemClock.elapsedRealtime();
    }

    public boolean isRunning() {
        return startTime >= 0 && endTime < 0;
    }

    public void putAttribute(String attribute, String value) {
        // No limits are checked here; the real trace drops attributes beyond five, as well as
        // overlong ones.
        attributes.put(attribute, value);
    }

    public String getAttribute(String attribute) {
        return attributes.get(attribute);
    }

    public void removeAttribute(String attribute) {
        attributes.remove(attribute);
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }

    public void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }

    public void incrementMetric(String metricName, long incrementBy) {
        metrics.put(metricName, getLongMetric(metricName) + incrementBy);
    }

    public long getLongMetric(String metricName) {
        Long value = metrics.get(metricName);
        return value == null ? 0L : value;
    }
}
