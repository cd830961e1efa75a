// Part of the backend stand-in (see BackendServer): the endpoints the app calls, each doing its
// work on the Store. Users sign in with their e-mail and password; a token names the session.
package com.valmerix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class Endpoints {
    private Endpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.on("signIn", form -> {
            JsonObject user = store.find("users", "email", form.get("userName"));
            if (user == null) {
                throw new BackendServer.HttpError(400, "No account was found with this email");
            }
            if (!user.has("password") || !user.get("password").getAsString().equals(form.get("Password"))) {
                throw new BackendServer.HttpError(400, "The password is incorrect");
            }
            return userReply(store, user);
        });
        // The stand-in can't check a Google ID token, so the account is the e-mail the form names.
        server.on("socialLogin", form -> {
            String email = form.get("email");
            if (email == null || email.isEmpty()) {
                throw new BackendServer.HttpError(400, "An email address is required to sign in");
            }
            JsonObject user = store.find("users", "email", email);
            if (user == null) {
                user = addUser(store, form.getOrDefault("first_name", "") + " " + form.getOrDefault("last_name", ""), email, null);
            }
            return userReply(store, user);
        });
        // Sign-in with a one-time code: the code for a mobile number is kept in "otps" until used.
        server.on("sendLoginOtp", form -> {
            JsonObject user = store.find("users", "mobile", form.get("mobile"));
            if (user == null) {
                throw new BackendServer.HttpError(400, "No account was found with this mobile number");
            }
            store.list("otps").remove(store.find("otps", "mobile", form.get("mobile")));
            JsonObject otp = new JsonObject();
            otp.addProperty("mobile", user.get("mobile").getAsString());
            otp.addProperty("code", String.format("%04d", new java.security.SecureRandom().nextInt(10000)));
            store.list("otps").add(otp);
            return status(1, "A code was sent to " + user.get("mobile").getAsString());
        });
        server.on("loginWithOtp", form -> {
            JsonObject otp = store.find("otps", "mobile", form.get("mobile"));
            if (otp == null || !otp.get("code").getAsString().equals(form.get("otp"))) {
                throw new BackendServer.HttpError(400, "The code is incorrect");
            }
            store.list("otps").remove(otp);
            return userReply(store, store.find("users", "mobile", form.get("mobile")));
        });
        // A reset request is kept in "passwordResets"; the mail itself is not sent here.
        server.on("forgotPassword", form -> {
            JsonObject user = store.find("users", "email", form.get("email"));
            if (user == null) {
                throw new BackendServer.HttpError(400, "No account was found with this email");
            }
            JsonObject reset = new JsonObject();
            reset.addProperty("email", user.get("email").getAsString());
            reset.addProperty("resetToken", Store.newToken());
            store.list("passwordResets").add(reset);
            return status(1, "A link to reset your password was sent to " + user.get("email").getAsString());
        });
        server.on("signUp", form -> {
            String email = form.get("Email");
            if (email == null || email.isEmpty() || form.get("Password") == null || form.get("Password").isEmpty()) {
                throw new BackendServer.HttpError(400, "Email and password are required");
            }
            if (store.find("users", "email", email) != null) {
                throw new BackendServer.HttpError(400, "An account with this email already exists");
            }
            return userReply(store, addUser(store, form.get("FullName"), email, form.get("Password")));
        });
        server.on("tokenLogin", form -> userReply(store, signedIn(store, form)));
        server.on("checkAppUpdates", form -> store.object("appUpdate"));
        server.on("checkDeviceUseAllowed", form -> {
            signedIn(store, form);
            JsonObject reply = new JsonObject();
            reply.addProperty("statusCode", 200);
            reply.addProperty("message", "allowed");
            return reply;
        });
        server.on("sendFeedback", form -> {
            JsonObject feedback = new JsonObject();
            for (Map.Entry<String, String> field : form.entrySet()) {
                feedback.addProperty(field.getKey(), field.getValue());
            }
            store.list("feedback").add(feedback);
            // Read as StatusMessage (status) and, from the error reporter, as ApiResponse (statusCode).
            JsonObject reply = status(1, "Feedback received");
            reply.addProperty("statusCode", 200);
            return reply;
        });
    }

    /** The user whose token the form carries; 401 when there is none, as for a signed-out session. */
    static JsonObject signedIn(Store store, Map<String, String> form) throws BackendServer.HttpError {
        JsonObject user = store.find("users", "token", form.get("token"));
        if (user == null) {
            throw new BackendServer.HttpError(401, "Please sign in again");
        }
        return user;
    }

    static JsonObject addUser(Store store, String name, String email, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", store.nextId("users", "userId"));
        user.addProperty("name", name == null ? "" : name.trim());
        user.addProperty("email", email);
        if (password != null) {
            user.addProperty("password", password);
        }
        user.addProperty("token", Store.newToken());
        user.add("courses", new JsonArray());
        store.list("users").add(user);
        return user;
    }

    /** The user as the app's UserData reads it; the password never leaves the store. */
    static JsonObject userReply(Store store, JsonObject user) {
        JsonObject reply = new JsonObject();
        for (String field : new String[] {"userId", "token", "name", "email", "mobile"}) {
            if (user.has(field)) {
                reply.add(field, user.get(field));
            }
        }
        JsonArray courses = user.getAsJsonArray("courses");
        reply.addProperty("isCourseJoined", courses != null && courses.size() > 0);
        reply.addProperty("showCourses", courses != null && courses.size() > 0);
        // The categories of the user's courses, in the order the courses were joined.
        JsonArray categories = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonElement courseId : courses == null ? new JsonArray() : courses) {
            JsonObject course = store.find("courses", "courseId", courseId.getAsString());
            JsonObject category = course == null ? null : store.find("categories", "id", course.get("catId").getAsString());
            if (category != null && seen.add(category.get("id").getAsString())) {
                JsonObject userCategory = new JsonObject();
                userCategory.addProperty("catId", category.get("id").getAsInt());
                userCategory.addProperty("catName", category.get("title").getAsString());
                categories.add(userCategory);
            }
        }
        reply.add("userCategories", categories);
        // The user's invite code, and what each side earns when a friend signs up with it.
        JsonObject plans = store.object("subscription");
        reply.addProperty("couponCode", SubscriptionEndpoints.userCode(user));
        reply.addProperty("convertedEarnEmoney", plans.get("showCurrencySymbol").getAsString() + plans.get("inviteAmount").getAsString());
        reply.addProperty("isMobileVerified", user.has("mobile"));
        // Payments stay unpaid here, so no user is ever subscribed.
        reply.addProperty("isSubscribed", false);
        return reply;
    }

    static JsonObject status(int status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        return reply;
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
