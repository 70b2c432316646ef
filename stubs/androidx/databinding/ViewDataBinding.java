// Stand-in for the androidx.databinding runtime (not served by Maven Central).
package androidx.databinding;

/**
 * Empty, unlike the library's class, which has getRoot().
 */
public abstract class ViewDataBinding {
}
