/*
 * Lets child screens hand the host a named trace, its string attributes and one named metric value
 * to record.
 */
package base;

import java.util.HashMap;

/**
 * A host that records a performance trace with attributes for its child screens.
 */
public interface AnalyticsHost {
    void logEventAttributesMetric(String traceName, HashMap<String, String> attributes, String metricName, double metricValue);
}
