package androidx.databinding;

/**
 * The app's binding component, as the databinding compiler writes it: empty, as no binding
 * adapter of the app is an instance method.
 */
public interface DataBindingComponent {
}
