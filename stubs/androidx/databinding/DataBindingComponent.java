// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler normally generates:
// this app has no binding adapters that need instances, so the component carries nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
