// Written by hand in place of the interface that the data binding compiler generates (no compiler
// here; databinding-runtime 9.0.0 refers to it but does not ship it). The app declares no binding
// adapters that need a component, so it has no methods.
package androidx.databinding;

public interface DataBindingComponent {
}
