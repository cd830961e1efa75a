/*
 * Binds ContentItem3 entries into card rows, each with an image and a title inside a clickable
 * RelativeLayout. onCreateViewHolder inflates the card and gathers its three child views into a
 * FeaturedContentItemBinding. onBindViewHolder then uses the item's numeric type to choose what to
 * show: a remote image, a thumbnail picked by content type, or the fixed test icon. Every row,
 * whatever its type, gets a FeaturedClickListener built from this adapter and the bound item, and
 * a null list gives zero rows.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.FeaturedClickListener;
import com.valmerix.R;
import com.valmerix.databinding.FeaturedContentItemBinding;
import com.valmerix.datamodels.ContentItem3;
import com.valmerix.util.CommonUtil;
import com.facebook.internal.security.b;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public final class FeaturedContentAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public ArrayList<ContentItem3> items;

    public FeaturedContentAdapter(Activity activity, ArrayList<ContentItem3> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Holds the generated binding. Its root view, a CardView, becomes the holder's item view.
     */
    public static final class FeaturedContentViewHolder extends RecyclerView.ViewHolder {
        public final FeaturedContentItemBinding binding;

        public FeaturedContentViewHolder(FeaturedContentItemBinding binding) {
            super((CardView) binding.rootView);
            this.binding = binding;
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FeaturedContentViewHolder h = (FeaturedContentViewHolder) holder;
        ContentItem3 item = items.get(position);
        // The item type decides whether an image, a content-type thumbnail or the test icon is shown
        switch (item.getType()) {
            // Types 7 and 1187 show the title and load imageUrl with Picasso. An empty URL starts
            // no load, and a failed load shows no_image_icon.
            case 7:
            case 1187:
                ((TextView) h.binding.tvTitle).setText(item.getTitle());
                if (!TextUtils.isEmpty(item.getImageUrl())) {
                    RequestCreator request = Picasso.get().load(item.getImageUrl());
                    request.error(R.mipmap.no_image_icon);
                    request.into((RoundedImageView) h.binding.ivIconImage, null);
                }
                break;
            // These types show the title and choose the thumbnail from getContentType(). "c" gets
            // a fixed video icon, while the other handled values go through CommonUtil.loadImage
            // with the image URL and the link.
            case 1:
            case 2:
            case 3:
            case 8:
            case 9:
            case 11:
            case 13:
            case 15:
            case 16:
            case 17:
            case 45:
                ((TextView) h.binding.tvTitle).setText(item.getTitle());

                String str = item.getContentType();
                // "p" and "t" share the "v" call with true as the last argument, while "v" itself
                // passes false. Any content type other than these four leaves the image view
                // untouched.
                switch (str) {
                    case "c":
                        ((RoundedImageView) h.binding.ivIconImage).setImageResource(R.drawable.icon_vimeo_video);
                        break;
                    case "f":
                        CommonUtil.Companion.loadImage(activity, (RoundedImageView) h.binding.ivIconImage, item.getImageUrl(), item.getLink(), "f", true);
                        break;
                    case "p":
                    case "t":
                        CommonUtil.Companion.loadImage(activity, (RoundedImageView) h.binding.ivIconImage, item.getImageUrl(), item.getLink(), "v", true);
                        break;
                    case "v":
                        CommonUtil.Companion.loadImage(activity, (RoundedImageView) h.binding.ivIconImage, item.getImageUrl(), item.getLink(), "v", false);
                        break;
                }
                break;
            // Test types show the fixed test icon and take their title from getTestTitle() instead
            // of getTitle().
            case 4:
            case 5:
            case 6:
            case 10:
            case 12:
            case 14:
            case 44:
            case 55:
                ((RoundedImageView) h.binding.ivIconImage).setImageResource(R.drawable.icon_test_new);
                ((TextView) h.binding.tvTitle).setText(item.getTestTitle());
                break;
        }
        ((RelativeLayout) h.binding.rlParent).setOnClickListener(new FeaturedClickListener(6, this, item));

    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the activity's inflater, without attaching the view to parent.
        final View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_view_featured_content, parent, false);
        // i holds the id being checked and is updated before each step. If any of the three
        // results is null, the exception below names that id; for example, a null rlParent result
        // reports rlParent's resource name.
        int i = R.id.ivIconImage;
        RoundedImageView featuredImage = (RoundedImageView) b.r(R.id.ivIconImage, inflate);
        if (featuredImage != null) {
            i = R.id.rlParent;
            RelativeLayout relaParent = (RelativeLayout) b.r(R.id.rlParent, inflate);
            if (relaParent != null) {
                i = R.id.tvTitle;
                TextView title = (TextView) b.r(R.id.tvTitle, inflate);
                if (title != null) {
                    // The root is cast to CardView, so the layout's root element must be a
                    // CardView.
                    FeaturedContentItemBinding binding = new FeaturedContentItemBinding((CardView) inflate, featuredImage, relaParent, title);
                    return new FeaturedContentAdapter.FeaturedContentViewHolder(binding);
                }
            }
        }
        // Reached only when one of the three checks above finds null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final int getItemCount() {
        ArrayList<ContentItem3> items = this.items;
        // A null list gives zero rows.
        if (items != null) return items.size();
        return 0;
    }
}
