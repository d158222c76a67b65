/*
 * Abstract holder for a set of listeners, which the instance initializer creates empty for each
 * object; one empty concrete subclass is nested inside.
 */
package app.realtime.config;

import java.util.HashSet;

public abstract class ListenerRegistry {
    public HashSet listeners;

    public static final class ListenerRegistryImpl extends ListenerRegistry {
    }

    {
        this.listeners = new HashSet();
    }
}
