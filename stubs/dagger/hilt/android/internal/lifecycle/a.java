// Stand-in for Dagger Hilt (com.google.dagger:hilt-android): its generated code does not run here, as no annotation processor runs.
// DefaultViewModelFactories under its shrunk name. No view model here is built by Hilt, so the
// default factory is used as it is.
package dagger.hilt.android.internal.lifecycle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class a {
    public static ViewModelProvider.Factory a(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return delegate;
    }

    public static ViewModelProvider.Factory b(Fragment fragment, ViewModelProvider.Factory delegate) {
        return delegate;
    }
}
