// Part of the backend stand-in (see BackendServer): the content page's and document viewer's
// endpoints. Contents come from data.json ("contents"); saved lists, ratings, time spent, forum
// questions ("forumPosts", each with its answers) and demands are kept in the store. Paid contents open only for subscribers, and
// payments stay unpaid, so they stay locked.
package com.valmerix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class ContentEndpoints {
    private ContentEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.on("getContentPage", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonObject content = content(store, form.get("conId"));
            count(content, "views");
            JsonObject reply = new JsonObject();
            for (String field : new String[] {"title", "name", "type", "content", "image", "courseId", "subCourseId",
                    "duration", "contentQuestions", "videopartsTopicsList"}) {
                if (content.has(field)) {
                    reply.add(field, content.get(field));
                }
            }
            reply.addProperty("conId", content.get("conId").getAsString());
            reply.addProperty("guidWithType", content.get("conId").getAsString() + "_" + content.get("type").getAsString());
            reply.addProperty("views", String.valueOf(number(content, "views")));
            reply.addProperty("ratingsCount", String.valueOf(content.has("ratings") ? content.getAsJsonArray("ratings").size() : 0));
            reply.addProperty("avgRating", averageRating(content));
            reply.addProperty("rated", ratedBy(content, user) ? "1" : "0");
            boolean permission = !isPaid(content) || subscribed(user);
            reply.addProperty("permission", permission);
            reply.addProperty("purchaseable", isPaid(content));
            if (!permission) {
                reply.addProperty("errorMessage", "This content is part of a paid course.");
                reply.remove("content");
            }
            return reply;
        });
        server.on("getContentDetail", form -> detail(store, Endpoints.signedIn(store, form), form));
        server.on("getContentOtherDetail", form -> detail(store, Endpoints.signedIn(store, form), form));
        server.on("addToSavedList", form -> {
            JsonArray saved = userList(Endpoints.signedIn(store, form), "savedContents");
            String id = content(store, form.get("ContentId")).get("conId").getAsString();
            if (!Endpoints.contains(saved, id)) {
                saved.add(id);
            }
            return Endpoints.status(1, "Saved to My List");
        });
        server.on("removeFromSavedList", form -> {
            JsonArray saved = userList(Endpoints.signedIn(store, form), "savedContents");
            for (int i = saved.size() - 1; i >= 0; i--) {
                if (saved.get(i).getAsString().equals(form.get("ContentId"))) {
                    saved.remove(i);
                }
            }
            return Endpoints.status(1, "Removed from My List");
        });
        // The content page sends fileGuid, rating and feedback; the document viewer ContentId,
        // Rating and Comment. A user's new rating replaces their earlier one.
        server.on("updateContentRating", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonObject content = content(store, form.getOrDefault("fileGuid", form.get("ContentId")));
            JsonArray ratings = userList(content, "ratings");
            for (int i = ratings.size() - 1; i >= 0; i--) {
                if (ratings.get(i).getAsJsonObject().get("userId").equals(user.get("userId"))) {
                    ratings.remove(i);
                }
            }
            JsonObject rating = new JsonObject();
            rating.add("userId", user.get("userId"));
            rating.addProperty("rating", Integer.parseInt(form.getOrDefault("rating", form.getOrDefault("Rating", "0"))));
            rating.addProperty("feedback", form.getOrDefault("feedback", form.getOrDefault("Comment", "")));
            ratings.add(rating);
            return ratings.size();
        });
        server.on("searchContentAutoComplete", form -> {
            Endpoints.signedIn(store, form);
            String query = form.getOrDefault("query", "").trim().toLowerCase();
            JsonArray reply = new JsonArray();
            for (JsonElement element : store.list("contents")) {
                JsonObject content = element.getAsJsonObject();
                if (!query.isEmpty() && content.get("title").getAsString().toLowerCase().contains(query)) {
                    reply.add(listItem(content));
                }
            }
            return reply;
        });
        server.on("discussContent", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            String question = form.getOrDefault("QuestionText", "").trim();
            if (question.isEmpty()) {
                throw new BackendServer.HttpError(400, "Please type your question");
            }
            JsonObject post = new JsonObject();
            post.addProperty("postId", String.valueOf(store.nextId("forumPosts", "postId")));
            post.addProperty("post", question);
            post.addProperty("contentId", form.getOrDefault("ContentId", ""));
            post.add("userId", user.get("userId"));
            post.add("userName", user.get("name"));
            post.add("answers", new JsonArray());
            store.list("forumPosts").add(post);
            HomeEndpoints.studied(user, "post:" + post.get("postId").getAsString());
            JsonObject reply = Endpoints.status(1, "Question posted");
            reply.add("forumId", post.get("postId"));
            return reply;
        });
        server.on("getSimilarQuestionsAutoComplete", form -> {
            Endpoints.signedIn(store, form);
            String query = form.getOrDefault("SearchString", "").trim().toLowerCase();
            JsonArray reply = new JsonArray();
            for (JsonElement element : store.list("forumPosts")) {
                JsonObject post = element.getAsJsonObject();
                if (!query.isEmpty() && post.get("post").getAsString().toLowerCase().contains(query)) {
                    reply.add(post);
                }
            }
            return reply;
        });
        // One forum question with its answers, as the post screen shows it.
        server.on("getForumPost", form -> {
            Endpoints.signedIn(store, form);
            JsonObject post = store.find("forumPosts", "postId", form.get("postId"));
            if (post == null) {
                throw new BackendServer.HttpError(404, "This question was not found");
            }
            JsonObject reply = post.deepCopy();
            if (!reply.has("answers")) {
                reply.add("answers", new JsonArray());
            }
            return reply;
        });
        // The documents and videos recommended to the user: those of their courses not yet
        // opened, or, with viewed=true, those they have spent time on.
        server.on("getRecommendedContents", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            boolean viewed = Boolean.parseBoolean(form.getOrDefault("viewed", "false"));
            JsonObject timeSpent = user.has("timeSpent") ? user.getAsJsonObject("timeSpent") : new JsonObject();
            JsonArray courses = user.has("courses") ? user.getAsJsonArray("courses") : new JsonArray();
            JsonArray reply = new JsonArray();
            for (JsonElement element : store.list("contents")) {
                JsonObject content = element.getAsJsonObject();
                boolean seen = timeSpent.has(content.get("conId").getAsString());
                boolean ofCourse = content.has("courseId") && Endpoints.contains(courses, content.get("courseId").getAsString());
                if (viewed ? seen : ofCourse && !seen) {
                    reply.add(listItem(content));
                }
            }
            return reply;
        });
        server.on("saveDemand", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            String topic = form.getOrDefault("Topic", "").trim();
            if (topic.isEmpty()) {
                throw new BackendServer.HttpError(400, "Please enter a topic");
            }
            JsonObject demand = new JsonObject();
            demand.addProperty("forumId", String.valueOf(store.nextId("forumPosts", "postId")));
            demand.addProperty("topic", topic);
            demand.addProperty("demandType", form.getOrDefault("DemandType", "0"));
            demand.addProperty("suggestedCourseId", form.getOrDefault("SuggestedCourseId", "0"));
            demand.addProperty("suggestedContentId", form.getOrDefault("SuggestedContentId", "0"));
            demand.add("userId", user.get("userId"));
            store.list("demands").add(demand);
            // The demand is also posted as a forum question, as the app tells the user.
            JsonObject post = new JsonObject();
            post.addProperty("postId", demand.get("forumId").getAsString());
            post.addProperty("post", topic);
            post.add("userId", user.get("userId"));
            store.list("forumPosts").add(post);
            HomeEndpoints.studied(user, "post:" + post.get("postId").getAsString());
            JsonObject reply = Endpoints.status(1, "Request received");
            reply.add("forumId", demand.get("forumId"));
            return reply;
        });
        server.on("createWebUrl", form -> {
            Endpoints.signedIn(store, form);
            JsonObject reply = Endpoints.status(1, "");
            reply.addProperty("url", "https://learnapp.example/content/" + form.getOrDefault("Id", "0")
                    + "?type=" + form.getOrDefault("linkType", "0"));
            return reply;
        });
        server.on("saveTimeSpentContent", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            if (!user.has("timeSpent")) {
                user.add("timeSpent", new JsonObject());
            }
            JsonObject timeSpent = user.getAsJsonObject("timeSpent");
            String id = form.getOrDefault("conId", "0");
            long total = (timeSpent.has(id) ? timeSpent.get(id).getAsLong() : 0L)
                    + Long.parseLong(form.getOrDefault("milliSeconds", "0"));
            timeSpent.addProperty(id, total);
            HomeEndpoints.studied(user, "content:" + id);
            return Endpoints.status(1, "Saved");
        });
    }

    // The content with this id; 404 when there is none.
    private static JsonObject content(Store store, String conId) throws BackendServer.HttpError {
        JsonObject content = store.find("contents", "conId", conId);
        if (content == null) {
            throw new BackendServer.HttpError(404, "Content not found");
        }
        return content;
    }

    // The content as the document viewer and video screen read it (ContentDetail).
    private static JsonObject detail(Store store, JsonObject user, Map<String, String> form) throws BackendServer.HttpError {
        JsonObject content = content(store, form.get("conId"));
        JsonObject reply = new JsonObject();
        reply.addProperty("contentId", content.get("conId").getAsString());
        reply.add("title", content.get("title"));
        reply.add("contentType", content.get("type"));
        for (String[] field : new String[][] {{"name", "name"}, {"image", "imageUrl"},
                {"pageCount", "pageCount"}, {"courseId", "courseId"}, {"courseId", "baseCourseId"}}) {
            if (content.has(field[0])) {
                reply.add(field[1], content.get(field[0]));
            }
        }
        reply.addProperty("isInfinity", isPaid(content));
        // A paid document's text and a paid video's link go only to subscribers.
        if (!isPaid(content) || subscribed(user)) {
            reply.add("content", content.get("content"));
            if (content.has("videoUrl")) {
                reply.add("videoUrl", content.get("videoUrl"));
            }
        }
        return reply;
    }

    /** A content as the app's lists read it: id, title, type, whether it is paid and its course. */
    private static JsonObject listItem(JsonObject content) {
        JsonObject item = new JsonObject();
        item.add("conId", content.get("conId"));
        item.add("title", content.get("title"));
        item.add("type", content.get("type"));
        item.addProperty("isInfinity", isPaid(content));
        item.addProperty("baseCourseId", content.has("courseId") ? content.get("courseId").getAsString() : "0");
        return item;
    }

    private static boolean isPaid(JsonObject content) {
        return content.has("paid") && content.get("paid").getAsBoolean();
    }

    private static boolean subscribed(JsonObject user) {
        return user.has("isSubscribed") && user.get("isSubscribed").getAsBoolean();
    }

    private static JsonArray userList(JsonObject record, String name) {
        if (!record.has(name)) {
            record.add(name, new JsonArray());
        }
        return record.getAsJsonArray(name);
    }

    private static long number(JsonObject record, String field) {
        return record.has(field) ? record.get(field).getAsLong() : 0L;
    }

    private static void count(JsonObject record, String field) {
        record.addProperty(field, number(record, field) + 1);
    }

    // Average of the ratings given, one decimal; "Not Rated" when there are none.
    private static String averageRating(JsonObject content) {
        if (!content.has("ratings") || content.getAsJsonArray("ratings").size() == 0) {
            return "Not Rated";
        }
        double sum = 0;
        JsonArray ratings = content.getAsJsonArray("ratings");
        for (JsonElement rating : ratings) {
            sum += rating.getAsJsonObject().get("rating").getAsInt();
        }
        return String.format(java.util.Locale.US, "%.1f", sum / ratings.size());
    }

    private static boolean ratedBy(JsonObject content, JsonObject user) {
        if (!content.has("ratings")) {
            return false;
        }
        for (JsonElement rating : content.getAsJsonArray("ratings")) {
            if (rating.getAsJsonObject().get("userId").equals(user.get("userId"))) {
                return true;
            }
        }
        return false;
    }
}
