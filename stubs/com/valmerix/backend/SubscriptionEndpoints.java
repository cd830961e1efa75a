// Part of the backend stand-in (see BackendServer): the subscription screens' endpoints. Plans and
// coupons come from data.json ("subscription", "coupons"); payments stay unpaid, so no order is
// ever paid and no user becomes subscribed.
package com.valmerix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

final class SubscriptionEndpoints {
    private SubscriptionEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.on("getSubscriptionDetails", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonObject plans = store.object("subscription");
            JsonObject reply = plans.deepCopy();
            String catName = form.getOrDefault("catname", "0");
            reply.addProperty("catName", catName);
            reply.addProperty("catId", parseInt(form.get("catid")));
            reply.addProperty("isAlreadySubscribed", false);
            reply.addProperty("referralCode", userCode(user));
            reply.addProperty("subscriptionEndDate", "");
            reply.addProperty("monthlyEndDate", endDate(Calendar.MONTH, 1));
            reply.addProperty("yearlyEndDate", endDate(Calendar.YEAR, 1));
            reply.addProperty("biYearlyEndDate", endDate(Calendar.YEAR, 2));
            // The user's wallet ("emoney"), and each price with the wallet taken off.
            double wallet = wallet(user);
            reply.addProperty("totalEmoney", number(wallet));
            reply.addProperty("finalMonthlyPriceAfterUseEmoney", afterWallet(plans, "oneMonthAmount", wallet));
            reply.addProperty("finalYearlyPriceAfterUseEmoney", afterWallet(plans, "oneYearAmount", wallet));
            reply.addProperty("finalBiYearlyPriceAfterUseEmoney", afterWallet(plans, "biYearlySubscriptionAmount", wallet));
            JsonArray courses = new JsonArray();
            for (JsonElement element : store.list("courses")) {
                JsonObject course = element.getAsJsonObject();
                if (course.has("catId") && course.get("catId").getAsString().equals(form.get("catid"))) {
                    courses.add(course);
                }
            }
            reply.add("catCourseElasticList", courses);
            return reply;
        });
        server.on("getUserSpecificCouponCode", form -> Endpoints.status(200, userCode(Endpoints.signedIn(store, form))));
        server.on("saveSubscriptionPageEvents", form -> record(store, "pageEvents", form));
        server.on("paymentCancelledByUser", form -> record(store, "paymentEvents", form));
        server.on("submitProblemDuringPayment", form -> record(store, "problems", form));
        server.on("claimForReferral", form -> record(store, "referralClaims", form));
        server.on("getAvailableCoupons", form -> {
            Endpoints.signedIn(store, form);
            JsonArray coupons = new JsonArray();
            String currency = form.getOrDefault("currentCurrencyType", "INR");
            for (JsonElement element : store.list("coupons")) {
                JsonObject coupon = element.getAsJsonObject();
                if (!coupon.has("currency") || coupon.get("currency").getAsString().equalsIgnoreCase(currency)) {
                    // Also under the names the course screen's coupon list (CouponData) reads.
                    JsonObject copy = coupon.deepCopy();
                    copy.add("code", coupon.get("couponCode"));
                    copy.add("offAmount", coupon.get("fixedDiscountAmount"));
                    coupons.add(copy);
                }
            }
            return coupons;
        });
        server.on("applyReferral", form -> {
            Endpoints.signedIn(store, form);
            JsonObject coupon = store.find("coupons", "couponCode", form.get("ReferralCode"));
            JsonObject reply = new JsonObject();
            reply.addProperty("isGiftSubCodeApplied", false);
            reply.addProperty("isCodeApplied", coupon != null);
            if (coupon == null) {
                return reply;
            }
            // The coupon takes its amount off the yearly and two-year plans; monthly is left as it is.
            JsonObject plans = store.object("subscription");
            double off = coupon.get("fixedDiscountAmount").getAsDouble();
            double monthly = plans.get("oneMonthAmount").getAsDouble();
            double yearly = Math.max(plans.get("yearlyMinPayAmount").getAsDouble(), plans.get("oneYearAmount").getAsDouble() - off);
            double biYearly = Math.max(0, plans.get("biYearlySubscriptionAmount").getAsDouble() - off);
            JsonObject prices = new JsonObject();
            prices.addProperty("monthlyprice", monthly);
            prices.addProperty("yearlyprice", yearly);
            prices.addProperty("biyearlyprice", biYearly);
            prices.addProperty("yearlyMinPayAmount", plans.get("yearlyMinPayAmount").getAsDouble());
            prices.addProperty("yearlyCouponDiscount", plans.get("oneYearAmount").getAsDouble() - yearly);
            prices.addProperty("yearlyTotalDiscount", plans.get("oneYearAmount").getAsDouble() - yearly);
            prices.addProperty("finalMonthlyPriceAfterUseEmoney", number(monthly));
            prices.addProperty("finalYearlyPriceAfterUseEmoney", number(yearly));
            prices.addProperty("finalBiYearlyPriceAfterUseEmoney", number(biYearly));
            reply.add("infinityOfferPrice", prices);
            return reply;
        });
        server.on("createDirectPaymentLink", form -> {
            Endpoints.signedIn(store, form);
            JsonObject order = newOrder(store, form, form.get("PurchasedType"), "");
            JsonObject reply = new JsonObject();
            reply.addProperty("urlLink", store.object("subscription").get("paymentLinkBase").getAsString() + order.get("orderId").getAsString());
            return reply;
        });
        server.on("fetchGiftCouponAfterPaymentSuccess", form -> {
            Endpoints.signedIn(store, form);
            JsonObject order = store.find("orders", "orderId", form.get("transactionId"));
            if (order == null || !order.get("paid").getAsBoolean()) {
                throw new BackendServer.HttpError(400, "No payment was received for this transaction");
            }
            return order;
        });
        server.on("updateMobileNumber", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            user.addProperty("mobile", form.get("mobile"));
            return Endpoints.status(200, "Mobile number saved");
        });
        server.on("getViewMorePlans", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonObject plans = store.object("subscription");
            JsonObject coupon = store.find("coupons", "couponCode", form.get("couponCode"));
            double off = coupon == null ? 0 : coupon.get("fixedDiscountAmount").getAsDouble();
            // With "applyEmoney", the wallet is taken off each price as well.
            double wallet = Boolean.parseBoolean(form.get("applyEmoney")) ? wallet(user) : 0;
            JsonArray list = new JsonArray();
            list.add(plan(1, "1 Month", Math.max(0, plans.get("oneMonthAmount").getAsDouble() - wallet), "monthly"));
            list.add(plan(2, "1 Year", Math.max(0, Math.max(plans.get("yearlyMinPayAmount").getAsDouble(), plans.get("oneYearAmount").getAsDouble() - off) - wallet), "yearly"));
            list.add(plan(3, "2 Years", Math.max(0, plans.get("biYearlySubscriptionAmount").getAsDouble() - off - wallet), "2 years"));
            JsonObject reply = new JsonObject();
            reply.add("plans", list);
            return reply;
        });
        // The currencies prices can be shown in (data.json "currencies").
        server.on("getCurrencyList", form -> {
            Endpoints.signedIn(store, form);
            JsonObject reply = new JsonObject();
            reply.add("currencies", store.list("currencies").deepCopy());
            return reply;
        });
        // The user's paid orders; orders are never paid here, so the list stays empty.
        server.on("getMyPurchases", form -> {
            JsonObject user = Endpoints.signedIn(store, form);
            JsonArray purchases = new JsonArray();
            for (JsonElement element : store.list("orders")) {
                JsonObject order = element.getAsJsonObject();
                if (order.get("userId").equals(user.get("userId")) && order.get("paid").getAsBoolean()) {
                    JsonObject purchase = new JsonObject();
                    purchase.add("purchaseId", order.get("orderId"));
                    purchase.addProperty("purchaseName", "Plan " + order.get("plan").getAsString());
                    purchases.add(purchase);
                }
            }
            return purchases;
        });
        server.on("createPaymentOrder", form -> {
            Endpoints.signedIn(store, form);
            JsonObject order = newOrder(store, form, form.get("planId"), form.get("amount"));
            JsonObject reply = new JsonObject();
            reply.addProperty("orderId", order.get("orderId").getAsString());
            reply.addProperty("mid", "VALMERIX");
            reply.addProperty("amount", form.get("amount"));
            reply.addProperty("callbackUrl", "");
            JsonObject body = new JsonObject();
            body.addProperty("txnToken", Store.newToken());
            JsonObject gateway = new JsonObject();
            gateway.add("body", body);
            reply.add("PaytmResponse", gateway);
            return reply;
        });
    }

    /** Keeps the form as a record of the named list and answers status 200. */
    private static JsonObject record(Store store, String listName, Map<String, String> form) throws BackendServer.HttpError {
        JsonObject user = Endpoints.signedIn(store, form);
        JsonObject entry = new JsonObject();
        entry.add("userId", user.get("userId"));
        for (Map.Entry<String, String> field : form.entrySet()) {
            if (!field.getKey().equals("token")) {
                entry.addProperty(field.getKey(), field.getValue());
            }
        }
        store.list(listName).add(entry);
        return Endpoints.status(200, "We have received your request");
    }

    /** A new unpaid order for the signed-in user. */
    private static JsonObject newOrder(Store store, Map<String, String> form, String plan, String amount) throws BackendServer.HttpError {
        JsonObject user = Endpoints.signedIn(store, form);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "ORD" + Store.newToken().substring(0, 12).toUpperCase(Locale.ROOT));
        order.add("userId", user.get("userId"));
        order.addProperty("plan", plan);
        order.addProperty("amount", amount);
        order.addProperty("paid", false);
        store.list("orders").add(order);
        return order;
    }

    private static JsonObject plan(int id, String title, double price, String duration) {
        JsonObject plan = new JsonObject();
        plan.addProperty("planId", id);
        plan.addProperty("title", title);
        plan.addProperty("price", price);
        plan.addProperty("duration", duration);
        return plan;
    }

    /** The user's own invite code. */
    static String userCode(JsonObject user) {
        return "VX" + user.get("userId").getAsString();
    }

    /** The date a plan bought today runs to, e.g. "Mar 05, 2027". */
    private static String endDate(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, amount);
        return new SimpleDateFormat("MMM dd, yyyy", Locale.US).format(calendar.getTime());
    }

    /** The user's wallet balance; 0 for a user without one. */
    static double wallet(JsonObject user) {
        return user.has("emoney") ? user.get("emoney").getAsDouble() : 0;
    }

    /** A plan's price with the wallet balance taken off, never below 0. */
    private static String afterWallet(JsonObject plans, String field, double wallet) {
        return number(Math.max(0, plans.get(field).getAsDouble() - wallet));
    }

    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
