package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.preference.PreferenceManager;

import com.valmerix.R;
import com.valmerix.UserJourney;
import com.valmerix.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home, reached from the launcher by e-mail sign-in, and its tabs and drawer. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = UserJourney.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void signInOpensHomeWithTheUsersClass() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        assertEquals("27", PreferenceManager.getDefaultSharedPreferences(home).getString("catId", ""));
        assertEquals("Class 10", PreferenceManager.getDefaultSharedPreferences(home).getString("catName", ""));
        String title = ((android.widget.TextView) home.findViewById(R.id.tvTitle)).getText().toString();
        assertTrue(title, title.contains("10"));
    }
}
