/*
 * Runs one of two click actions chosen by kind. Kind 3 copies the invite code saved under
 * user_coupon_code in the HomeActivity target's prefs to the clipboard and logs an analytics
 * event. Kind 7 makes the tapped row of a CategoryFilterAdapter the selected one and reports its
 * position to the adapter's callback. Any other kind does nothing.
 */
package com.valmerix.Course;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.valmerix.activity.HomeActivity;
import com.valmerix.adapter.CategoryFilterAdapter;

/**
 * Click listener shared by several screens; kind selects the action run on target.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public CategoryClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                // Learn-and-earn popup: copies the user's invite code.
                HomeActivity activity = (HomeActivity) target;
                String code = activity.prefs.getString("user_coupon_code", "");
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Without a clipboard service there is no copy and no toast, but the event below
                // is still logged.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("Invite code", code));
                    Toast.makeText(activity, "Invite code copied", Toast.LENGTH_SHORT).show();
                }
                activity.firebaseAnalytics.logEvent("Share_popup1_copy_code", null);
                break;
            }
            case 7: {
                // Category filter row: the tapped row becomes the selected one and is reported to
                // the adapter's callback.
                CategoryFilterAdapter adapter = (CategoryFilterAdapter) target;
                CategoryFilterAdapter.CategoryViewHolder holder = (CategoryFilterAdapter.CategoryViewHolder) extra;
                // The position is read at click time rather than bind time, so it matches the
                // row's current place in the adapter.
                int position = holder.getAdapterPosition();
                adapter.selectedPosition = position;
                // Every row rebinds, so both the previously selected row and the new one can
                // redraw against the new selectedPosition.
                adapter.notifyDataSetChanged();
                // selectedPosition is set before this call, so the callback already sees the new
                // selection.
                adapter.callback.onItemClick(position, view);
                break;
            }
            default:
                break;
        }
    }
}
