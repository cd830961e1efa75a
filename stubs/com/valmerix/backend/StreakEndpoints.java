// Part of the backend stand-in (see BackendServer): the streak screen's and flash cards' endpoints.
// A user's learning days are kept under "streakDays" (date -> seconds learnt), with the current
// and longest streak, the learning-day total and how often 3, 5 and 7 day streaks were reached.
package com.valmerix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class StreakEndpoints {
    private StreakEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.on("getLastStreakData", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonObject reply = new JsonObject();
            reply.addProperty("totalLearningDays", String.valueOf(AnalysisEndpoints.count(user, "totalLearningDays")));
            return reply;
        });
        server.on("saveStreakData", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            String date = form.getOrDefault("date", "");
            long seconds = parseLong(form.get("readtime"));
            int streak = AnalysisEndpoints.parse(form.get("streakcount"));
            days(user).addProperty(date, seconds);
            // Reaching 3, 5 or 7 days counts once per streak, on the day it is reached.
            if ((streak == 3 || streak == 5 || streak == 7) && AnalysisEndpoints.count(user, "currentStreak") != streak) {
                String field = "streak" + streak + "xCount";
                user.addProperty(field, AnalysisEndpoints.count(user, field) + 1);
            }
            user.addProperty("currentStreak", streak);
            user.addProperty("maxStreak", Math.max(streak, AnalysisEndpoints.count(user, "maxStreak")));
            user.addProperty("totalLearningDays", AnalysisEndpoints.parse(form.get("totaldays")));
            // Read as ApiResponse, whose code is statusCode.
            JsonObject reply = Endpoints.status(200, "Saved");
            reply.addProperty("statusCode", 200);
            return reply;
        });
        // The Learn tab's figures for one day: seconds learnt in the app that day (no web time is
        // kept here), the running streak and the learning-day total.
        server.on("getStreakData", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonElement seconds = days(user).get(form.getOrDefault("date", ""));
            JsonObject reply = new JsonObject();
            reply.addProperty("duration", String.valueOf(seconds == null ? 0 : seconds.getAsLong()));
            reply.addProperty("durationWeb", "0");
            reply.addProperty("streakCount", String.valueOf(AnalysisEndpoints.count(user, "currentStreak")));
            reply.addProperty("totalLearningDays", String.valueOf(AnalysisEndpoints.count(user, "totalLearningDays")));
            return reply;
        });
        server.on("getStreakDataForDates", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            String start = form.getOrDefault("startDate", "");
            String end = form.getOrDefault("endDate", "");
            JsonArray reply = new JsonArray();
            for (Map.Entry<String, JsonElement> day : days(user).entrySet()) {
                // Dates are "yyyy-MM-dd", so text order is date order.
                if (day.getKey().compareTo(start) >= 0 && day.getKey().compareTo(end) <= 0) {
                    JsonObject item = new JsonObject();
                    item.addProperty("date", day.getKey());
                    item.addProperty("duration", day.getValue().getAsLong());
                    reply.add(item);
                }
            }
            return reply;
        });
        server.on("getOtherProfileBasicCounts", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            // The user named by "userId", the signed-in one without it.
            JsonObject other = store.find("users", "userId", form.get("userId"));
            if (other != null) {
                user = other;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("name", user.get("name").getAsString());
            reply.addProperty("totalLearningTime", String.valueOf(totalSeconds(user)));
            return reply;
        });
        server.on("getLearningStatsNew", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            List<AnalysisEndpoints.Result> tests = AnalysisEndpoints.endedTests(store, user, null);
            int attempts = 0;
            for (AnalysisEndpoints.Result result : tests) {
                attempts += result.attempted();
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("totalTime", String.valueOf(totalSeconds(user)));
            reply.addProperty("maxStreak", String.valueOf(AnalysisEndpoints.count(user, "maxStreak")));
            reply.addProperty("currentStreak", String.valueOf(AnalysisEndpoints.count(user, "currentStreak")));
            reply.addProperty("totalDays", String.valueOf(AnalysisEndpoints.count(user, "totalLearningDays")));
            reply.addProperty("totalDocs", String.valueOf(AnalysisEndpoints.count(user, "contentCount")));
            reply.addProperty("totalTests", String.valueOf(tests.size()));
            reply.addProperty("totalAttempts", String.valueOf(attempts));
            for (int n : new int[] {3, 5, 7}) {
                reply.addProperty("streak" + n + "xCount", AnalysisEndpoints.count(user, "streak" + n + "xCount"));
            }
            return reply;
        });
        server.on("getStreakLeaderBoard", form -> {
            Endpoints.signedIn(store, form);
            List<JsonObject> users = new ArrayList<>();
            for (JsonElement element : store.list("users")) {
                if (AnalysisEndpoints.count(element.getAsJsonObject(), "currentStreak") > 0) {
                    users.add(element.getAsJsonObject());
                }
            }
            users.sort((a, b) -> Long.compare(AnalysisEndpoints.count(b, "currentStreak"), AnalysisEndpoints.count(a, "currentStreak")));
            JsonArray reply = new JsonArray();
            for (JsonObject user : users) {
                JsonObject item = new JsonObject();
                item.addProperty("userImage", user.has("image") ? user.get("image").getAsString() : "");
                item.addProperty("userName", user.has("name") ? user.get("name").getAsString() : "");
                item.addProperty("totalMinutes", totalSeconds(user) / 60 + " min");
                item.addProperty("streakDays", String.valueOf(AnalysisEndpoints.count(user, "currentStreak")));
                reply.add(item);
            }
            return reply;
        });
        server.on("getRecommendations", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            // Tests the user has not ended yet, and no contents: the store keeps none to read.
            JsonObject ended = user.has("testAnswers") ? user.getAsJsonObject("testAnswers") : new JsonObject();
            JsonArray tests = new JsonArray();
            for (JsonElement element : store.list("tests")) {
                JsonObject test = element.getAsJsonObject();
                String guid = test.get("quizGuid").getAsString();
                boolean done = ended.has(guid) && ended.getAsJsonObject(guid).has("ended");
                if (!done) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", test.get("id").getAsString());
                    item.add("title", test.get("title"));
                    tests.add(item);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("contents", new JsonArray());
            reply.add("tests", tests);
            return reply;
        });
        // The cards of one content; without a content id (the drawer's entry), those of the
        // contents of the user's courses.
        server.on("getFlashCards", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonArray joined = user.has("courses") ? user.getAsJsonArray("courses") : new JsonArray();
            JsonArray cards = new JsonArray();
            for (JsonElement element : store.list("flashCards")) {
                JsonObject card = element.getAsJsonObject();
                if (!card.has("contentId")) continue;
                String contentId = card.get("contentId").getAsString();
                if (form.containsKey("contentId") ? contentId.equals(form.get("contentId")) : ofCourses(store, contentId, joined)) {
                    cards.add(card);
                }
            }
            return cards;
        });
    }

    private static boolean ofCourses(Store store, String conId, JsonArray courses) {
        for (JsonElement element : store.list("contents")) {
            JsonObject content = element.getAsJsonObject();
            if (content.get("conId").getAsString().equals(conId) && content.has("courseId")
                    && Endpoints.contains(courses, content.get("courseId").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject days(JsonObject user) {
        if (!user.has("streakDays")) {
            user.add("streakDays", new JsonObject());
        }
        return user.getAsJsonObject("streakDays");
    }

    private static long totalSeconds(JsonObject user) {
        long total = 0;
        for (Map.Entry<String, JsonElement> day : days(user).entrySet()) {
            total += day.getValue().getAsLong();
        }
        return total;
    }

    private static long parseLong(String text) {
        try {
            return Long.parseLong(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
