// Part of the backend stand-in (see BackendServer): the home screen's endpoints. Notifications
// and classes come from data.json ("notifications", "classes"), the More tab's posts from "forumPosts",
// top classes are the partner courses; the drawer's study activity and call-back requests;
// payments stay unpaid, so no transaction is ever completed.
package com.valmerix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.on("getUserInfo", form -> Endpoints.userReply(store, Endpoints.signedIn(store, form)));
        server.on("getUserLevelDetails", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonObject reply = new JsonObject();
            reply.addProperty("userLevel", number(user, "level", 1));
            for (String field : new String[] {"contentCount", "testCount", "correctAnswers", "totalPoints"}) {
                reply.addProperty(field, number(user, field, 0));
            }
            reply.addProperty("totalEmoney", SubscriptionEndpoints.wallet(user));
            reply.addProperty("emoneyCurrency", store.object("subscription").get("showCurrencySymbol").getAsString());
            return reply;
        });
        server.on("getNotificationCount", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            int unread = 0;
            for (JsonElement element : store.list("notifications")) {
                JsonObject notification = element.getAsJsonObject();
                boolean forUser = !notification.has("userId") || notification.get("userId").equals(user.get("userId"));
                boolean read = notification.has("read") && notification.get("read").getAsBoolean()
                        || notification.has("readBy") && notification.getAsJsonArray("readBy").contains(user.get("userId"));
                if (forUser && !read) {
                    unread++;
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("count", unread);
            return reply;
        });
        server.on("updateNotifications", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            user.addProperty("notificationsDisabled", Boolean.parseBoolean(form.get("disabled")));
            JsonObject reply = new JsonObject();
            reply.addProperty("statusCode", "200");
            return reply;
        });
        server.on("updateAdvertiserId", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            user.addProperty("advertiserId", form.getOrDefault("AndroidAdvertiserId", ""));
            JsonObject reply = new JsonObject();
            reply.addProperty("statusCode", 200);
            return reply;
        });
        server.on("getUserCurrencyTypeAndSymbol", form -> {
            Endpoints.signedIn(store, form);
            JsonObject plans = store.object("subscription");
            JsonObject reply = new JsonObject();
            reply.add("currencyType", plans.get("showCurrencyType"));
            reply.add("currencySymbol", plans.get("showCurrencySymbol"));
            return reply;
        });
        // The partner courses; an empty list hides the home screen's partner tabs.
        server.on("getTopClasses", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonArray reply = new JsonArray();
            for (JsonElement element : store.list("courses")) {
                JsonObject course = element.getAsJsonObject();
                if (course.has("isPartner") && course.get("isPartner").getAsBoolean()) {
                    reply.add(CourseEndpoints.courseReply(store, course, user));
                }
            }
            return reply;
        });
        server.on("applyUserSpecificCouponCode", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonObject coupon = store.find("coupons", "couponCode", form.get("couponCode"));
            // Besides the coupons, another user's invite code (see SubscriptionEndpoints.userCode).
            JsonObject friend = null;
            for (JsonElement element : store.list("users")) {
                if (SubscriptionEndpoints.userCode(element.getAsJsonObject()).equalsIgnoreCase(String.valueOf(form.get("couponCode")))) {
                    friend = element.getAsJsonObject();
                }
            }
            if (coupon == null && (friend == null || friend == user)) {
                throw new BackendServer.HttpError(400, "This invite code is not valid");
            }
            user.addProperty("referralApplied", form.get("couponCode"));
            return Endpoints.status(1, "Invite code applied");
        });
        server.on("getClassInfoByToken", form -> {
            Endpoints.signedIn(store, form);
            JsonObject group = store.find("classes", "inviteToken", form.get("inviteToken"));
            if (group == null) {
                throw new BackendServer.HttpError(404, "This invite has expired");
            }
            return group;
        });
        // Joining adds the user to the class's "members"; only members post to a class.
        server.on("joinClassGroup", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonObject group = store.find("classes", "inviteToken", form.get("inviteToken"));
            if (group == null) {
                return Endpoints.status(404, "This invite has expired");
            }
            JsonArray members = list(group, "members");
            if (!members.contains(user.get("userId"))) {
                members.add(user.get("userId"));
            }
            return Endpoints.status(200, "You have joined " + group.get("className").getAsString());
        });
        server.on("saveClassMessage", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonObject group = store.find("classes", "classId", form.get("classId"));
            if (group == null || !list(group, "members").contains(user.get("userId"))) {
                return Endpoints.status(403, "Only members of this class can post to it");
            }
            JsonObject message = new JsonObject();
            message.add("userId", user.get("userId"));
            for (String field : new String[] {"message", "postType", "contentId"}) {
                message.addProperty(field, form.getOrDefault(field, ""));
            }
            list(group, "messages").add(message);
            return Endpoints.status(200, "Posted to your class");
        });
        // Following someone again unfollows them.
        server.on("followUnFollow", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonObject other = store.find("users", "userId", form.get("PeopleUserId"));
            if (other == null || other == user) {
                return Endpoints.status(404, "This person can't be followed");
            }
            JsonArray following = list(user, "following");
            if (!following.remove(other.get("userId"))) {
                following.add(other.get("userId"));
            }
            return Endpoints.status(200, following.contains(other.get("userId")) ? "Following" : "Unfollowed");
        });
        // A notification the user opened, found by its title, counts as read for that user.
        server.on("saveNotificationClick", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            for (JsonElement element : store.list("notifications")) {
                JsonObject notification = element.getAsJsonObject();
                boolean forUser = !notification.has("userId") || notification.get("userId").equals(user.get("userId"));
                if (forUser && notification.has("title") && notification.get("title").getAsString().equals(form.get("title"))
                        && !list(notification, "readBy").contains(user.get("userId"))) {
                    list(notification, "readBy").add(user.get("userId"));
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("statusCode", 200);
            return reply;
        });
        // The user's notifications and those for everyone, as stored.
        server.on("getNotifications", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonArray notifications = new JsonArray();
            for (JsonElement element : store.list("notifications")) {
                JsonObject notification = element.getAsJsonObject();
                if (!notification.has("userId") || notification.get("userId").equals(user.get("userId"))) {
                    notifications.add(notification);
                }
            }
            return notifications;
        });
        server.on("getTransactionDetailsAfterPayment", form -> {
            Endpoints.signedIn(store, form);
            JsonObject reply = new JsonObject();
            reply.addProperty("transactionStatus", "failed");
            return reply;
        });
        server.on("razorPayCompletePaymentApi", form -> {
            Endpoints.signedIn(store, form);
            JsonObject reply = new JsonObject();
            reply.addProperty("statusCode", 402);
            reply.addProperty("message", "The payment was not received");
            return reply;
        });
        // A call-back request is kept in "callbackRequests"; nobody calls from here.
        server.on("scheduleCallBack", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            String mobile = form.getOrDefault("mobile", "").trim();
            if (!mobile.matches("\\+?[0-9]{10,13}")) {
                throw new BackendServer.HttpError(400, "Please enter a valid mobile number");
            }
            JsonObject request = new JsonObject();
            request.add("userId", user.get("userId"));
            request.addProperty("mobile", mobile);
            request.addProperty("preferredTime", form.getOrDefault("preferredTime", ""));
            store.list("callbackRequests").add(request);
            return Endpoints.status(1, "We will call you on " + mobile + " (" + request.get("preferredTime").getAsString() + ")");
        });
        // The user's study activity, newest first: the contents viewed with their time spent, the
        // tests ended with their scores and the questions asked. What the user did here is dated
        // in "studiedAt" (see studied); what data.json holds undated follows, latest kept first.
        server.on("getStudyActivity", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            List<JsonObject> items = new ArrayList<>();
            JsonObject timeSpent = user.has("timeSpent") ? user.getAsJsonObject("timeSpent") : new JsonObject();
            for (Map.Entry<String, JsonElement> entry : timeSpent.entrySet()) {
                JsonObject content = store.find("contents", "conId", entry.getKey());
                if (content != null) {
                    items.add(0, studyItem(user, "content:" + entry.getKey(), "v".equals(content.get("type").getAsString()) ? "Video" : "Document",
                            content.get("name").getAsString(), entry.getValue().getAsLong() / 60000 + " min"));
                }
            }
            JsonObject testAnswers = user.has("testAnswers") ? user.getAsJsonObject("testAnswers") : new JsonObject();
            for (Map.Entry<String, JsonElement> entry : testAnswers.entrySet()) {
                JsonObject test = store.find("tests", "quizGuid", entry.getKey());
                if (test != null && entry.getValue().getAsJsonObject().has("ended")) {
                    AnalysisEndpoints.Result result = AnalysisEndpoints.score(test, entry.getValue().getAsJsonObject());
                    items.add(0, studyItem(user, "test:" + entry.getKey(), "Test", test.get("title").getAsString(),
                            "Score: " + TestSearchEndpoints.formatScore(result.score) + " of " + TestSearchEndpoints.formatScore(result.maxScore)));
                }
            }
            for (JsonElement element : store.list("forumPosts")) {
                JsonObject post = element.getAsJsonObject();
                if (post.get("userId").equals(user.get("userId"))) {
                    int answers = post.has("answers") ? post.getAsJsonArray("answers").size() : 0;
                    items.add(0, studyItem(user, "post:" + post.get("postId").getAsString(), "Question",
                            post.get("post").getAsString(), answers + (answers == 1 ? " answer" : " answers")));
                }
            }
            items.sort(Comparator.comparingLong((JsonObject item) -> item.get("at").getAsLong()).reversed());
            JsonArray reply = new JsonArray();
            items.forEach(reply::add);
            return reply;
        });
        // The More tab: the forum posts about contents of the user's class (catId), newest first.
        server.on("getDiscussionPosts", form -> {
            Endpoints.signedIn(store, form);
            String catId = form.getOrDefault("catId", "");
            JsonArray posts = store.list("forumPosts");
            JsonArray reply = new JsonArray();
            // Posts are kept in the order they were made, so the list is read from its end.
            for (int i = posts.size() - 1; i >= 0; i--) {
                JsonObject post = posts.get(i).getAsJsonObject();
                JsonObject content = post.has("contentId") ? store.find("contents", "conId", post.get("contentId").getAsString()) : null;
                JsonObject course = content == null ? null : store.find("courses", "courseId", content.get("courseId").getAsString());
                if (course != null && course.get("catId").getAsString().equals(catId)) {
                    reply.add(post);
                }
            }
            return reply;
        });
    }

    /** Dates what the user just did (a key such as "content:5001") for their study activity. */
    static void studied(JsonObject user, String key) {
        if (!user.has("studiedAt")) {
            user.add("studiedAt", new JsonObject());
        }
        user.getAsJsonObject("studiedAt").addProperty(key, System.currentTimeMillis());
    }

    private static JsonObject studyItem(JsonObject user, String key, String type, String title, String detail) {
        JsonObject studiedAt = user.has("studiedAt") ? user.getAsJsonObject("studiedAt") : new JsonObject();
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("title", title);
        item.addProperty("detail", detail);
        item.addProperty("at", studiedAt.has(key) ? studiedAt.get(key).getAsLong() : 0L);
        return item;
    }

    private static JsonArray list(JsonObject record, String name) {
        if (!record.has(name)) {
            record.add(name, new JsonArray());
        }
        return record.getAsJsonArray(name);
    }

    private static int number(JsonObject object, String field, int fallback) {
        return object.has(field) ? object.get(field).getAsInt() : fallback;
    }
}
