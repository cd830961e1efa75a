package com.valmerix.activity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Resumes the course list (kind 1) or the first search (kind 2) after an error by ending it without a result, so the screen keeps what it
 * shows.
 */
public final class CoursesErrorHandler<T> implements Function<Throwable, ObservableSource<T>> {
    public final int kind;

    public CoursesErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public ObservableSource<T> apply(Throwable throwable) {
        return Observable.empty();
    }
}
