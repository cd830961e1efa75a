/*
 * Lists the course options from which a dynamic test can be built, one name per row. Each bind
 * gives the row a DialogClickListener2 that receives the adapter, the holder and the option bound
 * at that moment, so a tap acts on the option the row was showing.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.DialogClickListener2;
import com.valmerix.R;
import com.valmerix.datamodels.CourseItem;

import java.util.ArrayList;

/**
 * The courses a dynamic test can be made from; a tap opens that course's test
 * (DialogClickListener2).
 */
public final class PopularTestAdapter extends RecyclerView.Adapter<PopularTestAdapter.PopularTestViewHolder> {
    public final Context context;
    /**
     * The options may be null; getItemCount then reports no rows.
     */
    public final ArrayList<CourseItem.CourseOption> options;

    public PopularTestAdapter(Context context, ArrayList<CourseItem.CourseOption> options) {
        this.context = context;
        this.options = options;
    }

    @NonNull
    @Override
    public PopularTestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout must contain tvPopularTestName, or the holder's lookup returns null.
        return new PopularTestViewHolder(LayoutInflater.from(context).inflate(R.layout.item_popular_test, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PopularTestViewHolder holder, int position) {
        CourseItem.CourseOption option = options.get(position);
        holder.tvName.setText(option.getName());
        // The option is captured at bind time and replaced on the next bind when the row is
        // recycled.
        holder.itemView.setOnClickListener(new DialogClickListener2(1, this, holder, option));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return options == null ? 0 : options.size();
    }

    public static final class PopularTestViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvName;

        public PopularTestViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tvPopularTestName);
        }
    }
}
