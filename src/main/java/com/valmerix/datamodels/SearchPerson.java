package com.valmerix.datamodels;

/**
 * A person found by a search.
 */
public class SearchPerson {
    private String name;

    public String getName() {
        return name;
    }
}
