// Part of the backend stand-in (see BackendServer): the in-memory store, loaded from data.json.
package com.valmerix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class Store {
    private final JsonObject data;

    Store(JsonObject data) {
        this.data = data;
    }

    /** The named list of records (users, categories, courses, ...), created empty when absent. */
    JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    JsonObject object(String name) {
        return data.getAsJsonObject(name);
    }

    /** The first record of the list whose field equals the value, compared as text, or null. */
    JsonObject find(String listName, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement element : list(listName)) {
            JsonObject record = element.getAsJsonObject();
            if (record.has(field) && !record.get(field).isJsonNull()
                    && record.get(field).getAsString().equalsIgnoreCase(value)) {
                return record;
            }
        }
        return null;
    }

    /** The next id for a list: one more than the largest value of the field. */
    long nextId(String listName, String field) {
        long max = 0;
        for (JsonElement element : list(listName)) {
            max = Math.max(max, element.getAsJsonObject().get(field).getAsLong());
        }
        return max + 1;
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
