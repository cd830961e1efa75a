// Part of the backend stand-in (see BackendServer): the home screen's endpoints. Notifications,
// top classes and class invites come from data.json ("notifications", "topClasses", "classes");
// payments stay unpaid, so no transaction is ever completed.
package com.valmerix.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
            // Wallet money is not kept here.
            reply.addProperty("totalEmoney", 0.0);
            reply.addProperty("emoneyCurrency", store.object("subscription").get("showCurrencySymbol").getAsString());
            return reply;
        });
        server.on("getNotificationCount", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            int unread = 0;
            for (JsonElement element : store.list("notifications")) {
                JsonObject notification = element.getAsJsonObject();
                boolean forUser = !notification.has("userId") || notification.get("userId").equals(user.get("userId"));
                if (forUser && !(notification.has("read") && notification.get("read").getAsBoolean())) {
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
        server.on("getTopClasses", form -> {
            Endpoints.signedIn(store, form);
            return store.list("topClasses");
        });
        server.on("applyUserSpecificCouponCode", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonObject coupon = store.find("coupons", "couponCode", form.get("couponCode"));
            if (coupon == null) {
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
    }

    private static int number(JsonObject object, String field, int fallback) {
        return object.has(field) ? object.get(field).getAsInt() : fallback;
    }
}
