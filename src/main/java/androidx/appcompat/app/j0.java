package androidx.appcompat.app;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.valmerix.R;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * App helpers that the build placed under this library package name.
 */
public final class j0 {

    /**
     * The offline notice: a dialog asking the user to connect and try again. Nothing is shown on
     * a finishing screen.
     */
    public static void e0(Activity activity) {
        if (activity == null || activity.isFinishing())
            return;
        new android.app.AlertDialog.Builder(activity)
                .setTitle(R.string.no_internet_title)
                .setMessage(R.string.no_internet_message)
                .setCancelable(true)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * A coroutine scope on the main thread tied to owner: its coroutines are cancelled when owner
     * is destroyed.
     */
    public static CoroutineScope O(LifecycleOwner owner) {
        final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    CoroutineScopeKt.cancel(scope, null);
                }
            }
        });
        return scope;
    }
}
