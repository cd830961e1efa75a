// Part of the backend stand-in (see BackendServer): the join-course screen's endpoints. Categories
// come from data.json ("categories": id, title, orderBy, parentId "0" for a main category, heading
// for the group a sub-category is listed under) and courses from "courses" (courseId, title, catId).
package com.valmerix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class JoinCourseEndpoints {
    private JoinCourseEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.on("getMainCategories", form -> children(store, "0"));
        // The sub-categories of a main category (MainCategoryId, or catId from the course list tab),
        // grouped under their headings in first-seen order.
        server.on("getDividedSubCategoriesList", form -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonElement element : children(store, form.getOrDefault("MainCategoryId", form.get("catId")))) {
                JsonObject category = element.getAsJsonObject();
                String heading = category.has("heading") ? category.get("heading").getAsString() : "";
                groups.computeIfAbsent(heading, h -> new JsonArray()).add(category);
            }
            JsonArray reply = new JsonArray();
            for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
                JsonObject divided = new JsonObject();
                divided.addProperty("catTitleHeading", group.getKey());
                divided.add("subCategoryList", group.getValue());
                reply.add(divided);
            }
            return reply;
        });
        // A category with children answers them; a category without answers its courses.
        server.on("getSubCategoriesOrCoursesList", form -> {
            JsonArray subCategories = children(store, form.get("CategoryId"));
            JsonObject reply = new JsonObject();
            reply.add("subCategories", subCategories);
            reply.add("enrolledCourses", subCategories.size() == 0
                    ? courses(store, Arrays.asList(String.valueOf(form.get("CategoryId")))) : new JsonArray());
            return reply;
        });
        server.on("getCategoriesCoursesList", form -> {
            JsonObject reply = new JsonObject();
            reply.add("courses", courses(store, Arrays.asList(String.valueOf(form.get("CategoryIds")).split(","))));
            return reply;
        });
        // Courses and categories whose title holds the query, ignoring case.
        server.on("searchCourseWithCategories", form -> {
            String query = String.valueOf(form.get("query")).trim().toLowerCase();
            JsonObject reply = new JsonObject();
            reply.add("courses", titled(store.list("courses"), query));
            reply.add("categories", titled(store.list("categories"), query));
            return reply;
        });
        server.on("enrollMultipleCourses", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            if (!user.has("courses")) {
                user.add("courses", new JsonArray());
            }
            JsonArray joined = user.getAsJsonArray("courses");
            int added = 0;
            for (String courseId : String.valueOf(form.get("CourseIdListCommaSeprated")).split(",")) {
                courseId = courseId.trim();
                if (store.find("courses", "courseId", courseId) != null && !Endpoints.contains(joined, courseId)) {
                    joined.add(courseId);
                    added++;
                }
            }
            if (joined.size() == 0) {
                throw new BackendServer.HttpError(400, "Please select at least one course");
            }
            return Endpoints.status(1, added + " courses joined");
        });
    }

    /** The categories whose parentId is the given id. */
    static JsonArray children(Store store, String parentId) {
        JsonArray reply = new JsonArray();
        for (JsonElement element : store.list("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (category.has("parentId") && category.get("parentId").getAsString().equals(parentId)) {
                reply.add(category);
            }
        }
        return reply;
    }

    /** The courses of the given categories. */
    static JsonArray courses(Store store, List<String> categoryIds) {
        JsonArray reply = new JsonArray();
        for (JsonElement element : store.list("courses")) {
            JsonObject course = element.getAsJsonObject();
            if (course.has("catId") && categoryIds.contains(course.get("catId").getAsString())) {
                reply.add(course);
            }
        }
        return reply;
    }

    static JsonArray titled(JsonArray records, String query) {
        JsonArray reply = new JsonArray();
        if (query.isEmpty()) {
            return reply;
        }
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            if (record.has("title") && record.get("title").getAsString().toLowerCase().contains(query)) {
                reply.add(record);
            }
        }
        return reply;
    }
}
