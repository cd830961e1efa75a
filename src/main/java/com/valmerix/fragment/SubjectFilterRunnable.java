package com.valmerix.fragment;

/**
 * Applies the subject filter while the course list is faded out; selected is the filter row
 * chosen when the click happened, position the row clicked.
 */
public final class SubjectFilterRunnable implements Runnable {
    public final LearnFragmentNew fragment;
    public final int selected;
    public final int position;

    public SubjectFilterRunnable(LearnFragmentNew fragment, int selected, int position) {
        this.fragment = fragment;
        this.selected = selected;
        this.position = position;
    }

    @Override
    public void run() {
        fragment.applySubjectFilter(selected);
    }
}
