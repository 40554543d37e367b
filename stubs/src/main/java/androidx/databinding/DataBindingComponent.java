// Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding:databinding-runtime is not served here): the app's layouts use no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
