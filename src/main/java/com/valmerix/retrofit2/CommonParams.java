package com.valmerix.retrofit2;

import java.util.HashMap;

/**
 * Request parameter map; every instance also carries the two app version fields.
 */
public class CommonParams {
    private final HashMap<String, String> map;

    /**
     * Updates version name and version number default fields in map and sets in class fields.
     *
     * @param builder Builder Object
     */
    public CommonParams(Builder builder) {
        // Written into the builder's own map, and that same map is kept. Params added to the
        // builder after build() still appear in getMap().
        builder.map.put("ER_AppVersionName", "4.4.5_class10");
        builder.map.put("ER_AppVersion", "445");
        this.map = builder.map;
    }

    /**
     * Returns common params map initialised in constructor
     *
     * @return common params map
     */
    public final HashMap<String, String> getMap() {
        // Returns the live map, not a copy.
        return this.map;
    }

    /**
     * Same live map as getMap(), under the name the Kotlin callers use.
     */
    public final HashMap<String, String> toMap() {
        return this.map;
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }

    /**
     * Builder class
     */
    public static class Builder {
        HashMap<String, String> map;

        public Builder() {
            //initialising map object
            this.map = new HashMap<>();
        }

        /**
         * Adds field to map if the value is not null
         *
         * @param value Object value
         * @param key String Key
         */
        public final void addParam(Object value, String key) {
            // Values are stored as String.valueOf, e.g. 42 becomes "42". A repeated key overwrites
            // the earlier value.
            if (value == null)
                return;
            this.map.put(key, String.valueOf(value));
        }

        /**
         * Same as addParam; most callers use this shorter name. Returns the builder so calls can
         * be chained.
         */
        public final Builder add(Object value, String key) {
            addParam(value, key);
            return this;
        }

        /**
         * Builds CommonParams from the collected params
         */
        public final CommonParams build() {
            return new CommonParams(this);
        }
    }
}
