package com.valmerix.datamodels;

/**
 * What changed on a feed entry the user acted on: its position in the feed.
 */
public class FeedActionData {
    private final int position;

    public FeedActionData(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
