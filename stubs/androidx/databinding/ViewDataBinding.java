// Stand-in for androidx.databinding:databinding-runtime's ViewDataBinding, which the registry here
// does not serve. It finds a layout's views for a binding and re-runs the binding on request.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    // invalidateAll under its shrunk name: the bindings run again.
    public void o() {
        executeBindings();
    }

    // mapBindings under its shrunk name: puts the root in slot 0 when isRoot, a view tagged
    // "binding_N" in slot N, and a view whose id viewsWithIds maps to a slot in that slot. The
    // first view found for a slot keeps it.
    public static void n(View root, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (isRoot && bindings[0] == null) {
            bindings[0] = root;
        }
        map(root, bindings, viewsWithIds);
    }

    private static void map(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            int slot = Integer.parseInt(((String) tag).substring("binding_".length()));
            if (slot < bindings.length && bindings[slot] == null) {
                bindings[slot] = view;
            }
        }
        int id = view.getId();
        if (id != View.NO_ID && viewsWithIds != null) {
            int slot = viewsWithIds.get(id, -1);
            if (slot >= 0 && slot < bindings.length && bindings[slot] == null) {
                bindings[slot] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                map(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }
}
