/*
 * Pages a flash-card deck in a RecyclerView and picks each page's role only from its position:
 * position 0 is the opening page, the last position is the closing page, and every position
 * between is a card. Taps go back to the screen through AdapterCallbacks, while the next button
 * gets a CourseClickListener of kind 6 built on this adapter.
 */
package com.valmerix.adapterk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.Course.CourseClickListener;
import com.valmerix.R;
import com.valmerix.databinding.ItemFlashCardBinding;
import com.valmerix.datamodels.FlashCardSlide;

import java.util.ArrayList;

/**
 * The pages of a flash-card deck: an opening page, one page per card (a tap on the card shows its
 * answer) and a closing page with "view again" and "back to course".
 */
public final class FlashCardAdapter extends RecyclerView.Adapter<FlashCardAdapter.PageHolder> {
    private final ArrayList<FlashCardSlide> pages;
    private final AdapterCallbacks callbacks;
    // Told when a page's "next" is tapped.
    @Nullable
    public ItemListener listener;
    // Logs the card views; made with the first page.
    public FirebaseAnalytics analytics;

    public FlashCardAdapter(ArrayList<FlashCardSlide> pages, AdapterCallbacks callbacks) {
        this.pages = pages;
        this.callbacks = callbacks;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This is created once, with the first holder, because it needs a Context and the
        // constructor has none.
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(parent.getContext());
        }
        return new PageHolder(ItemFlashCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        ItemFlashCardBinding page = holder.binding;
        boolean first = position == 0;
        boolean last = position == pages.size() - 1;
        // Holders are recycled between pages, so every bind first resets the answer, the three
        // buttons and the page tap. Without this a card could open with its answer showing, or the
        // closing page could keep a card's tap.
        page.tvAnswer.setVisibility(View.GONE);
        page.tvNext.setVisibility(last ? View.GONE : View.VISIBLE);
        page.tvViewAgain.setVisibility(last ? View.VISIBLE : View.GONE);
        page.tvBackToCourse.setVisibility(last ? View.VISIBLE : View.GONE);
        page.tvNext.setOnClickListener(new CourseClickListener(this, 6));
        page.getRoot().setOnClickListener(null);
        if (first) {
            // The slides at the first and last positions are never read, so their question and
            // answer texts do not appear.
            page.tvQuestion.setText(R.string.flash_card_start);
        } else if (last) {
            page.tvQuestion.setText(R.string.flash_card_done);
            page.tvViewAgain.setOnClickListener(v -> callbacks.onViewAgain());
            page.tvBackToCourse.setOnClickListener(v -> callbacks.onBackToCourse());
        } else {
            FlashCardSlide card = pages.get(position);
            page.tvQuestion.setText(card.getQuestion());
            page.tvAnswer.setText(card.getAnswer());
            // The tap shows the answer and reports the page's current position; tapping again
            // reports it again.
            page.getRoot().setOnClickListener(v -> {
                page.tvAnswer.setVisibility(View.VISIBLE);
                callbacks.onOptionSelected(holder.getAdapterPosition());
            });
        }
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    /**
     * What the flash-card screen does for the closing page and a shown answer.
     */
    public interface AdapterCallbacks {
        void onBackToCourse();

        void onViewAgain();

        void onOptionSelected(int position);
    }

    public interface ItemListener {
        void onItemClick();
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final ItemFlashCardBinding binding;

        public PageHolder(ItemFlashCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
