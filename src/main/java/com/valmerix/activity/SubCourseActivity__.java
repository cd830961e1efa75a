package com.valmerix.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;
import com.valmerix.util.CourseOpener;

/**
 * A sub-course of a course (extras courseId and baseCourseId). Its title opens the whole course;
 * after a payment, showTransactionStatus tells how it went.
 */
public class SubCourseActivity__ extends AppCompatActivity {
    public String courseId = "0";
    public String baseCourseId = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_screen);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            courseId = extras.getString("courseId", "0");
            baseCourseId = extras.getString("baseCourseId", "0");
        }
        TextView title = findViewById(R.id.tvScreenTitle);
        title.setText("Course");
        title.setOnClickListener(v -> CourseOpener.openCourse(this, courseId));
    }

    /**
     * A payment's outcome: a paid course opens again with the new access, a pending or failed
     * payment is told.
     */
    public static void showTransactionStatus(SubCourseActivity__ activity, boolean success, boolean pending) {
        if (activity.isFinishing())
            return;
        if (success) {
            Toast.makeText(activity, "Transaction Successful", Toast.LENGTH_LONG).show();
            CourseOpener.openCourse(activity, activity.courseId);
        } else if (pending) {
            Toast.makeText(activity, "Your payment is being processed.", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, "Transaction Failed", Toast.LENGTH_LONG).show();
        }
    }
}
