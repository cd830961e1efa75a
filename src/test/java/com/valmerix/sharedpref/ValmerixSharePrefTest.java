package com.valmerix.sharedpref;

import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValmerixSharePrefTest {

    @Test
    public void storedIntsAreReadBackOnceTheStoreIsOpen() throws InterruptedException {
        // MyApplication calls init at start; init opens the store on a background dispatcher.
        for (int i = 0; i < 100 && ValmerixSharePref.INSTANCE.getSharedPreferences() == null; i++) {
            Thread.sleep(20);
        }
        ValmerixSharePref.INSTANCE.putInt(4, "weak_topic_count");
        assertEquals(Integer.valueOf(4), ValmerixSharePref.INSTANCE.getInt("weak_topic_count"));
        assertEquals(Integer.valueOf(0), ValmerixSharePref.INSTANCE.getInt("never_written"));
    }
}
