package com.valmerix.datamodels;

/**
 * An item shown by its label in a list of choices.
 */
public class DataModel {
    private String label;

    public DataModel(String label) {
        this.label = label;
    }

    public String label() {
        return label;
    }
}
