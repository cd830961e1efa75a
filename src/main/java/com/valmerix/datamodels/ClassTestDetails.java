/*
 * Carries one class test's name and its ranked students between Android components as a
 * Parcelable. writeToParcel writes the name and then the rank list, and the Parcel constructor
 * reads them back in that same order. The nested Rank does the same with a name and a score, and
 * ClassTestDetails rebuilds its list through Rank.CREATOR.
 */
package com.valmerix.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One class test with its ranked results, passed to the leaderboard as the "ClassTestDetail"
 * argument.
 */
public class ClassTestDetails implements Parcelable {
    private String testName;
    /**
     * The only constructor replaces this empty list, and createTypedArrayList gives null when a
     * null list was written.
     */
    private ArrayList<Rank> ranks = new ArrayList<>();

    public String getTestName() {
        return testName;
    }

    public ArrayList<Rank> getRanks() {
        return ranks;
    }

    protected ClassTestDetails(Parcel in) {
        // Reads must follow writeToParcel's order; swapping them would read the name's bytes as
        // the list.
        testName = in.readString();
        ranks = in.createTypedArrayList(Rank.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(testName);
        dest.writeTypedList(ranks);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<ClassTestDetails> CREATOR = new Creator<ClassTestDetails>() {
        @Override
        public ClassTestDetails createFromParcel(Parcel in) {
            return new ClassTestDetails(in);
        }

        @Override
        public ClassTestDetails[] newArray(int size) {
            return new ClassTestDetails[size];
        }
    };

    /**
     * One student's place in the test: name and score, in rank order.
     */
    public static class Rank implements Parcelable {
        private String name;
        private String score;

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }

        protected Rank(Parcel in) {
            // Same order as writeToParcel below: name first, then score.
            name = in.readString();
            score = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(score);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Rank> CREATOR = new Creator<Rank>() {
            @Override
            public Rank createFromParcel(Parcel in) {
                return new Rank(in);
            }

            @Override
            public Rank[] newArray(int size) {
                return new Rank[size];
            }
        };
    }
}
