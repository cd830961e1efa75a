package com.valmerix.sharedpref;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValmerixSharePrefTest {

    @Test
    public void storedIntsAreReadBackOnceTheStoreIsOpen() throws InterruptedException {
        // MyApplication calls init at start; init opens the store on a background dispatcher. The
        // object outlives each test's application, so wait for this application's store.
        SharedPreferences store = RuntimeEnvironment.getApplication()
                .getSharedPreferences("ValmerixSharedPref", Context.MODE_PRIVATE);
        for (int i = 0; i < 100 && ValmerixSharePref.INSTANCE.getSharedPreferences() != store; i++) {
            Thread.sleep(20);
        }
        ValmerixSharePref.INSTANCE.putInt(4, "weak_topic_count");
        assertEquals(Integer.valueOf(4), ValmerixSharePref.INSTANCE.getInt("weak_topic_count"));
        assertEquals(Integer.valueOf(0), ValmerixSharePref.INSTANCE.getInt("never_written"));
    }
}
