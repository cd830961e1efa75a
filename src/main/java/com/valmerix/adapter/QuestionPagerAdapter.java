package com.valmerix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.valmerix.StringResources;
import com.valmerix.datamodels.Question;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.DimensionUtils;

import java.util.ArrayList;

/**
 * One page per test question: the question, then its options A to E for choice questions (1 one
 * answer, 2 several) or a field for typed answers (3 text, 4 and 5 numbers). The last page has a
 * submit button. Answers are written into the Question; the listener hears about each change.
 */
public class QuestionPagerAdapter extends PagerAdapter {
    private static final String[] OPTIONS = {"A", "B", "C", "D", "E"};
    private static final int SELECTED_COLOR = Color.parseColor("#BBDEFB");
    // The answer field on the page last shown, so a page change can take its focus away
    private static EditText focusedAnswer;

    private final Context context;
    private final ArrayList<Question> questions;
    private final boolean isPractise;
    private final String testId;
    private QuestionPagerListener listener;
    private boolean calculatorEnabled;
    private boolean isDynamic;
    // The last page's submit button; in practise mode it reads "Exit test" (isExit)
    public TextView submitView;
    public boolean isExit;

    public interface QuestionPagerListener {
        void onAnswerChanged();

        void onMoveNext(int currentPosition);

        void onSubmit();
    }

    public QuestionPagerAdapter(Context context, ArrayList<Question> questions, boolean isPractise, String testId) {
        this.context = context;
        this.questions = questions;
        this.isPractise = isPractise;
        this.testId = testId;
        // A practise run sends nothing, so its last button only exits
        this.isExit = isPractise;
    }

    public void setListener(QuestionPagerListener listener) {
        this.listener = listener;
    }

    /**
     * Numeric answers of a test that allows the calculator also take a decimal sign.
     */
    public void setCalculatorEnabled(boolean calculatorEnabled) {
        this.calculatorEnabled = calculatorEnabled;
    }

    public void setDynamic(boolean dynamic) {
        isDynamic = dynamic;
    }

    /**
     * The submit dialog was closed without submitting: the last page's button reads submit or
     * exit again and works again.
     */
    public void onSubmitCancelled() {
        if (submitView != null && submitView.getVisibility() == View.VISIBLE) {
            submitView.setText(isExit ? StringResources.exit_test : StringResources.submit_test);
            submitView.setEnabled(true);
        }
    }

    /**
     * The pager moved: the answer field of the page left loses its focus.
     */
    public static void onPageChanged() {
        if (focusedAnswer != null) {
            focusedAnswer.clearFocus();
            focusedAnswer = null;
        }
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages are rebuilt on notifyDataSetChanged, e.g. after a reset
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Question question = questions.get(position);
        int padding = DimensionUtils.dpToPx(16);
        ScrollView scroll = new ScrollView(context);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(padding, padding, padding, padding);
        scroll.addView(page);

        TextView questionText = new TextView(context);
        questionText.setTextColor(Color.BLACK);
        questionText.setTextSize(16);
        questionText.setText(CommonUtil.fromHtml((position + 1) + ". " + nonNull(question.getQues())));
        page.addView(questionText);

        int type = question.getAnswerType();
        if (type == 3 || type == 4 || type == 5) {
            page.addView(answerField(question, position));
        } else {
            addOptions(page, question);
        }

        // In practise mode a graded question shows its solution
        if (isPractise && (question.getState() == 5 || question.getState() == 55) && !TextUtils.isEmpty(question.getSol())) {
            TextView solution = new TextView(context);
            solution.setTextColor(Color.DKGRAY);
            solution.setPadding(0, padding, 0, 0);
            solution.setText(CommonUtil.fromHtml(question.getSol()));
            page.addView(solution);
        }

        if (position == questions.size() - 1) {
            Button submit = new Button(context);
            submit.setText(isExit ? StringResources.exit_test : StringResources.submit_test);
            submit.setOnClickListener(v -> {
                // Disabled until the submit dialog is cancelled, so a double tap submits once
                v.setEnabled(false);
                submit.setText(StringResources.submitting);
                if (listener != null) listener.onSubmit();
            });
            submitView = submit;
            page.addView(submit);
        }
        container.addView(scroll);
        return scroll;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * One row per option the question has. A single-choice tap replaces the answer; a
     * multiple-choice tap adds or removes that option.
     */
    private void addOptions(LinearLayout page, Question question) {
        String[] texts = {question.getA(), question.getB(), question.getC(), question.getD(), question.getE()};
        ArrayList<TextView> rows = new ArrayList<>();
        int padding = DimensionUtils.dpToPx(12);
        for (int i = 0; i < OPTIONS.length; i++) {
            if (TextUtils.isEmpty(texts[i])) continue;
            final String option = OPTIONS[i];
            TextView row = new TextView(context);
            row.setTag(option);
            row.setTextColor(Color.BLACK);
            row.setPadding(padding, padding, padding, padding);
            row.setText(CommonUtil.fromHtml(option + ". " + texts[i]));
            row.setOnClickListener(v -> {
                String answer = nonNull(question.getAnswerString());
                if (question.getAnswerType() == 2) {
                    if (answer.contains(option)) question.unMarkAnswer(option);
                    else question.markAnswer(option);
                } else {
                    question.clearAnswers();
                    if (!answer.equals(option)) question.markAnswer(option);
                }
                showSelection(rows, question);
                if (listener != null) listener.onAnswerChanged();
            });
            rows.add(row);
            page.addView(row);
        }
        showSelection(rows, question);
    }

    private void showSelection(ArrayList<TextView> rows, Question question) {
        String answer = nonNull(question.getAnswerString());
        for (TextView row : rows) {
            row.setBackgroundColor(answer.contains((String) row.getTag()) ? SELECTED_COLOR : Color.TRANSPARENT);
        }
    }

    /**
     * The field for a typed answer. "Next" on the keyboard moves on to the next question.
     */
    private EditText answerField(Question question, int position) {
        EditText field = new EditText(context);
        field.setTextColor(Color.BLACK);
        if (question.getAnswerType() == 3) {
            field.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            int numberType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
            field.setInputType(calculatorEnabled ? numberType | InputType.TYPE_NUMBER_FLAG_DECIMAL : numberType);
        }
        field.setText(nonNull(question.getAnswerString()));
        field.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        field.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) focusedAnswer = field;
        });
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                question.editTextAnswer(s.toString().trim());
                if (listener != null) listener.onAnswerChanged();
            }
        });
        field.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT && listener != null) {
                listener.onMoveNext(position);
                return true;
            }
            return false;
        });
        return field;
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
