// Stand-in for Play Core's OnCompleteListener (R8 name a): Play Core isn't available here, so no
// task ever completes.
package com.google.android.play.core.tasks;

public interface a<T> {
    void b(p<T> task);
}
