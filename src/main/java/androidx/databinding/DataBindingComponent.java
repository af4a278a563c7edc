package androidx.databinding;

/**
 * The component the binding classes take (normally generated). The app's binding adapters are
 * static, so it has no members.
 */
public interface DataBindingComponent {
}
