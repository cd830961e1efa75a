package com.valmerix.datamodels.activation;

/**
 * One block of the Learn tab's get-started checklist, kept as JSON under "get_started_block".
 * A block with a link is also done once its prefKey flag is set in the preferences.
 */
public class ActivationItem {
    private String title;
    private String link;
    private String prefKey;
    private int blockType;
    private boolean isCompleted;
    // Done blocks of the whole list; the list keeps it on its first block.
    private int completedCount;

    public ActivationItem() {
    }

    public ActivationItem(String title, String link, String prefKey, int blockType) {
        this.title = title;
        this.link = link;
        this.prefKey = prefKey;
        this.blockType = blockType;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String link() {
        return link;
    }

    public String prefKey() {
        return prefKey;
    }

    public int getBlockType() {
        return blockType;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public boolean isComplete() {
        return isCompleted;
    }

    public void markComplete() {
        isCompleted = true;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public void setProgress(int completedCount) {
        this.completedCount = completedCount;
    }
}
