package androidx.compose.ui.graphics.colorspace;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.valmerix.ui.activities.NewCompProfileActivity;

/**
 * Item clicks of a profile popup menu, by kind. Kind 4: the profile's own menu (follow or block
 * the user shown), handled as s handles it.
 */
public final class t implements PopupMenu.OnMenuItemClickListener {
    private final NewCompProfileActivity activity;
    private final int kind;

    public t(NewCompProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (kind == 4) {
            return new s(activity).onMenuItemClick(item);
        }
        return false;
    }
}
