// Stand-in for Dagger Hilt (com.google.dagger:hilt-android): its generated code does not run here, as no annotation processor runs.
// As in Hilt, the component comes from the application, which must implement
// dagger.hilt.internal.b.
package dagger.hilt.android.internal.managers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

public class FragmentComponentManager implements dagger.hilt.internal.b {
    private final Fragment fragment;

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object generatedComponent() {
        return componentOf(fragment.requireActivity().getApplication());
    }

    static Object componentOf(Object application) {
        if (!(application instanceof dagger.hilt.internal.b)) {
            throw new IllegalStateException("Hilt components need an Application that implements dagger.hilt.internal.b");
        }
        return ((dagger.hilt.internal.b) application).generatedComponent();
    }

    // Unwraps context wrappers down to the activity.
    public static Context findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }
}
