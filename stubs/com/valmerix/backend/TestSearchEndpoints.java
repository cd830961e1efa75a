// Part of the backend stand-in (see BackendServer): the test player's, search's and recommended
// courses' endpoints. Tests and their questions come from data.json ("tests"); a user's answers
// are kept per test in the user's "testAnswers", and a submitted test is scored from the stored
// right answers.
package com.valmerix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

final class TestSearchEndpoints {
    // Courses per page of the paged course lists
    private static final int PAGE_SIZE = 10;

    private TestSearchEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.on("attemptTest", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonObject test = store.find("tests", "quizGuid", form.get("quizguid"));
            if (test == null) {
                throw new BackendServer.HttpError(404, "This test is not available");
            }
            return attempt(user, test, test.getAsJsonArray("questions"), "questions");
        });
        server.on("attemptTopicTest", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonArray questions = new JsonArray();
            JsonObject first = null;
            for (JsonElement element : store.list("tests")) {
                JsonObject test = element.getAsJsonObject();
                if (test.has("topicId") && test.get("topicId").getAsString().equals(form.get("topicId"))) {
                    first = first == null ? test : first;
                    questions.addAll(test.getAsJsonArray("questions"));
                }
            }
            if (first == null) {
                throw new BackendServer.HttpError(404, "No questions for this topic yet");
            }
            return attempt(user, first, questions, "ques");
        });
        server.on("getDynamicTestQuestions", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            int count = parseInt(form.get("count"), 10);
            JsonArray questions = new JsonArray();
            JsonObject first = null;
            for (JsonElement element : store.list("tests")) {
                JsonObject test = element.getAsJsonObject();
                if (!test.has("courseId") || !test.get("courseId").getAsString().equals(form.get("couId"))) {
                    continue;
                }
                first = first == null ? test : first;
                for (JsonElement question : test.getAsJsonArray("questions")) {
                    if (questions.size() < count) {
                        questions.add(question);
                    }
                }
            }
            if (first == null) {
                throw new BackendServer.HttpError(404, "No questions for this course yet");
            }
            // A dynamic test is a practise run: fresh, with its right answers for grading as it goes.
            JsonObject reply = attempt(user, first, new JsonArray(), "ques");
            reply.addProperty("title", store.find("courses", "courseId", form.get("couId")).get("title").getAsString());
            reply.add("ques", questions);
            return reply;
        });
        server.on("saveQuestionsAnswerOneTime", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            saveAnswer(user, form);
            return Endpoints.status(1, "Saved");
        });
        server.on("endOneTimeQuiz", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonObject test = store.find("tests", "quizGuid", form.get("quizGuid"));
            if (test == null) {
                throw new BackendServer.HttpError(404, "This test is not available");
            }
            JsonObject answers = saveAnswer(user, form);
            answers.addProperty("ended", true);
            HomeEndpoints.studied(user, "test:" + form.get("quizGuid"));
            double score = score(test, answers);
            user.addProperty("testCount", (user.has("testCount") ? user.get("testCount").getAsInt() : 0) + 1);
            return Endpoints.status(1, "Your score: " + formatScore(score));
        });
        server.on("reportQuestion", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonObject report = new JsonObject();
            report.add("userId", user.get("userId"));
            report.addProperty("questionId", form.getOrDefault("QuestionId", ""));
            report.addProperty("message", form.getOrDefault("ErrorMessage", ""));
            store.list("questionReports").add(report);
            // The test screen takes status 200 as received.
            JsonObject reply = Endpoints.status(200, "Thanks, we will look into this question.");
            reply.addProperty("headerText", "Reported");
            return reply;
        });
        // A test is attempted once: a test the user has ended can't be started again.
        server.on("checkForOneTimeAttempt", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            if (store.find("tests", "quizGuid", form.get("quizId")) == null) {
                return Endpoints.status(404, "This test is not available");
            }
            JsonObject answers = answers(user, form.get("quizId"));
            if (answers.has("ended") && answers.get("ended").getAsBoolean()) {
                return Endpoints.status(403, "You have already attempted this test");
            }
            return Endpoints.status(200, "");
        });

        // Tests of the user's category (catId; every category for "0") the user has not ended.
        server.on("getRecommendedTests", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            String catId = form.getOrDefault("catId", "0");
            JsonArray reply = new JsonArray();
            for (JsonElement element : store.list("tests")) {
                JsonObject test = element.getAsJsonObject();
                JsonObject course = store.find("courses", "courseId", test.get("courseId").getAsString());
                boolean inCategory = catId.equals("0") || course != null && course.has("catId")
                        && course.get("catId").getAsString().equals(catId);
                if (inCategory && !ended(user, test)) {
                    reply.add(testRow(test));
                }
            }
            return reply;
        });
        // Tests of the user's courses the user has not ended.
        server.on("getUnAttemptedTests", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonArray joined = user.has("courses") ? user.getAsJsonArray("courses") : new JsonArray();
            JsonArray reply = new JsonArray();
            for (JsonElement element : store.list("tests")) {
                JsonObject test = element.getAsJsonObject();
                if (Endpoints.contains(joined, test.get("courseId").getAsString()) && !ended(user, test)) {
                    reply.add(testRow(test));
                }
            }
            return reply;
        });
        // The courses a dynamic test can be made from (those with tests), the user's own first.
        server.on("getDynamicTestCourses", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonArray joined = user.has("courses") ? user.getAsJsonArray("courses") : new JsonArray();
            JsonArray own = new JsonArray();
            JsonArray others = new JsonArray();
            for (JsonElement element : store.list("courses")) {
                JsonObject course = element.getAsJsonObject();
                String courseId = course.get("courseId").getAsString();
                if (store.find("tests", "courseId", courseId) == null) continue;
                JsonObject option = new JsonObject();
                option.addProperty("id", Long.parseLong(courseId));
                option.add("name", course.get("title"));
                (Endpoints.contains(joined, courseId) ? own : others).add(option);
            }
            own.addAll(others);
            return own;
        });

        server.on("searchCourseAutoComplete", form -> {
            Endpoints.signedIn(store, form);
            JsonArray reply = new JsonArray();
            for (JsonObject course : matching(store, "courses", "title", form.get("query"))) {
                JsonObject suggestion = new JsonObject();
                suggestion.add("title", course.get("title"));
                reply.add(suggestion);
            }
            return reply;
        });
        server.on("getTopSearchQueries", form -> {
            Endpoints.signedIn(store, form);
            // The most searched queries are not counted here, so the course titles stand for them.
            JsonArray reply = new JsonArray();
            for (JsonElement element : store.list("courses")) {
                JsonObject course = element.getAsJsonObject();
                if (course.has("title") && reply.size() < 5) {
                    reply.add(course.get("title"));
                }
            }
            return reply;
        });
        server.on("searchAllV1", form -> {
            Endpoints.signedIn(store, form);
            String query = form.get("query");
            JsonObject reply = new JsonObject();
            reply.add("courseList", array(matching(store, "courses", "title", query)));
            // Just what the result row shows: a paid content's text opens only on its content page.
            JsonArray contents = new JsonArray();
            for (JsonObject content : matching(store, "contents", "title", query)) {
                JsonObject found = new JsonObject();
                found.add("conId", content.get("conId"));
                found.add("title", content.get("title"));
                found.add("contentType", content.get("type"));
                found.add("courseId", content.get("courseId"));
                contents.add(found);
            }
            reply.add("contentList", contents);
            JsonArray tests = new JsonArray();
            for (JsonObject test : matching(store, "tests", "title", query)) {
                JsonObject found = new JsonObject();
                found.add("title", test.get("title"));
                found.add("testId", test.get("quizGuid"));
                tests.add(found);
            }
            reply.add("testList", tests);
            return reply;
        });
        server.on("searchAllV2", form -> {
            Endpoints.signedIn(store, form);
            String query = form.get("query");
            JsonObject reply = new JsonObject();
            JsonArray questions = new JsonArray();
            for (JsonElement element : store.list("tests")) {
                for (JsonObject question : matching(element.getAsJsonObject().getAsJsonArray("questions"), "ques", query)) {
                    JsonObject found = new JsonObject();
                    found.add("question", question.get("ques"));
                    questions.add(found);
                }
            }
            reply.add("questionList", questions);
            JsonArray people = new JsonArray();
            for (JsonObject user : matching(store, "users", "name", query)) {
                JsonObject found = new JsonObject();
                found.add("name", user.get("name"));
                people.add(found);
            }
            reply.add("peopleList", people);
            return reply;
        });
        server.on("getExamSearch", form -> {
            Endpoints.signedIn(store, form);
            JsonArray reply = new JsonArray();
            for (JsonObject category : matching(store, "categories", "title", form.get("searchtext"))) {
                JsonObject exam = new JsonObject();
                exam.add("catName", category.get("title"));
                exam.add("catId", category.get("id"));
                exam.addProperty("course", "");
                reply.add(exam);
            }
            return reply;
        });
        server.on("getStudyPackages", form -> {
            Endpoints.signedIn(store, form);
            JsonArray reply = new JsonArray();
            for (JsonElement element : store.list("courses")) {
                JsonObject course = element.getAsJsonObject();
                if (course.has("isPackage") && course.get("isPackage").getAsBoolean()) {
                    reply.add(course);
                }
            }
            return reply;
        });
        server.on("getCategoriesCoursesList_Pagination", form -> {
            Endpoints.signedIn(store, form);
            return page(store, form, false);
        });
        server.on("getRecommendedPartnerCoursesList", form -> {
            Endpoints.signedIn(store, form);
            return page(store, form, true);
        });
        server.on("getUserAnalyticsCounts", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonObject reply = new JsonObject();
            long minutes = user.has("studyMinutes") ? user.get("studyMinutes").getAsLong() : 0;
            reply.addProperty("learningTime", minutes + " min");
            reply.addProperty("docVideoViewed", user.has("contentCount") ? user.get("contentCount").getAsInt() : 0);
            reply.addProperty("testAttempted", user.has("testCount") ? user.get("testCount").getAsInt() : 0);
            return reply;
        });
        server.on("updateClassName", form -> {
            Endpoints.signedIn(store, form);
            JsonObject group = store.find("classes", "classId", form.get("classId"));
            if (group == null) {
                throw new BackendServer.HttpError(400, "This class does not exist");
            }
            group.addProperty("className", form.getOrDefault("className", ""));
            JsonObject reply = new JsonObject();
            reply.addProperty("statusCode", 200);
            reply.addProperty("message", "Class renamed");
            return reply;
        });
    }

    /**
     * A test as the player reads it: its questions with the user's saved answers. The right
     * answers go along only once the user has submitted the test, for practise runs.
     */
    private static JsonObject attempt(JsonObject user, JsonObject test, JsonArray questions, String listName) {
        JsonObject answers = answers(user, test.get("quizGuid").getAsString());
        boolean ended = answers.has("ended") && answers.get("ended").getAsBoolean();
        JsonArray sent = new JsonArray();
        for (JsonElement element : questions) {
            JsonObject question = element.getAsJsonObject().deepCopy();
            String id = question.get("id").getAsString();
            if (answers.has(id)) {
                question.add("userAnswer", answers.get(id));
            }
            if (!ended) {
                question.remove("answer");
                question.remove("sol");
            }
            sent.add(question);
        }
        JsonObject reply = new JsonObject();
        reply.add("id", test.get("id"));
        reply.add("title", test.get("title"));
        reply.addProperty("remainingSeconds", (test.has("minutes") ? test.get("minutes").getAsDouble() : 30) * 60);
        reply.addProperty("isUseCalculator", test.has("calculator") && test.get("calculator").getAsBoolean() ? "1" : "0");
        reply.add(listName, sent);
        return reply;
    }

    private static boolean ended(JsonObject user, JsonObject test) {
        JsonObject answers = answers(user, test.get("quizGuid").getAsString());
        return answers.has("ended") && answers.get("ended").getAsBoolean();
    }

    /** A test as the test lists show it. */
    private static JsonObject testRow(JsonObject test) {
        JsonObject row = new JsonObject();
        row.add("title", test.get("title"));
        row.add("testId", test.get("quizGuid"));
        row.add("courseId", test.get("courseId"));
        row.addProperty("attempted", false);
        return row;
    }

    /** The user's stored answers for one test, by question id. */
    private static JsonObject answers(JsonObject user, String quizGuid) {
        if (!user.has("testAnswers")) {
            user.add("testAnswers", new JsonObject());
        }
        JsonObject all = user.getAsJsonObject("testAnswers");
        if (!all.has(quizGuid)) {
            all.add(quizGuid, new JsonObject());
        }
        return all.getAsJsonObject(quizGuid);
    }

    private static JsonObject saveAnswer(JsonObject user, Map<String, String> form) {
        JsonObject answers = answers(user, form.getOrDefault("quizGuid", ""));
        String questionId = form.get("QuestionId");
        if (questionId != null) {
            answers.addProperty(questionId, form.getOrDefault("selectedValue", "N"));
        }
        return answers;
    }

    /** Marks for each right answer, less the negative marks for each wrong one; "N" is unanswered. */
    static double score(JsonObject test, JsonObject answers) {
        double score = 0;
        for (JsonElement element : test.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            String id = question.get("id").getAsString();
            if (!answers.has(id)) continue;
            String given = answers.get(id).getAsString();
            if (given.isEmpty() || given.equalsIgnoreCase("N")) continue;
            if (given.equalsIgnoreCase(question.get("answer").getAsString())) {
                score += Double.parseDouble(question.get("marks").getAsString());
            } else {
                score -= Double.parseDouble(question.get("negative").getAsString());
            }
        }
        return score;
    }

    /**
     * One page of the courses of the categories (CategoryIds, comma-separated, or catId; all
     * categories when neither is sent), pageNumber from 0; partner ones if asked.
     */
    private static JsonObject page(Store store, Map<String, String> form, boolean partner) {
        String sent = form.getOrDefault("CategoryIds", form.getOrDefault("catId", "")).trim();
        java.util.List<String> categoryIds = java.util.Arrays.asList(sent.split("\\s*,\\s*"));
        int pageNumber = parseInt(form.get("pageNumber"), 0);
        JsonArray all = new JsonArray();
        for (JsonElement element : store.list("courses")) {
            JsonObject course = element.getAsJsonObject();
            boolean inCategory = sent.isEmpty() || course.has("catId") && categoryIds.contains(course.get("catId").getAsString());
            boolean isPartner = course.has("isPartner") && course.get("isPartner").getAsBoolean();
            if (inCategory && isPartner == partner) {
                all.add(course);
            }
        }
        JsonArray courses = new JsonArray();
        for (int i = pageNumber * PAGE_SIZE; i < all.size() && i < (pageNumber + 1) * PAGE_SIZE; i++) {
            courses.add(all.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("courses", courses);
        reply.addProperty("hasMore", (pageNumber + 1) * PAGE_SIZE < all.size());
        return reply;
    }

    private static java.util.List<JsonObject> matching(Store store, String listName, String field, String query) {
        return matching(store.list(listName), field, query);
    }

    /** The records whose field holds the query, ignoring case; an empty query finds nothing. */
    private static java.util.List<JsonObject> matching(JsonArray records, String field, String query) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        if (records == null || query == null || query.trim().isEmpty()) {
            return found;
        }
        String needle = query.trim().toLowerCase(Locale.ROOT);
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            if (record.has(field) && !record.get(field).isJsonNull()
                    && record.get(field).getAsString().toLowerCase(Locale.ROOT).contains(needle)) {
                found.add(record);
            }
        }
        return found;
    }

    private static JsonArray array(java.util.List<JsonObject> records) {
        JsonArray array = new JsonArray();
        for (JsonObject record : records) {
            array.add(record);
        }
        return array;
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    // 4.0 as "4", 3.5 as "3.5"
    static String formatScore(double score) {
        return score == Math.rint(score) ? String.valueOf((long) score) : String.valueOf(score);
    }
}
