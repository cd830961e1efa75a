package com.valmerix.activity;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Keeps the groups of an always-expanded list open: a tap on a group header is consumed.
 */
public final class GroupClickListener implements ExpandableListView.OnGroupClickListener {

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
