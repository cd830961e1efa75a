package com.valmerix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import java.util.ArrayList;

/**
 * A list of options of which one can be marked as picked, for the help and exit dialogs.
 */
public class SelectableListAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<String> items;
    // Whether the rows show a radio mark; the picked row's mark is checked.
    private final boolean showMarks;
    private int selectedPosition = -1;

    public SelectableListAdapter(Context context, ArrayList<String> items, boolean showMarks) {
        this.context = context;
        this.items = items;
        this.showMarks = showMarks;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(com.valmerix.R.layout.item_selectable_option, parent, false);
        RadioButton option = (RadioButton) convertView;
        option.setText(items.get(position));
        option.setChecked(position == selectedPosition);
        if (!showMarks)
            option.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The row itself takes the list's item click.
        option.setClickable(false);
        option.setFocusable(false);
        return convertView;
    }
}
