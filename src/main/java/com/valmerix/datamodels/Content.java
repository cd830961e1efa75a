package com.valmerix.datamodels;

/**
 * A content item (document, video, test or flashcard) as search and suggestion lists send it.
 * The type is one letter: "p" and "t" open the document viewer, "v" and "c" the video screen,
 * "f" the flashcards.
 */
public class Content {
    private long conId;
    private String title;
    private String type;
    private boolean isInfinity;
    private String baseCourseId;

    public Content() {
    }

    /** A course's document or video as the tabbed course screen lists it. */
    public Content(long conId, String title, String type, boolean isInfinity, String baseCourseId) {
        this.conId = conId;
        this.title = title;
        this.type = type;
        this.isInfinity = isInfinity;
        this.baseCourseId = baseCourseId;
    }

    public long getConId() {
        return conId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isInfinity() {
        return isInfinity;
    }

    public String getBaseCourseId() {
        return baseCourseId;
    }
}
