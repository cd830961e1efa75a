/*
 * Holds the profile activity and, on each menu tap, compares the item id against two menu ids,
 * handing a match to the activity's matching toggle method.
 */
package androidx.compose.ui.graphics.colorspace;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.valmerix.R;
import com.valmerix.ui.activities.NewCompProfileActivity;

/**
 * Item clicks of the profile's popup menu: follow or block the user shown.
 */
public final class s implements PopupMenu.OnMenuItemClickListener {
    private final NewCompProfileActivity activity;

    public s(NewCompProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_follow) {
            activity.toggleFollow();
            return true;
        }
        if (item.getItemId() == R.id.action_block) {
            activity.toggleBlock();
            return true;
        }
        // Any other item is reported unhandled, so the menu's default handling still gets it.
        return false;
    }
}
