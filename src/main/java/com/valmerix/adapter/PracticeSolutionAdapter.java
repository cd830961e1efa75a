/*
 * Lists practice questions with their results, with an optional attempt row at the top.
 * getItemViewType returns 0 only for position 0 when the adapter is not read-only and the stored
 * flag "isFullMarks"+keySuffix is false. For that type onCreateViewHolder inflates the attempt
 * layout, and for type 1 it builds a SolutionItemBinding from the group layout. onBindViewHolder
 * fills question rows with the number, trimmed text, difficulty, time taken, status and review
 * mark, and sends clicks on either kind of row to callback.onItemClick with the row's position.
 * Because getItemCount equals questions.size(), the attempt row takes position 0 in place of the
 * first question.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ItemClickCallback;
import com.valmerix.databinding.SolutionItemBinding;
import com.valmerix.datamodels.CourseData;
import com.valmerix.fragment.PracticeSolutionFragment;
import com.valmerix.util.CommonUtil;
import com.facebook.internal.security.b;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.jsoup.Jsoup;

public final class PracticeSolutionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Appended to "isFullMarks" to choose which stored flag decides whether the attempt row
     * appears.
     */
    public String keySuffix = "";

    public final Context context;
    public final ArrayList<CourseData> questions;
    public final ItemClickCallback callback;
    /**
     * When true, the attempt row never appears and the review-mark icon is hidden.
     */
    public final boolean readOnly;

    public PracticeSolutionAdapter(Context context, PracticeSolutionFragment.QuestionListClickListener callback, String keySuffix, ArrayList questions, boolean readOnly) {
        this.context = context;
        this.questions = questions;
        this.callback = callback;
        this.readOnly = readOnly;
        this.keySuffix = keySuffix;
    }

    @Override
    public final int getItemViewType(int position) {
        // The flag is read from default shared preferences on every call; for example, keySuffix
        // "_12" reads the key "isFullMarks_12".
        boolean isfullmarks = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isFullMarks" + keySuffix, false);
        // Position 0 with readOnly false and the flag false gives 0. Any other position, or either
        // flag true, gives 1.
        return (position != 0 || readOnly || isfullmarks) ? 1 : 0;
    }

    public static final class IncorrectSolutionViewHolder extends RecyclerView.ViewHolder {
        public final TextView attemptView;

        public IncorrectSolutionViewHolder(View itemView) {
            super(itemView);
            attemptView = (TextView) itemView.findViewById(R.id.tvAttempt);
        }
    }

    public static final class SolutionViewHolder extends RecyclerView.ViewHolder {
        public final SolutionItemBinding binding;

        public SolutionViewHolder(SolutionItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 only needs tvAttempt, which the holder finds itself.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_practice_incorrect_ques_solution, parent, false);
            return new IncorrectSolutionViewHolder(view);
        } else {
            final View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_solution_group, parent, false);
            // i tracks the id being checked, so the exception names the first one whose result is
            // null. The root LinearLayout is passed to the binding twice.
            int i = R.id.ivArrowDown;
            ImageView ivArrowDown = (ImageView) b.r(R.id.ivArrowDown, inflate);
            if (ivArrowDown != null) {
                i = R.id.ivMarkForReview;
                ImageView ivMarkForReview = (ImageView) b.r(R.id.ivMarkForReview, inflate);
                if (ivMarkForReview != null) {
                    LinearLayout layout = (LinearLayout) inflate;
                    i = R.id.tvQlevel;
                    TextView tvQlevel = (TextView) b.r(R.id.tvQlevel, inflate);
                    if (tvQlevel != null) {
                        i = R.id.tvQuestion;
                        TextView tvQuestion = (TextView) b.r(R.id.tvQuestion, inflate);
                        if (tvQuestion != null) {
                            i = R.id.tvQuestionNumber;
                            TextView tvQuestionNumber = (TextView) b.r(R.id.tvQuestionNumber, inflate);
                            if (tvQuestionNumber != null) {
                                i = R.id.tvQuestionState;
                                TextView tvQuestionState = (TextView) b.r(R.id.tvQuestionState, inflate);
                                if (tvQuestionState != null) {
                                    i = R.id.tvTimeTaken;
                                    TextView tvTimeTaken = (TextView) b.r(R.id.tvTimeTaken, inflate);
                                    if (tvTimeTaken != null) {
                                        i = R.id.vSeparator;
                                        View vSeparator = b.r(R.id.vSeparator, inflate);
                                        if (vSeparator != null) {
                                            SolutionItemBinding binding = new SolutionItemBinding(layout, ivArrowDown, ivMarkForReview, layout, tvQlevel, tvQuestion, tvQuestionNumber, tvQuestionState, tvTimeTaken, vSeparator);
                                            return new PracticeSolutionAdapter.SolutionViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        String parsed;
        if (viewHolder instanceof SolutionViewHolder) {
            // Positions outside the list bind nothing.
            if (position >= questions.size() || position < 0) {
                return;
            }
            final CourseData question = questions.get(position);
            final SolutionItemBinding binding = ((SolutionViewHolder) viewHolder).binding;

            // The separator and question text are made visible first, because a recycled row that
            // was last in the list had its separator hidden.
            binding.vSeparator.setVisibility(View.VISIBLE);
            ((TextView) binding.tvQuestion).setVisibility(View.VISIBLE);

            // Only the final row hides its separator; with 10 questions, that is position 9.
            if (position == questions.size() - 1) {
                binding.vSeparator.setVisibility(View.GONE);
            }

            ((LinearLayout) binding.llSolutionItem).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // position is captured when the row is bound, so the callback receives the
                    // position the row had at its last bind.
                    PracticeSolutionAdapter.this.callback.onItemClick(position, view);
                }
            });
            ((TextView) binding.tvQuestionNumber).setText("Q" + question.getQuestionNumber());

            // The displayed text falls back from the question text, to the alternate text, to the
            // literal "Image".
            if (TextUtils.isEmpty(question.getQuestionText())) {
                if (TextUtils.isEmpty(question.getAlternateQuestionText())) {
                    ((TextView) binding.tvQuestion).setText("Image");
                } else {
                    // Jsoup turns the HTML into plain text. Text longer than 130 characters is cut
                    // to its first 129, so a 200-character text shows 129 characters.
                    parsed = Jsoup.parse(question.getAlternateQuestionText()).text().trim();
                    if (parsed.length() > 130) {
                        parsed = parsed.substring(0, 129);
                    }
                    ((TextView) binding.tvQuestion).setText("" + parsed);
                }
            } else {
                parsed = Jsoup.parse(question.getQuestionText()).text().trim();
                if (parsed.length() > 130) {
                    parsed = parsed.substring(0, 129);
                }
                ((TextView) binding.tvQuestion).setText(parsed);
            }

            // Time taken is stored in milliseconds and shown as s, m s or h m s
            binding.tvQlevel.setText("");
            if (question.getLevel() > 0) {
                // The level label is set only for levels above zero; otherwise it is left
                // empty.
                binding.tvQlevel.setText(CommonUtil.Companion.getDifficultyLevelText(question.getLevel()));
                // A missing time or "0" shows zero_s. Any other value must parse as a long, or
                // parseLong throws NumberFormatException.
                if (!TextUtils.isEmpty(question.getTimeTaken()) && !question.getTimeTaken().equalsIgnoreCase("0")) {
                    long ins = Long.parseLong(question.getTimeTaken());
                    // 45000 ms is below 60000 and shows "45s". Exactly 60000 ms moves to the
                    // minutes branch.
                    if (ins < 60000) {
                        ((TextView) binding.tvTimeTaken).setText(String.format("%ds", TimeUnit.MILLISECONDS.toSeconds(ins)));
                    } else if (ins < 3600000) {
                        ((TextView) binding.tvTimeTaken).setText(String.format("%dm %ds",
                                TimeUnit.MILLISECONDS.toMinutes(ins),
                                androidx.compose.foundation.text.o.b(TimeUnit.MILLISECONDS, ins, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(ins))));
                    } else if (ins >= 3600000) {
                        ((TextView) binding.tvTimeTaken).setText(String.format("%dh %dm %ds",
                                TimeUnit.MILLISECONDS.toHours(ins),
                                androidx.activity.b.g(TimeUnit.MILLISECONDS, ins, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(ins)),
                                androidx.compose.foundation.text.o.b(TimeUnit.MILLISECONDS, ins, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(ins))));
                    }
                } else ((TextView) binding.tvTimeTaken).setText(context.getString(R.string.zero_s));
            } else if (!TextUtils.isEmpty(question.getTimeTaken()) && !question.getTimeTaken().equalsIgnoreCase("0")) {
                // Uses the same formatting as the branch above, for questions with no level;
                // tvQlevel stays empty here.
                long ins = Long.parseLong(question.getTimeTaken());
                if (ins < 60000) {
                    ((TextView) binding.tvTimeTaken).setText(String.format("%ds", TimeUnit.MILLISECONDS.toSeconds(ins)));
                } else if (ins < 3600000) {
                    ((TextView) binding.tvTimeTaken).setText(String.format("%dm %ds",
                            TimeUnit.MILLISECONDS.toMinutes(ins),
                            androidx.compose.foundation.text.o.b(TimeUnit.MILLISECONDS, ins, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(ins))));
                } else if (ins >= 3600000) {
                    ((TextView) binding.tvTimeTaken).setText(String.format("%dh %dm %ds",
                            TimeUnit.MILLISECONDS.toHours(ins),
                            androidx.activity.b.g(TimeUnit.MILLISECONDS, ins, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(ins)),
                            androidx.compose.foundation.text.o.b(TimeUnit.MILLISECONDS, ins, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(ins))));
                }
            } else ((TextView) binding.tvTimeTaken).setText(R.string.zero_s);

            // Status 5 shows as correct in green, 55 as incorrect in red, and every other value as
            // not attempted in dark grey.
            if (question.getStatus() == 5) {
                ((TextView) binding.tvQuestionState).setText(R.string.correct);
                ((TextView) binding.tvQuestionState).setTextColor(ContextCompat.getColor(context, R.color.correct_green));
            } else if (question.getStatus() == 55) {
                ((TextView) binding.tvQuestionState).setText(R.string.incorrect);
                ((TextView) binding.tvQuestionState).setTextColor(ContextCompat.getColor(context, R.color.incorrect_red));
            } else {
                ((TextView) binding.tvQuestionState).setText(R.string.not_attempted);
                ((TextView) binding.tvQuestionState).setTextColor(ContextCompat.getColor(context, R.color.grey_daker));
            }

            // Read-only lists hide the review-mark icon. A new ImageClickListener is attached on
            // every bind either way.
            if (readOnly) ((ImageView) binding.ivMarkForReview).setVisibility(View.GONE);
            ((ImageView) binding.ivMarkForReview).setOnClickListener(new ImageClickListener());
            // A markedForReview value of "1", in any case, shows the marker icon. Otherwise the
            // drawable is cleared so a recycled row does not keep the icon.
            if (!TextUtils.isEmpty(question.getMarkedForReview()) && question.getMarkedForReview().equalsIgnoreCase("1")) {
                ((ImageView) binding.ivMarkForReview).setImageDrawable(context.getResources().getDrawable(R.drawable.ic_mark_question_15dp));
            } else ((ImageView) binding.ivMarkForReview).setImageDrawable(null);
        } else {
            // The attempt row passes its position to the same callback. That position is always 0,
            // since only position 0 can have type 0.
            IncorrectSolutionViewHolder holder = (IncorrectSolutionViewHolder) viewHolder;
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PracticeSolutionAdapter.this.callback.onItemClick(position, view);
                }
            };
            holder.attemptView.setOnClickListener(onClickListener);
        }
    }

    @Override
    public final int getItemCount() {
        // The count includes position 0 even when that position is shown as the attempt row.
        return questions.size();
    }
}
