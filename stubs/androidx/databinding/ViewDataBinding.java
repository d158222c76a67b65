// Stands in for androidx.databinding.ViewDataBinding (the data binding runtime, which the registry
// does not serve): the base of the generated bindings; it holds the root view and runs the
// binding's pending expressions.
package androidx.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private final View mRoot;

    protected final DataBindingComponent mBindingComponent;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mBindingComponent = (DataBindingComponent) bindingComponent;
        this.mRoot = root;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    /** Sets the views from the binding's variables now rather than before the next frame. */
    public void executePendingBindings() {
        // This runs executeBindings on every call, while the library skips it when nothing is
        // pending and defers re-entrant calls.
        executeBindings();
    }

    protected abstract void executeBindings();
}
