package com.valmerix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.datamodels.SearchQuestion;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;

/**
 * Questions found by a search.
 */
public class SearchQuestionAdapter extends RecyclerView.Adapter<SearchQuestionAdapter.ViewHolder> {
    private final Activity activity;
    private final ArrayList<SearchQuestion> items;

    public SearchQuestionAdapter(Activity activity, ArrayList<SearchQuestion> items) {
        this.activity = activity;
        this.items = items;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text1;

        ViewHolder(View itemView) {
            super(itemView);
            text1 = itemView.findViewById(android.R.id.text1);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String question = items.get(position).getQuestion();
        holder.text1.setText(CommonUtil.fromHtml(question == null ? "" : question));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
