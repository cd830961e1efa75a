// Part of the backend stand-in (see BackendServer): a study group's details screen. A group is a
// class of data.json ("classes") with its "members", the members blocked from posting
// ("inactive") and the members removed from it ("removed"); its tests are those of its category's
// courses, ranked by the scores of the members who ended them.
package com.valmerix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class GroupEndpoints {
    private GroupEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.on("getClassDetails", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonObject group = store.find("classes", "classId", form.get("classId"));
            if (group == null || !list(group, "members").contains(user.get("userId"))) {
                throw new BackendServer.HttpError(403, "Only members can see this group");
            }
            JsonObject classInfo = new JsonObject();
            classInfo.addProperty("classId", group.get("classId").getAsInt());
            classInfo.add("className", group.get("className"));
            JsonObject reply = new JsonObject();
            reply.add("classInfo", classInfo);
            reply.add("members", members(store, group, "members"));
            reply.add("blockedMembers", members(store, group, "removed"));
            reply.add("tests", tests(store, group));
            return reply;
        });
        // Blocking keeps the member in the group but stops them posting; unblocking lets them again.
        server.on("blockClassMember", form -> change(store, form, "members", "inactive", true, "Member blocked"));
        server.on("unblockClassMember", form -> change(store, form, "inactive", null, false, "Member unblocked"));
        // Restoring brings a removed member back into the group.
        server.on("restoreClassMember", form -> change(store, form, "removed", "members", false, "Member restored"));
    }

    /**
     * Takes the member (memberId) out of the group's list "from" (kept in it when keep is set) and
     * adds them to the list "to", if any. 400 when the member is not in "from".
     */
    private static JsonObject change(Store store, java.util.Map<String, String> form, String from, String to,
                                     boolean keep, String done) throws BackendServer.HttpError {
        JsonObject user = Endpoints.signedIn(store, form);
        JsonObject group = store.find("classes", "classId", form.get("classId"));
        JsonObject reply = new JsonObject();
        if (group == null || !list(group, "members").contains(user.get("userId"))) {
            reply.addProperty("statusCode", 400);
            reply.addProperty("message", "Only members of this group can change it");
            return reply;
        }
        JsonElement member = null;
        for (JsonElement id : list(group, from)) {
            if (id.getAsString().equals(form.get("memberId"))) member = id;
        }
        if (member == null || member.equals(user.get("userId"))) {
            reply.addProperty("statusCode", 400);
            reply.addProperty("message", "This member can't be changed");
            return reply;
        }
        if (!keep) list(group, from).remove(member);
        if (to != null) list(group, to).add(member);
        reply.addProperty("statusCode", 200);
        reply.addProperty("message", done);
        return reply;
    }

    private static JsonArray members(Store store, JsonObject group, String listName) {
        JsonArray reply = new JsonArray();
        for (JsonElement id : list(group, listName)) {
            JsonObject user = store.find("users", "userId", id.getAsString());
            if (user == null) continue;
            JsonObject member = new JsonObject();
            member.add("userId", user.get("userId"));
            member.add("name", user.get("name"));
            member.addProperty("imageUrl", "");
            member.addProperty("isActive", !list(group, "inactive").contains(id));
            reply.add(member);
        }
        return reply;
    }

    /** The tests of the group's category, each with the members who ended it, best score first. */
    private static JsonArray tests(Store store, JsonObject group) {
        JsonArray reply = new JsonArray();
        for (JsonElement element : store.list("tests")) {
            JsonObject test = element.getAsJsonObject();
            JsonObject course = store.find("courses", "courseId", test.get("courseId").getAsString());
            if (course == null || !course.get("catId").getAsString().equals(group.get("catId").getAsString())) continue;
            List<Object[]> ranks = new ArrayList<>();
            for (JsonElement id : list(group, "members")) {
                JsonObject user = store.find("users", "userId", id.getAsString());
                if (user == null || !user.has("testAnswers")) continue;
                JsonObject answers = user.getAsJsonObject("testAnswers").getAsJsonObject(test.get("quizGuid").getAsString());
                if (answers == null || !answers.has("ended")) continue;
                ranks.add(new Object[] {user.get("name").getAsString(), TestSearchEndpoints.score(test, answers)});
            }
            ranks.sort((a, b) -> Double.compare((Double) b[1], (Double) a[1]));
            JsonArray rankList = new JsonArray();
            for (Object[] rank : ranks) {
                JsonObject row = new JsonObject();
                row.addProperty("name", (String) rank[0]);
                row.addProperty("score", TestSearchEndpoints.formatScore((Double) rank[1]));
                rankList.add(row);
            }
            JsonObject row = new JsonObject();
            row.add("testName", test.get("title"));
            row.add("ranks", rankList);
            reply.add(row);
        }
        return reply;
    }

    private static JsonArray list(JsonObject group, String name) {
        if (!group.has(name)) group.add(name, new JsonArray());
        return group.getAsJsonArray(name);
    }
}
