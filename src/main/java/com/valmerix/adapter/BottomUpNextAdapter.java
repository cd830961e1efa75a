package com.valmerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.datamodels.contentPage.ContentPageList;

import java.util.ArrayList;

/**
 * The next entries of a course's content list in the up-next sheet: title, and whether each is a
 * document or a test.
 */
public class BottomUpNextAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<ContentPageList> items;
    private BottomUpNextListener listener;

    /**
     * Told about the sheet's rows; the screen handles row taps through the list itself.
     */
    public interface BottomUpNextListener {
    }

    public BottomUpNextAdapter(Context context, ArrayList<ContentPageList> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(BottomUpNextListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ContentPageList getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        ContentPageList content = items.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(content.getTitle());
        // Entries without a content id are tests
        ((TextView) view.findViewById(android.R.id.text2)).setText(content.getConId() != 0 ? R.string.doc : R.string.test);
        return view;
    }
}
