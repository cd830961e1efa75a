package com.valmerix.datamodels;

/**
 * The promotional banner kept as JSON in the "banner_data" preference; its type names the offer
 * and is logged as the ad text.
 */
public class BannerAd {
    private String type;

    public String getType() {
        return type;
    }
}
