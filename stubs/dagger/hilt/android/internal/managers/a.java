// Stand-in for Dagger Hilt (com.google.dagger:hilt-android): its generated code does not run here, as no annotation processor runs.
// ActivityComponentManager under its shrunk name. As in Hilt, the component comes from the
// application, which must implement dagger.hilt.internal.b.
package dagger.hilt.android.internal.managers;

import android.app.Activity;

public class a implements dagger.hilt.internal.b {
    private final Activity activity;

    public a(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        return FragmentComponentManager.componentOf(activity.getApplication());
    }
}
