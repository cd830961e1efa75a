/*
 * RxJava observer for a search response. Each item refills the fragment's people and question
 * lists and shows the result containers. An error or completion clears the window's not-touchable
 * flag, so the screen becomes usable again whichever way the stream ends.
 */
package com.valmerix.fragment;

import android.view.View;
import android.view.WindowManager;

import com.valmerix.datamodels.SearchAllResponse;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The second search for query: fills the questions and people found, shows the questions
 * section when there are any, and makes the screen touchable again.
 */
public final class SearchAllV2Observer implements Observer<SearchAllResponse> {
    public final SearchAllFragment fragment;
    public final String query;

    public SearchAllV2Observer(SearchAllFragment fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(SearchAllResponse response) {
        // When the fragment is detached or its binding is cleared, the lists are left untouched.
        // Touch is still restored later by onError or onComplete.
        if (!fragment.isAdded() || fragment.binding == null) return;
        fragment.binding.llAllRecyclers.setVisibility(View.VISIBLE);
        fragment.people.clear();
        fragment.people.addAll(response.getPeopleList());
        fragment.searchContents.clear();
        fragment.searchContents.addAll(response.getQuestionList());
        fragment.searchContentAdapter.notifyDataSetChanged();
        fragment.binding.llSearchQuestion.setVisibility(fragment.searchContents.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onError(Throwable e) {
        restoreTouch();
    }

    @Override
    public void onComplete() {
        restoreTouch();
    }

    private void restoreTouch() {
        // getActivity is null once the fragment is detached; in that case the flag is left as it
        // is.
        if (fragment.getActivity() != null) {
            fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
