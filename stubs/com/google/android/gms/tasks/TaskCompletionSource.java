// Stand-in for Play services' TaskCompletionSource: holds the result or error a producer sets.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private T result;
    private Exception exception;
    private boolean complete;

    public void setResult(T result) {
        this.result = result;
        complete = true;
    }

    public void setException(Exception exception) {
        this.exception = exception;
        complete = true;
    }

    public boolean isComplete() {
        return complete;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
