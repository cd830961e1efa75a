/*
 * Click handler for a forum reply's overflow button. It builds a one-entry PopupMenu anchored to
 * the tapped view and, when that entry is chosen, puts the reply's content on the clipboard as
 * plain text. The activity comes from the ForumReplyAdapter, and the reply is fixed when the
 * handler is made.
 */
package com.valmerix.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.valmerix.datamodels.DiscussionItem;
import com.valmerix.util.CommonUtil;

/**
 * The reply's overflow menu: copies the reply's text.
 */
public final class ReplyMoreClickListener implements View.OnClickListener {
    public final ForumReplyAdapter adapter;
    public final DiscussionItem reply;

    public ReplyMoreClickListener(ForumReplyAdapter adapter, DiscussionItem reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public void onClick(View view) {
        PopupMenu menu = new PopupMenu(adapter.activity, view);
        menu.getMenu().add("Copy text");
        menu.setOnMenuItemClickListener(item -> {
            ClipboardManager clipboard = (ClipboardManager) adapter.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                // The content is first rendered from HTML so the clipboard gets the visible text
                // without tags, then trimmed of surrounding whitespace.
                String text = CommonUtil.Companion.fromHtml(String.valueOf(reply.getContent())).toString().trim();
                clipboard.setPrimaryClip(ClipData.newPlainText("Reply", text));
                Toast.makeText(adapter.activity, "Copied", Toast.LENGTH_SHORT).show();
            }
            // Returning true marks the menu click as handled.
            return true;
        });
        menu.show();
    }
}
