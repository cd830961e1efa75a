// Part of the backend stand-in (see BackendServer): the analysis screen's endpoints. Every figure
// is worked out from the tests the user ended (their answers kept under "testAnswers"), scored
// against the stored answers; ranks compare the user's score with the other users' on each test.
// A course's figures come from that course's tests and contents only (time spent under "timeSpent").
package com.valmerix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the analysis screen's request handlers on the server. Each handler first resolves the
 * signed-in user with Endpoints.signedIn, then builds its reply from the store's tests, courses,
 * contents and users. endedTests is the shared path: it keeps the user's tests marked ended,
 * scores each with score and ranks it with percentile. overall, courseStats and weakTopics then
 * add up those Result objects. Nothing here writes to the store, and every figure is worked out
 * again on each request. Ranking rescores every other user's answers, once for each ended test.
 */
final class AnalysisEndpoints {
    /**
     * Page size for weakTopics: page 0 holds topics 0 to 4, page 1 topics 5 to 9.
     */
    private static final int TOPICS_PER_PAGE = 5;

    private AnalysisEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.on("getUserAnalyticCount", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonObject reply = new JsonObject();
            // Only ended tests count, so the answers of a test still in progress are left out.
            reply.addProperty("testAttempted", endedTests(store, user, null).size());
            reply.addProperty("docRead", count(user, "contentCount"));
            reply.addProperty("videoWatched", count(user, "videoCount"));
            return reply;
        });
        server.on("getAttemptedTests", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonArray reply = new JsonArray();
            for (Result result : endedTests(store, user, null)) {
                reply.add(result.asTest(store));
            }
            return reply;
        });
        server.on("getAnalysisNew", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            return overall(store, user, endedTests(store, user, null));
        });
        server.on("getCourseStats", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            // A missing, empty or "0" courseId gives a null filter, which means all courses.
            List<String> courseIds = courseFilter(form.get("courseId"));
            return courseStats(store, user, endedTests(store, user, courseIds), courseIds);
        });
        server.on("getCourseStatsByCategory", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            // Collects the ids of courses whose catId equals the form's. When none match, the list
            // is empty rather than null, so every test and content is filtered out and the figures
            // come out zero.
            List<String> courseIds = new ArrayList<>();
            for (JsonElement element : store.list("courses")) {
                JsonObject course = element.getAsJsonObject();
                if (course.has("catId") && course.get("catId").getAsString().equals(form.get("catId"))) {
                    courseIds.add(course.get("courseId").getAsString());
                }
            }
            return courseStats(store, user, endedTests(store, user, courseIds), courseIds);
        });
        server.on("getWeakTopicsP", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            // A pageNumber that is missing or not a number parses to 0, the first page.
            return weakTopics(store, endedTests(store, user, courseFilter(form.get("courseId"))),
                    parse(form.get("pageNumber")));
        });
        server.on("getCourseListOfAttemptedTest", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            // One entry per course even when several ended tests share it. The insertion order
            // keeps each course at the place of its first, most recent test.
            Map<String, String> names = new LinkedHashMap<>();
            for (Result result : endedTests(store, user, null)) {
                String courseId = result.test.has("courseId") ? result.test.get("courseId").getAsString() : "";
                JsonObject course = store.find("courses", "courseId", courseId);
                // Tests whose course is not in the store are left out of the list.
                if (course != null) {
                    names.put(courseId, course.has("title") ? course.get("title").getAsString() : courseId);
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> entry : names.entrySet()) {
                JsonObject item = new JsonObject();
                // The id is sent as a number; an id that is not numeric becomes 0.
                item.addProperty("courseId", parse(entry.getKey()));
                item.addProperty("courseName", entry.getValue());
                list.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.add("coursesList", list);
            return reply;
        });
        server.on("getEnrolledCourse", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonArray courses = new JsonArray();
            // Categories are deduplicated by catId. A category missing from the store still
            // appears, with an empty name.
            Map<String, String> categories = new LinkedHashMap<>();
            JsonArray joined = user.has("courses") ? user.getAsJsonArray("courses") : new JsonArray();
            for (JsonElement id : joined) {
                JsonObject course = store.find("courses", "courseId", id.getAsString());
                // Course ids the user joined but the store no longer has are skipped.
                if (course == null) continue;
                courses.add(course);
                if (course.has("catId")) {
                    JsonObject category = store.find("categories", "id", course.get("catId").getAsString());
                    categories.put(course.get("catId").getAsString(),
                            category != null && category.has("title") ? category.get("title").getAsString() : "");
                }
            }
            JsonArray interests = new JsonArray();
            for (Map.Entry<String, String> entry : categories.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("categoryId", parse(entry.getKey()));
                item.addProperty("categoryName", entry.getValue());
                interests.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.add("enrolledCourses", courses);
            reply.add("userCategoriesOfInterest", interests);
            return reply;
        });
        server.on("getBannerList", form -> {
            Endpoints.signedIn(store, form);
            // The banners are sent as stored, once the sign-in check has passed.
            return store.list("banners");
        });
    }

    /** One ended test of a user, scored. */
    static final class Result {
        final JsonObject test;
        int correct;
        int incorrect;
        int unattempted;
        /**
         * score drops below zero when wrong answers cost more than right ones earn; maxScore is
         * the sum of every question's marks.
         */
        double score;
        double maxScore;
        /**
         * Stays 0 until endedTests fills it in after scoring.
         */
        double percentile;

        Result(JsonObject test) {
            this.test = test;
        }

        int attempted() {
            return correct + incorrect;
        }

        double accuracy() {
            // Counts attempted questions only: 3 correct and 1 incorrect give 75. With none
            // attempted the accuracy is 0 rather than a division by zero.
            return attempted() == 0 ? 0 : 100.0 * correct / attempted();
        }

        double percentage() {
            // A negative score is clamped to 0, so -2 of 10 gives 0, while 7.5 of 10 gives 75.
            return maxScore == 0 ? 0 : Math.max(0, 100.0 * score / maxScore);
        }

        JsonObject asTest(Store store) {
            JsonObject reply = new JsonObject();
            reply.add("title", test.get("title"));
            reply.addProperty("accuracy", format(accuracy()));
            reply.addProperty("percentile", format(percentile));
            reply.addProperty("percentage", format(percentage()));
            return reply;
        }
    }

    /** The ended tests of user, most recent first, limited to the given courses when any. */
    static List<Result> endedTests(Store store, JsonObject user, List<String> courseIds) {
        List<Result> results = new ArrayList<>();
        if (!user.has("testAnswers")) return results;
        for (Map.Entry<String, JsonElement> entry : user.getAsJsonObject("testAnswers").entrySet()) {
            JsonObject answers = entry.getValue().getAsJsonObject();
            // Answers of tests not yet ended are skipped.
            if (!answers.has("ended") || !answers.get("ended").getAsBoolean()) continue;
            JsonObject test = store.find("tests", "quizGuid", entry.getKey());
            // Answers whose quizGuid no longer matches a stored test are skipped.
            if (test == null) continue;
            // A test without a courseId is checked as "", so a course filter leaves it out.
            if (courseIds != null && !courseIds.contains(test.has("courseId") ? test.get("courseId").getAsString() : "")) continue;
            Result result = score(test, answers);
            result.percentile = percentile(store, test, result.score);
            // Inserting at the front reverses the order of the testAnswers entries, so the test
            // whose answers were stored last comes first.
            results.add(0, result);
        }
        return results;
    }

    /**
     * Scores one set of answers. Each question adds its marks to maxScore. An absent, empty or "N"
     * (any case) answer counts as unattempted; an answer equal to the key, ignoring case, adds the
     * marks; any other answer subtracts the question's negative marks. With marks 4 and negative
     * 1, answers right, wrong and N give score 3 of 12. The marks and negative values are parsed
     * from strings, and text that is not a number throws NumberFormatException.
     */
    static Result score(JsonObject test, JsonObject answers) {
        Result result = new Result(test);
        for (JsonElement element : test.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            double marks = Double.parseDouble(question.get("marks").getAsString());
            result.maxScore += marks;
            String id = question.get("id").getAsString();
            String given = answers.has(id) ? answers.get(id).getAsString() : "N";
            if (given.isEmpty() || given.equalsIgnoreCase("N")) {
                result.unattempted++;
            } else if (given.equalsIgnoreCase(question.get("answer").getAsString())) {
                result.correct++;
                result.score += marks;
            } else {
                result.incorrect++;
                result.score -= Double.parseDouble(question.get("negative").getAsString());
            }
        }
        return result;
    }

    /** Share of the users who ended this test with a lower score, 0 to 100. */
    static double percentile(Store store, JsonObject test, double score) {
        // Counts every user who ended the test, the asking user included. The user's own score is
        // never strictly below itself, so they only enlarge the count. For example, with 4 users
        // and 2 scoring lower the result is 50. Ties don't count as below, and a test no one has
        // ended gives 0.
        int others = 0;
        int below = 0;
        String guid = test.get("quizGuid").getAsString();
        for (JsonElement element : store.list("users")) {
            JsonObject other = element.getAsJsonObject();
            if (!other.has("testAnswers") || !other.getAsJsonObject("testAnswers").has(guid)) continue;
            JsonObject answers = other.getAsJsonObject("testAnswers").getAsJsonObject(guid);
            if (!answers.has("ended") || !answers.get("ended").getAsBoolean()) continue;
            others++;
            if (score(test, answers).score < score) below++;
        }
        return others == 0 ? 0 : 100.0 * below / others;
    }

    static JsonObject overall(Store store, JsonObject user, List<Result> results) {
        int correct = 0;
        int incorrect = 0;
        int total = 0;
        double percentile = 0;
        for (Result result : results) {
            correct += result.correct;
            incorrect += result.incorrect;
            // total includes unattempted questions, so attemptPercentage can stay under 100.
            total += result.correct + result.incorrect + result.unattempted;
            percentile += result.percentile;
        }
        int attempted = correct + incorrect;
        JsonObject reply = new JsonObject();
        // Taken from the user's studyMinutes field and sent as "0" when that field is absent.
        long minutes = count(user, "studyMinutes");
        reply.addProperty("learningTime", minutes == 0 ? "0" : minutes + " min");
        reply.addProperty("learningTimeText", "Time spent learning");
        reply.addProperty("learningTimeSummary", minutes + " minutes in all");
        reply.addProperty("testsAttempted", String.valueOf(results.size()));
        // Questions are pooled across tests: 30 correct and 10 incorrect give "75". Nothing
        // attempted gives an empty string.
        reply.addProperty("accuracy", attempted == 0 ? "" : format(100.0 * correct / attempted));
        reply.addProperty("totalQuestions", String.valueOf(total));
        reply.addProperty("correctCount", String.valueOf(correct));
        reply.addProperty("incorrectCount", String.valueOf(incorrect));
        reply.addProperty("correctIncorrect", correct + ":" + incorrect);
        // A plain mean of the per-test percentiles; a test with more questions weighs no more.
        reply.addProperty("percentile", results.isEmpty() ? "" : format(percentile / results.size()));
        reply.addProperty("studentsBelow", String.valueOf(studentsBelow(store, user, results)));
        reply.addProperty("avgTime", "");
        // For example, 40 attempted of 50 questions gives "80".
        reply.addProperty("attemptPercentage", total == 0 ? "" : format(100.0 * attempted / total));
        reply.addProperty("maxQuestions", String.valueOf(total));
        reply.addProperty("questionsAttempted", String.valueOf(attempted));
        reply.add("goodInsights", new JsonArray());
        reply.add("badInsights", new JsonArray());
        return reply;
    }

    /**
     * The figures of the given courses (all when courseIds is null): the user's ended tests among
     * them, and their tests, questions and contents, with the time the user spent on those contents.
     */
    static JsonObject courseStats(Store store, JsonObject user, List<Result> results, List<String> courseIds) {
        int correct = 0;
        int incorrect = 0;
        // Accuracy is averaged per test, unlike overall, which pools questions. Tests with 1 of 1
        // and 1 of 3 correct average to 66.7 here, against a pooled 50.
        double accuracy = 0;
        double percentile = 0;
        JsonArray list = new JsonArray();
        for (Result result : results) {
            correct += result.correct;
            incorrect += result.incorrect;
            accuracy += result.accuracy();
            percentile += result.percentile;
            list.add(result.asTest(store));
        }
        // Counts every test of the courses, whether or not the user ended it.
        int testsInCourse = 0;
        int total = 0;
        for (JsonElement element : store.list("tests")) {
            JsonObject test = element.getAsJsonObject();
            if (!inCourses(test, courseIds)) continue;
            testsInCourse++;
            total += test.getAsJsonArray("questions").size();
        }
        // Maps a content's conId to the milliseconds the user spent on it.
        JsonObject timeSpent = user.has("timeSpent") ? user.getAsJsonObject("timeSpent") : new JsonObject();
        int contents = 0;
        int viewed = 0;
        long millis = 0;
        for (JsonElement element : store.list("contents")) {
            JsonObject content = element.getAsJsonObject();
            if (!inCourses(content, courseIds)) continue;
            contents++;
            String conId = content.get("conId").getAsString();
            if (timeSpent.has(conId)) {
                viewed++;
                millis += timeSpent.get(conId).getAsLong();
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("correct", String.valueOf(correct));
        reply.addProperty("incorrect", String.valueOf(incorrect));
        // Sent as a number, while correct and incorrect go out as strings.
        reply.addProperty("attemptedQuestions", correct + incorrect);
        reply.addProperty("totalQuestions", total);
        reply.addProperty("testsAttempted", results.size());
        reply.addProperty("totalTests", testsInCourse);
        reply.addProperty("contentViewed", viewed);
        reply.addProperty("totalContent", contents);
        // Integer division drops part minutes: 119999 ms gives 1 min.
        long minutes = millis / 60000;
        reply.addProperty("learningTime", minutes == 0 ? "0" : minutes + " min");
        reply.addProperty("timeSpent", minutes + " min");
        reply.addProperty("avgTime", "0 s");
        // With no ended tests this sends "0", where overall sends an empty string.
        reply.addProperty("avgAccuracy", results.isEmpty() ? "0" : format(accuracy / results.size()));
        reply.addProperty("avPercentile", results.isEmpty() ? "0" : format(percentile / results.size()));
        reply.addProperty("studentsBelow", studentsBelow(store, user, results));
        reply.add("results", list);
        return reply;
    }

    /** The topics of the ended tests with incorrect answers, most incorrect first, a page at a time. */
    static JsonObject weakTopics(Store store, List<Result> results, int page) {
        Map<String, JsonObject> topics = new LinkedHashMap<>();
        for (Result result : results) {
            if (result.incorrect == 0) continue;
            // Tests are grouped by topicId, using "0" when it is absent. Tests with no incorrect
            // answer are skipped whole, so their correct answers add to no topic.
            String topicId = result.test.has("topicId") ? result.test.get("topicId").getAsString() : "0";
            JsonObject topic = topics.computeIfAbsent(topicId, id -> {
                JsonObject fresh = new JsonObject();
                fresh.addProperty("id", parse(id));
                fresh.addProperty("baseCourseId", parse(result.test.has("courseId") ? result.test.get("courseId").getAsString() : "0"));
                // The name and course come from the first test seen for the topic, which is the
                // most recent one.
                fresh.addProperty("topicName", result.test.get("title").getAsString());
                fresh.addProperty("correct", 0);
                fresh.addProperty("incorrect", 0);
                fresh.addProperty("unattempted", 0);
                fresh.addProperty("practiceCount", 0);
                fresh.addProperty("learnCount", 0);
                return fresh;
            });
            topic.addProperty("correct", topic.get("correct").getAsInt() + result.correct);
            topic.addProperty("incorrect", topic.get("incorrect").getAsInt() + result.incorrect);
            topic.addProperty("unattempted", topic.get("unattempted").getAsInt() + result.unattempted);
            // Counts the tests added to the topic.
            topic.addProperty("practiceCount", topic.get("practiceCount").getAsInt() + 1);
        }
        List<JsonObject> sorted = new ArrayList<>(topics.values());
        // Sorts by incorrect answers, highest first. List.sort is stable, so topics with equal
        // counts keep their first-seen order.
        sorted.sort((a, b) -> b.get("incorrect").getAsInt() - a.get("incorrect").getAsInt());
        JsonArray pageTopics = new JsonArray();
        // A negative page is treated as page 0. With 12 topics, page 1 gives items 5 to 9 with
        // hasMoreTopics true; page 2 gives items 10 and 11 with hasMoreTopics false.
        int from = Math.max(0, page) * TOPICS_PER_PAGE;
        for (int i = from; i < Math.min(sorted.size(), from + TOPICS_PER_PAGE); i++) {
            pageTopics.add(sorted.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("topics", pageTopics);
        reply.addProperty("hasMoreTopics", sorted.size() > from + TOPICS_PER_PAGE);
        return reply;
    }

    /** Users who ended at least one test the user ended, with a lower total score over those tests. */
    static int studentsBelow(Store store, JsonObject user, List<Result> results) {
        // Compares only over the tests both users ended. Say the user ended A with 8 and B with 6,
        // and another user ended only A, scoring 5. Then mine is 8 and theirs is 5, and that user
        // counts. Even when user is not the same object as its entry in the list, it still isn't
        // counted, since its totals are equal.
        int below = 0;
        for (JsonElement element : store.list("users")) {
            JsonObject other = element.getAsJsonObject();
            if (other == user || !other.has("testAnswers")) continue;
            double mine = 0;
            double theirs = 0;
            boolean shared = false;
            for (Result result : results) {
                String guid = result.test.get("quizGuid").getAsString();
                JsonObject answers = other.getAsJsonObject("testAnswers").has(guid)
                        ? other.getAsJsonObject("testAnswers").getAsJsonObject(guid) : null;
                if (answers == null || !answers.has("ended") || !answers.get("ended").getAsBoolean()) continue;
                shared = true;
                mine += result.score;
                theirs += score(result.test, answers).score;
            }
            if (shared && theirs < mine) below++;
        }
        return below;
    }

    /** Whether the test or content belongs to one of the courses; any does when courseIds is null. */
    static boolean inCourses(JsonObject record, List<String> courseIds) {
        // A record without a courseId is left out whenever a filter is given.
        return courseIds == null || (record.has("courseId") && courseIds.contains(record.get("courseId").getAsString()));
    }

    static List<String> courseFilter(String courseId) {
        if (courseId == null || courseId.isEmpty() || courseId.equals("0")) return null;
        List<String> ids = new ArrayList<>();
        ids.add(courseId);
        return ids;
    }

    static long count(JsonObject record, String field) {
        // An absent field gives 0; a value that is not numeric makes getAsLong throw.
        return record.has(field) ? record.get(field).getAsLong() : 0;
    }

    /**
     * A null or non-numeric text makes parseInt throw NumberFormatException, a RuntimeException,
     * so the result falls back to 0.
     */
    static int parse(String text) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A figure with at most one decimal, e.g. 72.5 or 60. */
    static String format(double value) {
        // Rounds to one decimal with Math.round: 66.666 gives "66.7", and 60.04 rounds to 60.0,
        // which prints as "60".
        double rounded = Math.round(value * 10) / 10.0;
        return rounded == Math.rint(rounded) ? String.valueOf((long) rounded) : String.valueOf(rounded);
    }
}
