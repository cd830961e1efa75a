package com.valmerix.datamodels;

/**
 * Courses offered for a dynamic test.
 */
public class CourseItem {

    /** One course a dynamic test can be made from. */
    public static class CourseOption {
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
