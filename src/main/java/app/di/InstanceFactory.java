/*
 * Provider that returns the value fixed at construction on every get, with no lazy work; b is a
 * shared instance holding null.
 */
package app.di;

public final class InstanceFactory<T> implements javax.inject.Provider {

    public static final InstanceFactory<Object> b = new InstanceFactory<>(null);
    public final T a;

    public InstanceFactory(T value) {
        this.a = value;
    }


    @Override
    public final T get() {
        return this.a;
    }
}
