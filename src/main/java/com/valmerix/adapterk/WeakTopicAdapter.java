/*
 * Lists weak topics, each with a title and an incorrect-out-of-total line, and hands a tapped
 * topic to one of two Kotlin functions, one for learn and one for practice. updateList only swaps
 * the list, and redrawing is left to the caller.
 */
package com.valmerix.adapterk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.databinding.ItemWeakTopicBinding;
import com.valmerix.datamodels.WeakTopicAndTest.WeakTopic;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The analysis screen's weak topics. A tap on learn or practice hands the topic to the screen.
 */
public final class WeakTopicAdapter extends RecyclerView.Adapter<WeakTopicAdapter.ViewHolder> {
    private final Function1<? super WeakTopic, Unit> onLearn;
    private final Function1<? super WeakTopic, Unit> onPractice;
    private ArrayList<WeakTopic> topics = new ArrayList<>();

    public WeakTopicAdapter(Function1<? super WeakTopic, Unit> onLearn, Function1<? super WeakTopic, Unit> onPractice) {
        this.onLearn = onLearn;
        this.onPractice = onPractice;
    }

    // The adapter shows the given list itself; a null list shows nothing.
    public void updateList(ArrayList<WeakTopic> topics) {
        this.topics = topics == null ? new ArrayList<>() : topics;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemWeakTopicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, 1));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WeakTopic topic = topics.get(position);
        // Incorrect and unattempted may be null and count as zero; correct is used as it comes.
        Integer incorrect = topic.getIncorrect();
        Integer unattempted = topic.getUnattempted();
        // For example 3 correct, 2 incorrect and 5 unattempted show "Incorrect: 2/10".
        int total = topic.getCorrect() + (incorrect == null ? 0 : incorrect) + (unattempted == null ? 0 : unattempted);
        holder.binding.tvTitle.setText(topic.getTopicName());
        // The total also counts unattempted questions, so a topic with every count at zero reads
        // Incorrect: 0/0.
        holder.binding.tvSubTitle.setText("Incorrect: " + (incorrect == null ? 0 : incorrect) + "/" + total);
        // Both listeners capture the topic at bind time and are replaced on each bind, so a
        // recycled row always acts on the topic it shows.
        holder.binding.tvLearn.setOnClickListener(v -> onLearn.invoke(topic));
        holder.binding.tvPractice.setOnClickListener(v -> onPractice.invoke(topic));
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemWeakTopicBinding binding;

        public ViewHolder(ItemWeakTopicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
