/*
 * Gson model for a general server response. Its fields are filled from the JSON keys named in
 * @SerializedName, and a few getters expose them. The fields marked @Expose are the ones Gson
 * still reads when it is set to require that annotation. total_activity, easy, medium, hard and
 * chapterList have no annotations: default Gson matches them by field name, and Gson skips them
 * when it only takes @Expose fields.
 */
package com.valmerix.retrofit2;

import com.valmerix.datamodels.ChapterItem;
import com.valmerix.datamodels.ContentItem;
import com.valmerix.datamodels.ContentItem3;
import com.valmerix.datamodels.DataItem;
import com.valmerix.datamodels.Test;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommonResponse {

    @SerializedName("cityName")
    @Expose
    String cityName;

    @SerializedName("statusCode")
    @Expose
    private String statusCode;

    @SerializedName("data")
    @Expose
    private ArrayList<DataItem> data;

    @SerializedName("Status")
    @Expose
    private String Status;

    /**
     * With no serialized name, the JSON key total_activity maps here by default; getTotalActivity
     * returns it.
     */
    int total_activity;

    @SerializedName("test")
    @Expose
    public ArrayList<Test> test;

    public int easy;
    public int medium;
    public int hard;

    @SerializedName("showMore")
    @Expose
    boolean showMore;

    @SerializedName("content")
    @Expose
    ArrayList<ContentItem> content;

    @SerializedName("message")
    @Expose
    private String message;


    @SerializedName("currentBundleId")
    @Expose
    private Integer currentBundleId;

    @SerializedName("list")
    @Expose
    public ArrayList<ContentItem3> list;

    public ArrayList<ChapterItem> chapterList;


    public CommonResponse() {
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final ArrayList<ContentItem> getContent() {
        return this.content;
    }

    public final Integer getCurrentBundleId() {
        return this.currentBundleId;
    }

    public final int getTotalActivity() {
        return this.total_activity;
    }

    public final ArrayList<DataItem> getData() {
        return this.data;
    }

    @SerializedName("isLoadMore")
    @Expose
    public boolean isLoadMore;

    /**
     * A missing showMore key leaves the default false.
     */
    public final boolean getShowMore() {
        return this.showMore;
    }

    @Override
    public final String toString() {
        // Joins the status code, message and data list for logging; missing fields print as null.
        return this.statusCode + " " + this.message + "\n" + this.data;
    }
}
