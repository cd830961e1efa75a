/*
 * Checks that CommonParams.Builder turns the added values into a string map keyed by the second
 * argument, leaves out entries whose value is null, and always adds the two app version fields.
 */
package com.valmerix.retrofit2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashMap;

import org.junit.Test;

public class CommonParamsTest {

    @Test
    public void mapCarriesTheParamsAndBothVersionFieldsAndSkipsNulls() {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("tok", "token");
        // The int value is stored as its string, "42".
        builder.addParam(42, "courseId");
        builder.add(null, "couponCode");
        HashMap<String, String> map = builder.build().getMap();
        assertEquals("tok", map.get("token"));
        assertEquals("42", map.get("courseId"));
        assertFalse(map.containsKey("couponCode"));
        assertEquals("445", map.get("ER_AppVersion"));
        assertEquals("4.4.5_class10", map.get("ER_AppVersionName"));
        // Four entries: token, courseId and the two version fields, with couponCode absent.
        assertEquals(4, map.size());
    }
}
