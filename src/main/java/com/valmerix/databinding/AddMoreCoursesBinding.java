/*
 * Holds a card view and two of its text views, all handed in ready-made by the caller. It has no
 * inflate or bind method, and getRoot returns the card as a plain View.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The "join more courses" card of the Learn tab's course list. Built by LearnFragmentBinding2 from its views.
 */
public final class AddMoreCoursesBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvJoinMoreCourses;
    /**
     * Stored exactly as given and never read inside this class.
     */
    public final int layoutId;

    public AddMoreCoursesBinding(@NonNull CardView rootView, @NonNull TextView tv1, @NonNull TextView tvJoinMoreCourses, int layoutId) {
        this.rootView = rootView;
        this.tv1 = tv1;
        this.tvJoinMoreCourses = tvJoinMoreCourses;
        this.layoutId = layoutId;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
