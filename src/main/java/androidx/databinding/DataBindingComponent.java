package androidx.databinding;

/**
 * The component interface that the Android build generates for an app whose layouts declare no
 * binding adapters: it has no members.
 */
public interface DataBindingComponent {
}
