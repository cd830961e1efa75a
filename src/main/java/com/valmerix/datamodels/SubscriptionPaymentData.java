/*
 * Carries what the subscription screen shows for one category: three plans (month, year,
 * two-year), each with a charged price, a struck-through price, a wallet-adjusted price, message
 * texts and an end date, plus timer, referral and contact details. Nearly every field is
 * read-only. Only the currency flag and the three charged amounts have setters, so screen code can
 * replace them after the object is built, and later getter calls return the new values. Nothing is
 * derived inside the class: each getter returns its field as stored, and two getters return the
 * same WhatsApp number.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Plans, prices and the subscriber state for the subscription screen, as the server sends them.
 */
public class SubscriptionPaymentData {
    // true when the user already holds a subscription
    private boolean isAlreadySubscribed;
    // e.g. "Mar 05, 2027"
    private String subscriptionEndDate;
    /**
     * The category these plans belong to; catName is its display name.
     */
    private int catId;
    private String catName;
    // "INR" when empty
    private String showCurrencyType;
    /**
     * The symbol is held apart from the currency code above, and the class does not derive one
     * from the other.
     */
    private String showCurrencySymbol;
    /**
     * Not derived from showCurrencyType; it changes only through the received value or
     * setInrCurrency.
     */
    private boolean isInrCurrency;
    /**
     * Charged monthly price as a double, so a value such as 199.0 keeps its decimal part unless it
     * is formatted before display.
     */
    private double oneMonthAmount;
    // the struck-through price, shown only above the charged one
    private double oneMonthShowingAmount;
    /**
     * Yearly charged price; oneYearShowingAmount pairs with it the same way the monthly showing
     * amount pairs with the monthly price.
     */
    private double oneYearAmount;
    private double oneYearShowingAmount;
    // 0 when there is no two-year plan
    private double biYearlySubscriptionAmount;
    /**
     * The two-year struck-through price only matters when biYearlySubscriptionAmount is non-zero.
     */
    private double biYearlySubscriptionShowingAmount;
    // wallet balance as text
    private String totalEmoney;
    // prices with the wallet balance used, as text
    private String finalMonthlyPriceAfterUseEmoney;
    /**
     * Held as text like the monthly value, so no arithmetic is done on these here.
     */
    private String finalYearlyPriceAfterUseEmoney;
    private String finalBiYearlyPriceAfterUseEmoney;
    /**
     * Offer texts exist only for the monthly and yearly plans; there is no two-year offer field.
     */
    private String monthlyOffer;
    private String yearlyOffer;
    /**
     * One message field per plan; only the two-year plan has a second line.
     */
    private String monthlySTypeMessage;
    private String yearlySTypeMessage;
    private String biyearlySTypeMessage;
    private String monthlyMessage;
    private String yearlyMessage;
    private String biyearlyMessage;
    private String biyearlyMessageLine2;
    // the date a plan bought today would run to
    private String monthlyEndDate;
    private String yearlyEndDate;
    private String biYearlyEndDate;
    /**
     * Paired with remainingSeconds to decide whether the offer countdown is shown.
     */
    private boolean isShowTimer;
    // seconds left of the offer
    private long remainingSeconds;
    /**
     * A primitive, so it reads 0 if never set.
     */
    private int joinedInLastOneHour;
    /**
     * The referral reward as text, shown with referralCode, the code the user shares.
     */
    private String inviteAmount;
    private String referralCode;
    /**
     * whatsAppNumber is also returned by getWhatsappNumber below.
     */
    private String contactNumber;
    private String whatsAppNumber;
    /**
     * No default list is assigned, so both lists may be null and callers check before iterating.
     */
    private ArrayList<String> whatYouGet;
    private ArrayList<Course> catCourseElasticList;

    public boolean isAlreadySubscribed() {
        return isAlreadySubscribed;
    }

    public String getSubscriptionEndDate() {
        return subscriptionEndDate;
    }

    public int getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getShowCurrencyType() {
        return showCurrencyType;
    }

    public String getShowCurrencySymbol() {
        return showCurrencySymbol;
    }

    public boolean isInrCurrency() {
        return isInrCurrency;
    }

    public void setInrCurrency(boolean isInrCurrency) {
        this.isInrCurrency = isInrCurrency;
    }

    public double getOneMonthAmount() {
        return oneMonthAmount;
    }

    /**
     * Overwrites only the charged monthly price; the struck-through amount and the wallet-adjusted
     * text keep their old values.
     */
    public void setOneMonthAmount(double oneMonthAmount) {
        this.oneMonthAmount = oneMonthAmount;
    }

    public double getOneMonthShowingAmount() {
        return oneMonthShowingAmount;
    }

    public double getOneYearAmount() {
        return oneYearAmount;
    }

    /**
     * Same as the monthly setter: the yearly showing amount and wallet-adjusted text are left
     * unchanged.
     */
    public void setOneYearAmount(double oneYearAmount) {
        this.oneYearAmount = oneYearAmount;
    }

    public double getOneYearShowingAmount() {
        return oneYearShowingAmount;
    }

    public double getBiYearlySubscriptionAmount() {
        return biYearlySubscriptionAmount;
    }

    /**
     * Setting 0 here matches the no-two-year-plan case noted on the field.
     */
    public void setBiYearlySubscriptionAmount(double biYearlySubscriptionAmount) {
        this.biYearlySubscriptionAmount = biYearlySubscriptionAmount;
    }

    public double getBiYearlySubscriptionShowingAmount() {
        return biYearlySubscriptionShowingAmount;
    }

    public String getTotalEmoney() {
        return totalEmoney;
    }

    public String getFinalMonthlyPriceAfterUseEmoney() {
        return finalMonthlyPriceAfterUseEmoney;
    }

    public String getFinalYearlyPriceAfterUseEmoney() {
        return finalYearlyPriceAfterUseEmoney;
    }

    public String getFinalBiYearlyPriceAfterUseEmoney() {
        return finalBiYearlyPriceAfterUseEmoney;
    }

    public String getMonthlyOffer() {
        return monthlyOffer;
    }

    public String getYearlyOffer() {
        return yearlyOffer;
    }

    public String getMonthlySTypeMessage() {
        return monthlySTypeMessage;
    }

    public String getYearlySTypeMessage() {
        return yearlySTypeMessage;
    }

    public String getBiyearlySTypeMessage() {
        return biyearlySTypeMessage;
    }

    public String getMonthlyMessage() {
        return monthlyMessage;
    }

    public String getYearlyMessage() {
        return yearlyMessage;
    }

    public String getBiyearlyMessage() {
        return biyearlyMessage;
    }

    public String getBiyearlyMessageLine2() {
        return biyearlyMessageLine2;
    }

    public String getMonthlyEndDate() {
        return monthlyEndDate;
    }

    public String getYearlyEndDate() {
        return yearlyEndDate;
    }

    public String getBiYearlyEndDate() {
        return biYearlyEndDate;
    }

    public boolean isShowTimer() {
        return isShowTimer;
    }

    /**
     * Returns the value as received; the class never counts it down, so it does not shrink as time
     * passes.
     */
    public long getRemainingSeconds() {
        return remainingSeconds;
    }

    public int getJoinedInLastOneHour() {
        return joinedInLastOneHour;
    }

    public String getInviteAmount() {
        return inviteAmount;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getWhatsAppNumber() {
        return whatsAppNumber;
    }

    public ArrayList<String> getWhatYouGet() {
        return whatYouGet;
    }

    public ArrayList<Course> getCatCourseElasticList() {
        return catCourseElasticList;
    }

    // The same number under the spelling the WhatsApp contact button reads; the server sends
    // only whatsAppNumber.
    public String getWhatsappNumber() {
        // Reads the same field as getWhatsAppNumber, so both names always agree.
        return whatsAppNumber;
    }
}
