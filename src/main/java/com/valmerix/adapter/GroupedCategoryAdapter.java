/*
 * Backs an ExpandableListView with SubCategoryDivided groups, each a heading over its list of
 * Category children. Both kinds of row are TextViews built in code. A child row's tap goes
 * straight to the callback with the child's position within its group. Equal positions in
 * different groups therefore reach the callback as the same number, told apart only by the id and
 * title passed with them.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.valmerix.callback.CategoryCallback;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.SubCategoryDivided;

import java.util.ArrayList;

/**
 * The course list's sub-categories under their group headings. A tap on a sub-category hands its
 * position in the group, id and name to the callback.
 */
public final class GroupedCategoryAdapter extends BaseExpandableListAdapter {
    private final ArrayList<SubCategoryDivided> groups;
    private final Context context;
    private final CategoryCallback callback;

    public GroupedCategoryAdapter(ArrayList<SubCategoryDivided> groups, Context context, CategoryCallback callback) {
        this.groups = groups;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<Category> children = groups.get(groupPosition).getSubCategoryList();
        // A group with no list counts as having no children rather than throwing.
        return children == null ? 0 : children.size();
    }

    @Override
    public SubCategoryDivided getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Category getChild(int groupPosition, int childPosition) {
        // Called by getChildView for each child row the list shows.
        return groups.get(groupPosition).getSubCategoryList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView heading = convertView instanceof TextView ? (TextView) convertView : row(true);
        heading.setText(getGroup(groupPosition).getCatTitleHeading());
        return heading;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView name = convertView instanceof TextView ? (TextView) convertView : row(false);
        Category category = getChild(groupPosition, childPosition);
        name.setText(category.getTitle());
        // The listener is replaced on each bind, so a reused row reports the child it now shows.
        // The captured childPosition is the index within the group, not a position in the whole
        // list.
        name.setOnClickListener(v -> callback.onSubCategorySelected(childPosition, category.getId(), category.getTitle()));
        return name;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report selectable, while their taps are handled by each row's own click
        // listener.
        return true;
    }

    private TextView row(boolean heading) {
        TextView row = new TextView(context);
        // Converts 12dp to pixels; on a screen with density 2 this gives 24px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        // Children are indented twice as far as headings, with half the padding above and below.
        // With 24px, a child row gets 48px left, 12px top and bottom, and 24px right.
        row.setPadding(heading ? padding : 2 * padding, padding / 2, padding, padding / 2);
        // setTextSize takes sp by default, so headings are 16sp and children 14sp.
        row.setTextSize(heading ? 16 : 14);
        return row;
    }
}
