package com.valmerix.fragment;

import android.view.View;

import com.valmerix.adapter.CourseListAdapter;
import com.valmerix.datamodels.Course;
import com.valmerix.util.CourseOpener;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Shows the study packages under the search results as a horizontal row; a tap opens the
 * package's course. Nothing is shown when there are none or the request fails.
 */
public final class StudyPackagesObserver implements Observer<ArrayList<Course>> {
    public final SearchAllFragment fragment;

    public StudyPackagesObserver(SearchAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ArrayList<Course> packages) {
        if (!fragment.isAdded() || fragment.binding == null) return;
        if (packages == null || packages.isEmpty()) {
            fragment.binding.llPackages.setVisibility(View.GONE);
            return;
        }
        fragment.binding.rvStudyPackages.setAdapter(new CourseListAdapter(fragment.getActivity(), true, packages,
                (view, position) -> CourseOpener.openCourse(fragment.getActivity(), packages.get(position).getCourseId())));
        fragment.binding.llPackages.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
