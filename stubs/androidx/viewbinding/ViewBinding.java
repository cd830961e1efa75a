// Stand-in for androidx.databinding:viewbinding's ViewBinding, which the registry here does not
// serve: the interface every generated binding implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
