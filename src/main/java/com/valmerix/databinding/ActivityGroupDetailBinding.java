/*
 * Inflates activity_group_detail using the ids in LayoutIds and ViewIds, and checks the class
 * name, the members list, the blocked-members section and its list in that order, with nested ifs
 * in place of a labeled block. Only when all four are found is the binding built; otherwise
 * control falls through to a single throw.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;

/**
 * The group detail screen (layout activity_group_detail): class name, members, and the blocked
 * members' section.
 */
public final class ActivityGroupDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvClassName;
    @NonNull
    public final RecyclerView rvMembers;
    @NonNull
    public final LinearLayout blockedMembersLayout;
    @NonNull
    public final RecyclerView rvBlockedMembers;

    /**
     * Private; inflate calls it only from the innermost if, where all four views are non-null.
     */
    private ActivityGroupDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClassName,
            @NonNull RecyclerView rvMembers, @NonNull LinearLayout blockedMembersLayout,
            @NonNull RecyclerView rvBlockedMembers) {
        this.rootView = rootView;
        this.tvClassName = tvClassName;
        this.rvMembers = rvMembers;
        this.blockedMembersLayout = blockedMembersLayout;
        this.rvBlockedMembers = rvBlockedMembers;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent; a missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(LayoutIds.activity_group_detail, null, false);
        // id moves forward one step per passed check, so after a failed check it names that view;
        // e.g. if rvMembers is null, id is ViewIds.rvMembers and the message names it.
        int id = ViewIds.tvClassName;
        TextView tvClassName = (TextView) com.facebook.internal.security.b.r(id, root);
        if (tvClassName != null) {
            id = ViewIds.rvMembers;
            RecyclerView rvMembers = (RecyclerView) com.facebook.internal.security.b.r(id, root);
            if (rvMembers != null) {
                id = ViewIds.blockedMembersLayout;
                LinearLayout blockedMembersLayout = (LinearLayout) com.facebook.internal.security.b.r(id, root);
                if (blockedMembersLayout != null) {
                    id = ViewIds.rvBlockedMembers;
                    RecyclerView rvBlockedMembers = (RecyclerView) com.facebook.internal.security.b.r(id, root);
                    if (rvBlockedMembers != null) {
                        // Casting the root to LinearLayout throws ClassCastException if the
                        // layout's top view has another type.
                        return new ActivityGroupDetailBinding((LinearLayout) root, tvClassName, rvMembers,
                                blockedMembersLayout, rvBlockedMembers);
                    }
                }
            }
        }
        // Reached from any failed check, since each if has no else and drops out to here;
        // getResourceName turns the last id into package:type/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
