/*
 * Shows each course content's title and a status line, and routes a tap either to the test
 * launcher or to the content page. The content page receives the course context the adapter was
 * built with. The constructor's strings are only forwarded: courseId goes down both paths, the
 * others only into the content page's extras. The adapter never changes its list and renders the
 * contents in the order given.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.activity.ContentPageActivity;
import com.valmerix.datamodels.CourseContentList;
import com.valmerix.util.CourseOpener;

import java.util.ArrayList;

/**
 * The contents of a course in their sort order. A row shows whether it was viewed (type 1) or
 * attempted (type 2); a tap opens the content page, or the test screen for a test.
 */
public class CourseContentAdapter extends RecyclerView.Adapter<CourseContentAdapter.ContentViewHolder> {
    private final Context context;
    private final ArrayList<CourseContentList> contents;
    private final String courseId;
    private final String baseCourseId;
    private final String catId;
    private final String catName;
    private final String courseTitle;
    private final String source;

    public CourseContentAdapter(Context context, ArrayList<CourseContentList> contents, String courseId,
            String baseCourseId, String catId, String catName, String courseTitle, String source) {
        this.context = context;
        this.contents = contents;
        this.courseId = courseId;
        this.baseCourseId = baseCourseId;
        this.catId = catId;
        this.catName = catName;
        this.courseTitle = courseTitle;
        this.source = source;
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        CourseContentList content = contents.get(position);
        holder.tvTitle.setText(content.getTitle());
        // Type 2 rows take their status from the attempted flag. Every other type uses readStatus,
        // which counts as viewed only when it is exactly the string "1", so null or any other
        // value leaves the status blank.
        if (content.getType() == 2) {
            // The empty string is set rather than skipped, so a recycled row does not keep the
            // previous item's label.
            holder.tvStatus.setText(content.getIsAttempted() ? "Attempted" : "");
        } else {
            holder.tvStatus.setText("1".equals(content.getReadStatus()) ? "Viewed" : "");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A test opens the test screen, as the app's other test links do.
                if (content.getType() == 2) {
                    CourseOpener.openTest(context, content.getQuizId(), content.getTitle(), courseId, "[]", -1);
                    // Returning here keeps a test tap from also building and starting the content
                    // page intent below.
                    return;
                }
                // Bundle extras are read back by key, so a key renamed here but not where it is
                // read comes back as null or the default value.
                Bundle bundle = new Bundle();
                bundle.putLong("conId", content.getConId());
                bundle.putString("contentType", content.getContentType());
                bundle.putString("courseId", courseId);
                bundle.putString("baseCourseId", baseCourseId);
                bundle.putString("catId", catId);
                bundle.putString("catName", catName);
                bundle.putString("courseTitle", courseTitle);
                // Every launch from this list is marked as coming from a course; click_src carries
                // the source string the adapter was built with.
                bundle.putBoolean("isCalledFromCourse", true);
                bundle.putString("click_src", source);
                bundle.putString("click_src_name", "Course");
                Intent intent = new Intent(context, ContentPageActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvStatus;

        ContentViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tvContentTitle);
            tvStatus = (TextView) view.findViewById(R.id.tvContentStatus);
        }
    }
}
