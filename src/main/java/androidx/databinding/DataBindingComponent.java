package androidx.databinding;

/**
 * The binding component the data binding compiler generates. No binding adapter of this app needs
 * an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
