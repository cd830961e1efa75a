/*
 * Shows a teacher's packages in a RecyclerView, one row per item with a title and an image loaded
 * by Picasso. Each view holder gets a TeacherPackageClickListener when it is created, and that
 * listener reads this adapter's context and items to open the tapped package. The item list is
 * shared with the caller and may be null, which shows as an empty list.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.databinding.ItemTeacherPackageBinding;
import com.valmerix.datamodels.TeacherProfileData.PackageItem;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public final class TeacherPackageAdapter extends RecyclerView.Adapter {
    public final Activity context;
    /**
     * May be null; getItemCount guards that case, so binding is never asked for a row.
     */
    public final List<PackageItem> items;

    public TeacherPackageAdapter(FragmentActivity fragmentActivity, List<PackageItem> items){
        context = fragmentActivity;
        this.items = items;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
            final PackageViewHolder holder = (PackageViewHolder) holder1;
            final PackageItem item = items.get(position);
            ItemTeacherPackageBinding binding = holder.binding;

            binding.titleView.setText(item.getTitle());
            Activity activity = context;
            // Image work is skipped when the activity is missing, finishing or destroyed, so a
            // recycled row keeps whatever image it had.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                // With a null or empty URL, no request is made and the placeholder image is
                // shown.
                if (!TextUtils.isEmpty(item.getImageUrl())) {
                    final String http = item.getImageUrl().replace("http:", "https:");
                    RequestCreator p = Picasso.get()
                            .load(http);
                    // fit and centerCrop scale the image to the view's measured size and crop the
                    // overflow.
                    p.fit();
                    p.centerCrop();
                    p.placeholder(R.drawable.no_image_icon);
                    p.into((RoundedImageView) binding.imageView, null);
                } else {
                    // Cancelling the pending request stops an earlier load for this recycled row
                    // from overwriting the placeholder.
                    Picasso.get().cancelRequest((RoundedImageView) binding.imageView);
                    ((RoundedImageView) binding.imageView).setImageResource(R.drawable.no_image_icon);
                }
            }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        ItemTeacherPackageBinding binding = ItemTeacherPackageBinding.inflate(LayoutInflater.from(context),
                parent);
        PackageViewHolder packageViewHolder = new PackageViewHolder(binding);
        ((ConstraintLayout) binding.rootView).setOnClickListener(new TeacherPackageClickListener(this, packageViewHolder));
        return packageViewHolder;
    }

    @Override
    public final int getItemCount() {
        List<PackageItem> list = items;
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    public static final class PackageViewHolder extends RecyclerView.ViewHolder {
        public final ItemTeacherPackageBinding binding;

        public PackageViewHolder(ItemTeacherPackageBinding binding) {
            super((ConstraintLayout) binding.rootView);
            this.binding = binding;
        }
    }
}
