/*
 * Tests the notification list opened from Home's bell. openFromBell signs in, clicks the bell in
 * Home's binding and returns the NotificationActivity it starts, whose rows are children of a
 * LinearLayout. One test checks the two seeded notifications and that tapping one passes through
 * NotificationHandlerActivity to Home with the title as an extra. The other empties the backend's
 * notifications before opening, to reach the empty-state text.
 */
package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.JsonArray;
import com.valmerix.R;
import com.valmerix.UserJourney;
import com.valmerix.backend.BackendRule;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notification list, opened from Home's bell. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private NotificationActivity openFromBell() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        home.binding.layHomeContent.rlNotification.performClick();
        return UserJourney.open(home, NotificationActivity.class);
    }

    @Test
    public void bellListsTheUsersNotificationsNewestFirst() {
        NotificationActivity screen = openFromBell();
        LinearLayout list = screen.findViewById(R.id.llNotifications);
        UserJourney.pumpUntil(() -> list.getChildCount() > 0);
        // Exactly two rows are expected. The first row's texts are title, body and timestamp in
        // that order, which pins both the row layout and which notification sorts first.
        assertEquals(2, list.getChildCount());
        assertEquals(Arrays.asList("Welcome to your study plan", "Join a course to start learning.", "2026-12-15 18:30:00"),
                UserJourney.texts(list.getChildAt(0)));
        assertEquals("New test: Real Numbers Quiz", UserJourney.texts(list.getChildAt(1)).get(0));

        // Opening one goes on as a tapped push notification does: the click is saved, Home opens.
        list.getChildAt(1).performClick();
        // The tapped row starts the handler activity, and the handler in turn starts Home,
        // carrying the tapped row's title under "NotificationTitle".
        NotificationHandlerActivity handler = UserJourney.open(screen, NotificationHandlerActivity.class);
        HomeActivity home = UserJourney.open(handler, HomeActivity.class);
        assertEquals("New test: Real Numbers Quiz", home.getIntent().getStringExtra("NotificationTitle"));
    }

    @Test
    public void noNotificationsShowTheEmptyText() throws Exception {
        // list returns the array the backend serves, so it is cleared in place before the screen
        // asks for it; taking out index 0 until the size is 0 empties it.
        JsonArray notifications = backend.list("notifications");
        while (notifications.size() > 0) {
            notifications.remove(0);
        }
        NotificationActivity screen = openFromBell();
        // The empty text becomes visible only after the (empty) reply arrives, so its visibility
        // is awaited rather than asserted at once.
        UserJourney.pumpUntil(() -> screen.findViewById(R.id.tvNoNotifications).getVisibility() == View.VISIBLE);
        assertTrue(UserJourney.texts(screen.getWindow().getDecorView()).contains("You have no notifications yet."));
    }

}
