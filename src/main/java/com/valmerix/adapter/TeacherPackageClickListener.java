/*
 * Opens the payment screen for a tapped teacher package. It logs an analytics event, then reads
 * the item at the holder's current adapter position. Only for a non-zero bundle id does it start
 * PaymentBaseActivity with the saved category id and name, the package flag, the bundle id and
 * course id "0".
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.datamodels.TeacherProfileData.PackageItem;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class TeacherPackageClickListener implements View.OnClickListener {
    public final TeacherPackageAdapter adapter;
    public final TeacherPackageAdapter.PackageViewHolder holder;

    public TeacherPackageClickListener(TeacherPackageAdapter adapter, TeacherPackageAdapter.PackageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        TeacherPackageAdapter teacherPackageAdapter = adapter;
        FirebaseAnalytics.getInstance(teacherPackageAdapter.context).logEvent("TeacherProfile_Packages", null);
        // The position is read when tapped, not when bound, so it matches the row's current item
        // after recycling.
        int position = holder.getAdapterPosition();
        PackageItem packageItem = teacherPackageAdapter.items.get(position);
        // An item with bundle id 0 produces only the analytics event.
        if (packageItem.getBundleId()!=0){
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(teacherPackageAdapter.context);
            // The category id and name come from the default shared preferences, and each is "0"
            // when absent.
            String catId=sharedPreferences.getString("catId","0");
            String catName=sharedPreferences.getString("catName","0");
            Bundle bundle = new Bundle();
            bundle.putString("catId", catId);
            bundle.putString("catName", catName);
            bundle.putBoolean("isPackage", true);
            bundle.putInt("bundleId", packageItem.getBundleId());
            bundle.putString("courseId", "0");
            Intent intent = new Intent(teacherPackageAdapter.context, PaymentBaseActivity.class);
            intent.putExtras(bundle);
            teacherPackageAdapter.context.startActivity(intent);
        }
    }
}
