package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Answering a question of the discussion forum: shows the question (extra "question") and a
 * box for the answer. Its close button (ClickDispatcher2 kind 0) leaves the screen.
 */
public class AnswerQuestionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        TextView close = new TextView(this);
        close.setText("Close");
        close.setOnClickListener(new ClickDispatcher2(this, 0));
        TextView question = new TextView(this);
        Intent intent = getIntent();
        question.setText(intent.getStringExtra("question"));
        EditText answer = new EditText(this);
        answer.setHint("Write your answer");
        root.addView(close);
        root.addView(question);
        root.addView(answer);
        setContentView(root);
    }
}
