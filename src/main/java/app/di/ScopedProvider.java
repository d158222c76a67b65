/*
 * Lazily creates one value from a wrapped provider and caches it for every later get, using
 * double-checked locking over volatile fields. The UNINITIALIZED sentinel marks the empty state,
 * so a provider that returns null still has its result cached.
 */
package app.di;

public final class ScopedProvider<T> implements javax.inject.Provider<T> {
    public static final Object UNINITIALIZED = new Object();


    public volatile javax.inject.Provider<T> provider;
    public volatile Object value;

    public ScopedProvider(javax.inject.Provider<T> provider) {
        this.value = UNINITIALIZED;
        this.provider = provider;
    }

    public static Object checkRecursiveResult(Object oldValue, Object newValue) {
        // value is read again after provider.get(). If that call reentered get on this instance
        // and already stored a different value, the cycle is reported instead of the stored value
        // being overwritten.
        if (oldValue != UNINITIALIZED && oldValue != newValue) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: " + oldValue + " & " + newValue + ". This is likely due to a circular dependency."
            );
        }

        return newValue;
    }

    // Creates the value once under a lock, then releases the provider
    @Override
    public final T get() {
        Object result = this.value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.value;
                if (result == UNINITIALIZED) {
                    result = this.provider.get();
                    this.value = checkRecursiveResult(this.value, result);
                    // The provider is dropped once the value is stored so it can be collected. It
                    // is never needed again, because value is no longer UNINITIALIZED.
                    this.provider = null;
                }
            }
        }
        return (T) result;
    }
}
