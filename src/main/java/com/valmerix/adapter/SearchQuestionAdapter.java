/*
 * Shows the question text of each SearchQuestion, rendered from HTML, in the single-line rows of
 * TextLineAdapter. These rows get no tap handling, and the count follows the list given to the
 * constructor.
 */
package com.valmerix.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.valmerix.datamodels.SearchQuestion;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;

/**
 * Questions found by a search.
 */
public class SearchQuestionAdapter extends TextLineAdapter {
    private final ArrayList<SearchQuestion> items;

    public SearchQuestionAdapter(Activity activity, ArrayList<SearchQuestion> items) {
        super(activity);
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String question = items.get(position).getQuestion();
        // A null question becomes an empty row instead of reaching the HTML conversion.
        holder.text1.setText(CommonUtil.fromHtml(question == null ? "" : question));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
