package com.valmerix.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.databinding.ActivityAskValmerixAiBinding;

import java.util.ArrayList;

/**
 * The "ask a question" chat screen; started with the question's "title". itemList holds the
 * answer lines that AskValmerixAiSetTextTask shows one at a time.
 */
public class AskValmerixAi extends AppCompatActivity {
    public FirebaseAnalytics firebaseAnalytics;
    public ActivityAskValmerixAiBinding binding;
    public ArrayList<String> itemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAskValmerixAiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        binding.titleView.setText("Ask a Question");
        binding.textView.setText(getIntent().getStringExtra("title"));
    }
}
