package com.valmerix.datamodels;

import java.util.List;

/**
 * A teacher's profile as the server sends it, with the packages the teacher sells.
 */
public class TeacherProfileData {
    private List<PackageItem> packages;

    public List<PackageItem> getPackages() {
        return packages;
    }

    /**
     * A package of a teacher's courses that can be bought as one.
     */
    public static class PackageItem {
        // 0 when the package can't be bought.
        private int bundleId;
        private String title;
        private String imageUrl;

        public int getBundleId() {
            return bundleId;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
