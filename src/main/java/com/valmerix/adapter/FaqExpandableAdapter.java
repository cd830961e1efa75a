/*
 * Adapts a list of Faq entries for an ExpandableListView: one group per question, each with
 * exactly one child holding its answer. The list is typed List<?> and each element is cast to Faq
 * when read, so a non-Faq element throws ClassCastException only when its row is asked for. Rows
 * are plain TextViews made in code and reused when the list view passes one back.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.valmerix.datamodels.Faq;

import java.util.List;

/**
 * FAQ questions that open to show their answer. The list is the caller's, so a search can narrow
 * it and FaqResetClickListener can fill it again before notifyDataSetChanged.
 */
public class FaqExpandableAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<?> faqs;

    public FaqExpandableAdapter(Context context, List<?> faqs) {
        this.context = context;
        this.faqs = faqs;
    }

    @Override
    public int getGroupCount() {
        return faqs.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each question always has one child, its answer, even if that answer is empty.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return faqs.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((Faq) faqs.get(groupPosition)).getAnswer();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, which is why hasStableIds reports false: they change
        // whenever the list is narrowed or refilled.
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
        // The instanceof test also fails for a null convertView, so a fresh row is made whenever
        // none can be reused.
        TextView view = convertView instanceof TextView ? (TextView) convertView : row();
        view.setText(((Faq) faqs.get(groupPosition)).getQuestion());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : row();
        view.setText(((Faq) faqs.get(groupPosition)).getAnswer());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Answer rows are not selectable, so tapping one does nothing.
        return false;
    }

    private TextView row() {
        TextView view = new TextView(context);
        // Padding is in raw pixels, not dp, so it looks smaller on denser screens.
        view.setPadding(48, 24, 32, 24);
        return view;
    }
}
