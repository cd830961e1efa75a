/*
 * The toggle value is fixed per adapter and picks the holder type for every row:
 * ExpandableTextHolder when off, ItemViewHolder when on. Off rows are bound at full height and
 * marked for a line check, which a global layout listener then performs. Their read-more tap goes
 * to a CourseClickListener built with the row's binding. On rows are always reset to 8 lines and
 * collapsed. Their expanded state is kept on the holder, and ViewMoreClickListener handles their
 * taps.
 */
package com.valmerix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.CourseClickListener;
import com.valmerix.databinding.ExpandableTextBinding;

import java.util.ArrayList;

/**
 * Long texts shown collapsed. With toggle off a text over 10 lines shows 8 and a "read more" link
 * that expands it once; with toggle on, each text shows 8 lines and a "view more" toggle.
 */
public final class ExpandableTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<String> texts;
    public final boolean toggle;

    public ExpandableTextAdapter(ArrayList<String> texts, boolean toggle) {
        this.texts = texts;
        this.toggle = toggle;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ExpandableTextBinding binding = ExpandableTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        // The view type is ignored; toggle alone picks the holder, so onBindViewHolder tells the
        // two modes apart with instanceof.
        return toggle ? new ItemViewHolder(binding) : new ExpandableTextHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        String text = texts.get(position);
        if (viewHolder instanceof ExpandableTextHolder) {
            ExpandableTextHolder holder = (ExpandableTextHolder) viewHolder;
            // The line limit is lifted before the text is set, so the next layout measures the
            // full text; a recycled row would otherwise still be cut to its old limit.
            holder.textView.setMaxLines(Integer.MAX_VALUE);
            holder.textView.setText(text);
            // The flag and the layout listener added next work together: the check waits for a
            // layout pass, when the text's line count is known.
            holder.needsLineCheck = true;
            holder.textView.getViewTreeObserver().addOnGlobalLayoutListener(new ExpandTextLayoutListener(holder));
            holder.readMoreView.setOnClickListener(new CourseClickListener(holder.binding, 2));
        } else {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            // A recycled toggle row may have been left expanded; its state, line limit and toggle
            // visibility are reset, so each bind starts collapsed.
            holder.isExpanded = false;
            holder.binding.tvContent.setMaxLines(8);
            holder.binding.tvContent.setText(text);
            holder.binding.tvViewMore.setVisibility(View.VISIBLE);
            holder.binding.tvViewMore.setOnClickListener(new ViewMoreClickListener(holder));
        }
    }

    @Override
    public int getItemCount() {
        return texts == null ? 0 : texts.size();
    }

    /** A row that collapses itself once laid out; ExpandTextLayoutListener does the check. */
    public static final class ExpandableTextHolder extends RecyclerView.ViewHolder {
        public final ExpandableTextBinding binding;
        public final TextView textView;
        public final TextView readMoreView;
        public boolean needsLineCheck;

        public ExpandableTextHolder(ExpandableTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.textView = binding.tvContent;
            this.readMoreView = binding.tvReadMore;
        }
    }

    /** A row with the view more / collapse toggle; the state follows the holder. */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ExpandableTextBinding binding;
        public boolean isExpanded;

        public ItemViewHolder(ExpandableTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
