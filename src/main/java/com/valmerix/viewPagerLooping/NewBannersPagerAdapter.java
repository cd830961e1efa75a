/*
 * setBanners replaces the adapter's own list and notifies the pager. Because every page reports
 * POSITION_NONE, the pager then drops and rebuilds each page through destroyItem and
 * instantiateItem, and each page is a plain ImageView.
 */
package com.valmerix.viewPagerLooping;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.valmerix.datamodels.Banner;

import java.util.ArrayList;

/**
 * One page per banner, showing its picture.
 */
public class NewBannersPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<Banner> banners = new ArrayList<>();

    public NewBannersPagerAdapter(Context context) {
        this.context = context;
    }

    // Shows these banners in place of the ones shown so far.
    public void setBanners(ArrayList<Banner> banners) {
        // Copies into the adapter's list, so later changes to the caller's list are not seen;
        // banners must not be null.
        this.banners.clear();
        this.banners.addAll(banners);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The ImageView is both the page and the returned object, which isViewFromObject compares
        // by identity; Glide loads the picture asynchronously.
        ImageView page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(banners.get(position).getImage()).into(page);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
