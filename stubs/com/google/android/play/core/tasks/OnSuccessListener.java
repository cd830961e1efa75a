// Stand-in for Play Core's OnSuccessListener: told the result of a task that succeeded. No Play
// Core task succeeds here, so it is never called.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
