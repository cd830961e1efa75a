/*
 * Holds the enrolled courses and the categories of interest as two lists with getters only.
 * Neither list is initialised, so either getter returns null when the list was never set. The
 * nested category type can be rebuilt from a Parcel through CREATOR and can also go through Java
 * serialisation.
 */
package com.valmerix.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's enrolled courses (getEnrolledCourse) with the categories the user is interested in.
 */
public class CourseDictionary {
    private ArrayList<UserCategoriesOfInterest> userCategoriesOfInterest;
    private ArrayList<Course> enrolledCourses;

    public ArrayList<UserCategoriesOfInterest> getUserCategoriesOfInterest() {
        return userCategoriesOfInterest;
    }

    public ArrayList<Course> getEnrolledCourses() {
        return enrolledCourses;
    }

    /**
     * A category of interest. It travels in intents as a Parcelable and in bundles inside a
     * Serializable list.
     */
    public static class UserCategoriesOfInterest implements Parcelable, Serializable {
        private int categoryId;
        private String categoryName;

        /**
         * Reads in the same order writeToParcel writes, an int and then a string; changing one
         * order without the other swaps or corrupts the fields.
         */
        protected UserCategoriesOfInterest(Parcel in) {
            categoryId = in.readInt();
            categoryName = in.readString();
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(categoryId);
            dest.writeString(categoryName);
        }

        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android uses CREATOR to rebuild parcelled categories and arrays of them.
         */
        public static final Creator<UserCategoriesOfInterest> CREATOR = new Creator<UserCategoriesOfInterest>() {
            @Override
            public UserCategoriesOfInterest createFromParcel(Parcel in) {
                return new UserCategoriesOfInterest(in);
            }

            @Override
            public UserCategoriesOfInterest[] newArray(int size) {
                return new UserCategoriesOfInterest[size];
            }
        };
    }
}
