/*
 * Binds a list row, keeping its root and one TextView along with a class id that selects how the
 * root is cast. inflate builds the row against the RecyclerView and requires tvInsight. It stores
 * the LinearLayout root twice, as rootView and insightRoot, with class id 2. getRoot returns that
 * LinearLayout directly and sends every other class id through getRootLayout, which casts to
 * ConstraintLayout.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.facebook.internal.security.b;

public final class ItemViewInsightsBinding implements ViewBinding {
    // Selects which of the layouts sharing this class is bound
    public final int classId;
    public final View insightRoot;
    public final ViewGroup rootView;
    public final TextView tvInsight;

    /**
     * Valid only for class ids whose root is a ConstraintLayout. getRoot handles id 2 itself and
     * never calls this for it.
     */
    public final ConstraintLayout getRootLayout() {
        switch (this.classId) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.classId) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            case 2:
                return (LinearLayout) this.rootView;
            default:
                return getRootLayout();
        }
    }

    public static ItemViewInsightsBinding inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        // The RecyclerView is passed as parent so the row gets layout params from it. attachToRoot
        // false leaves the RecyclerView to add the row itself.
        View view = layoutInflater.inflate(R.layout.item_view_insights, recyclerView, false);
        LinearLayout linearLayout = (LinearLayout) view;
        int i = R.id.tvInsight;
        TextView textView = (TextView) b.r(i, view);
        if (textView != null) {
            return new ItemViewInsightsBinding(linearLayout, linearLayout, textView, 2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public ItemViewInsightsBinding(ViewGroup viewGroup, View view, TextView textView, int i) {
        this.classId = i;
        this.rootView = viewGroup;
        this.insightRoot = view;
        this.tvInsight = textView;
    }

    /**
     * Holds the same fields as the other constructor but takes the TextView before the extra view
     * and needs a ConstraintLayout root. The caller chooses the class id.
     */
    public ItemViewInsightsBinding(ConstraintLayout constraintLayout, TextView textView, View view, int i) {
        this.classId = i;
        this.rootView = constraintLayout;
        this.tvInsight = textView;
        this.insightRoot = view;
    }
}
