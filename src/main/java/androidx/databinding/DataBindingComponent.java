package androidx.databinding;

/**
 * The app's binding component. No binding adapter of this app is an instance method, so the
 * component has nothing to supply; bindings take it as a type only.
 */
public interface DataBindingComponent {
}
