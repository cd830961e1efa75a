// Stand-in for the data-binding library's resource ids (its R under a shrunk name): the view tag
// key a binding is stored under.
package androidx.databinding.library;

public final class a {
    public static final int dataBinding = com.valmerix.R.id.dataBinding;
}
