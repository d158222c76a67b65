// Stands in for androidx.databinding.DataBindingComponent (the data binding runtime, which the
// registry does not serve): the component a binding may be created with; no adapters are used.
package androidx.databinding;

public interface DataBindingComponent {
}
