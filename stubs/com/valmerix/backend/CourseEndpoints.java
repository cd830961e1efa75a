// Part of the backend stand-in (see BackendServer): the course screen's and course list tab's
// endpoints. A course's contents are the "contents" and "tests" of data.json with its courseId;
// enrolments are kept in the user's "courses", ratings in "courseRatings" (one per user and course),
// images uploaded to a course's category ("Upload to this course", a multipart form) in "uploads".
package com.valmerix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class CourseEndpoints {
    // Feed items per page of the course list tab
    private static final int PAGE_SIZE = 10;

    private CourseEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.on("getAllCourseDetails", form -> details(store, Endpoints.signedIn(store, form), form.get("courseId")));
        // A signed-out visitor sees the same course, enrolled in nothing.
        server.on("getCourseDetailsLogout", form -> details(store, null, form.get("courseId")));
        // The other courses of the same category.
        server.on("getRelatedCourses", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonArray reply = new JsonArray();
            for (JsonElement element : store.list("courses")) {
                JsonObject course = element.getAsJsonObject();
                if (text(course, "catId").equals(form.get("catId"))
                        && !text(course, "courseId").equals(form.get("currentCourseId"))) {
                    reply.add(courseReply(store, course, user));
                }
            }
            return reply;
        });
        server.on("enrollCourse", form -> {
            JsonArray joined = joined(Endpoints.signedIn(store, form));
            String courseId = form.getOrDefault("CourseId", "");
            if (store.find("courses", "courseId", courseId) == null) {
                return Endpoints.status(404, "This course is not available");
            }
            if (!Endpoints.contains(joined, courseId)) {
                joined.add(courseId);
            }
            return Endpoints.status(200, "Course joined");
        });
        // The image is kept with its category, file name and kind of content.
        server.on("upload/addImage", form -> {
            JsonObject category = store.find("categories", "id", form.get("categoryId"));
            if (category == null) {
                throw new BackendServer.HttpError(400, "This category is not available");
            }
            if (form.getOrDefault("file", "").isEmpty()) {
                throw new BackendServer.HttpError(400, "Please choose an image to upload");
            }
            JsonObject upload = new JsonObject();
            upload.addProperty("uploadId", store.nextId("uploads", "uploadId"));
            upload.addProperty("categoryId", text(category, "id"));
            upload.addProperty("typeOfContent", form.get("typeOfContent"));
            upload.addProperty("fileName", form.get("fileName"));
            upload.addProperty("file", form.get("file"));
            store.list("uploads").add(upload);
            JsonObject reply = new JsonObject();
            reply.addProperty("statusCode", 200);
            reply.addProperty("message", form.get("fileName") + " was uploaded to " + text(category, "title"));
            return reply;
        });
        // Leaving an exam or class leaves the user's courses in it and in its sub-categories.
        server.on("leaveCategory", form -> {
            JsonArray joined = joined(Endpoints.signedIn(store, form));
            List<String> categoryIds = new java.util.ArrayList<>();
            categoryIds.add(form.getOrDefault("CategoryId", ""));
            for (int i = 0; i < categoryIds.size(); i++) {
                for (JsonElement child : JoinCourseEndpoints.children(store, categoryIds.get(i))) {
                    categoryIds.add(text(child.getAsJsonObject(), "id"));
                }
            }
            for (int i = joined.size() - 1; i >= 0; i--) {
                JsonObject course = store.find("courses", "courseId", joined.get(i).getAsString());
                if (course != null && categoryIds.contains(text(course, "catId"))) {
                    joined.remove(i);
                }
            }
            return Endpoints.status(200, "You have left this category");
        });
        server.on("removeEnrolledCourse", form -> {
            JsonArray joined = joined(Endpoints.signedIn(store, form));
            for (int i = joined.size() - 1; i >= 0; i--) {
                if (joined.get(i).getAsString().equals(form.get("CourseId"))) {
                    joined.remove(i);
                }
            }
            return Endpoints.status(200, "Course removed from your courses");
        });
        server.on("updateCourseRating", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonObject course = store.find("courses", "courseId", form.get("CourseId"));
            if (course == null) {
                return Endpoints.status(404, "This course is not available");
            }
            JsonObject rating = userRating(store, course, user);
            if (rating == null) {
                rating = new JsonObject();
                rating.add("courseId", course.get("courseId"));
                rating.add("userId", user.get("userId"));
                store.list("courseRatings").add(rating);
            }
            rating.addProperty("rating", Float.parseFloat(form.getOrDefault("Rating", "0")));
            rating.addProperty("feedback", form.getOrDefault("feedback", ""));
            return Endpoints.status(200, "Thanks for rating this course");
        });
        // Without a subscription (payments stay unpaid) a user has the store's few free dynamic
        // tests; each one granted is used up.
        server.on("getUserDynamicTestCount", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            long used = AnalysisEndpoints.count(user, "dynamicTestsUsed");
            long free = store.object("limits").get("freeDynamicTests").getAsLong();
            if (used >= free) {
                return Endpoints.status(403, "You have used your " + free + " free dynamic tests");
            }
            user.addProperty("dynamicTestsUsed", used + 1);
            return Endpoints.status(200, (free - used - 1) + " free dynamic tests left");
        });
        // The contents of a category's courses (its sub-categories' too), a page at a time.
        server.on("getTopAnswersWithPaginationCatId", form -> {
            Endpoints.signedIn(store, form);
            List<String> categoryIds = new java.util.ArrayList<>();
            categoryIds.add(String.valueOf(form.get("catId")));
            for (int i = 0; i < categoryIds.size(); i++) {
                for (JsonElement child : JoinCourseEndpoints.children(store, categoryIds.get(i))) {
                    categoryIds.add(text(child.getAsJsonObject(), "id"));
                }
            }
            JsonArray items = new JsonArray();
            for (JsonElement element : JoinCourseEndpoints.courses(store, categoryIds)) {
                for (JsonObject content : of(store, "contents", text(element.getAsJsonObject(), "courseId"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("type", 0);
                    item.add("title", content.get("title"));
                    item.addProperty("image", text(content, "image"));
                    item.add("contentType", content.get("type"));
                    items.add(item);
                }
            }
            int from = Math.max(0, AnalysisEndpoints.parse(form.get("pageNumber"))) * PAGE_SIZE;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(items.size(), from + PAGE_SIZE); i++) {
                page.add(items.get(i));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("statusCode", "200");
            reply.add("list", page);
            reply.addProperty("isLoadMore", items.size() > from + PAGE_SIZE);
            return reply;
        });
    }

    /** The course with its contents and tests in sort order, and its sub-courses (CourseDetailsObject). */
    private static JsonObject details(Store store, JsonObject user, String courseId) throws BackendServer.HttpError {
        JsonObject course = store.find("courses", "courseId", courseId);
        if (course == null) {
            throw new BackendServer.HttpError(404, "This course is not available");
        }
        JsonObject timeSpent = user != null && user.has("timeSpent") ? user.getAsJsonObject("timeSpent") : new JsonObject();
        JsonObject answers = user != null && user.has("testAnswers") ? user.getAsJsonObject("testAnswers") : new JsonObject();
        JsonArray items = new JsonArray();
        for (JsonObject content : of(store, "contents", courseId)) {
            JsonObject item = new JsonObject();
            item.addProperty("conId", content.get("conId").getAsLong());
            item.add("title", content.get("title"));
            item.add("contentType", content.get("type"));
            item.addProperty("type", 1);
            item.addProperty("duration", text(content, "duration"));
            item.addProperty("readStatus", timeSpent.has(content.get("conId").getAsString()) ? "1" : "0");
            item.addProperty("sortOrder", items.size() + 1);
            items.add(item);
        }
        for (JsonObject test : of(store, "tests", courseId)) {
            String guid = text(test, "quizGuid");
            JsonObject item = new JsonObject();
            item.addProperty("conId", 0);
            item.add("title", test.get("title"));
            item.addProperty("contentType", "q");
            item.addProperty("type", 2);
            item.addProperty("quizId", guid);
            item.addProperty("time", text(test, "minutes"));
            item.addProperty("ques", String.valueOf(test.getAsJsonArray("questions").size()));
            item.addProperty("isAttempted", answers.has(guid) && answers.getAsJsonObject(guid).has("ended"));
            item.addProperty("sortOrder", items.size() + 1);
            items.add(item);
        }
        JsonArray subCourses = new JsonArray();
        for (JsonObject sub : of(store, "courses", null)) {
            if (text(sub, "parentCourseId").equals(courseId)) {
                subCourses.add(courseReply(store, sub, user));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("courseDetails", courseReply(store, course, user));
        reply.add("courseContentList", items);
        reply.add("subCourses", subCourses);
        return reply;
    }

    /** The stored course with the figures worked out for it and, when signed in, for the user. */
    static JsonObject courseReply(Store store, JsonObject course, JsonObject user) {
        JsonObject reply = course.deepCopy();
        String courseId = text(course, "courseId");
        JsonObject category = store.find("categories", "id", text(course, "catId"));
        reply.addProperty("catName", category == null ? "" : text(category, "title"));
        int docs = 0;
        int videos = 0;
        for (JsonObject content : of(store, "contents", courseId)) {
            if (text(content, "type").equals("v")) videos++; else docs++;
        }
        int tests = of(store, "tests", courseId).size();
        reply.addProperty("docCount", docs);
        reply.addProperty("vidCount", videos);
        reply.addProperty("quizCount", tests);
        reply.addProperty("testCount", tests);
        long enrolled = 0;
        for (JsonElement element : store.list("users")) {
            if (Endpoints.contains(joined(element.getAsJsonObject()), courseId)) enrolled++;
        }
        reply.addProperty("enrolled", enrolled);
        double sum = 0;
        List<JsonObject> ratings = of(store, "courseRatings", courseId);
        for (JsonObject rating : ratings) {
            sum += rating.get("rating").getAsDouble();
        }
        reply.addProperty("usersRated", ratings.size());
        reply.addProperty("avgRating", ratings.isEmpty() ? 0 : sum / ratings.size());
        JsonObject mine = user == null ? null : userRating(store, course, user);
        reply.addProperty("rated", mine == null ? 0 : mine.get("rating").getAsFloat());
        reply.addProperty("isEnrolled", user != null && Endpoints.contains(joined(user), courseId));
        // The subscription unlocks the app's own courses, not the partners'.
        reply.addProperty("isCourseInInfinity", !(course.has("isPartner") && course.get("isPartner").getAsBoolean()));
        return reply;
    }

    /** The records of the list whose courseId is the given one; all of them when it is null. */
    private static List<JsonObject> of(Store store, String listName, String courseId) {
        List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement element : store.list(listName)) {
            if (courseId == null || text(element.getAsJsonObject(), "courseId").equals(courseId)) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    private static JsonObject userRating(Store store, JsonObject course, JsonObject user) {
        for (JsonObject rating : of(store, "courseRatings", text(course, "courseId"))) {
            if (rating.get("userId").equals(user.get("userId"))) {
                return rating;
            }
        }
        return null;
    }

    private static JsonArray joined(JsonObject user) {
        return list(user, "courses");
    }

    private static JsonArray list(JsonObject record, String name) {
        if (!record.has(name)) {
            record.add(name, new JsonArray());
        }
        return record.getAsJsonArray(name);
    }

    private static String text(JsonObject record, String field) {
        return record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsString() : "";
    }
}
