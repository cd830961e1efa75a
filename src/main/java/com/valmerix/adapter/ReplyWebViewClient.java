package com.valmerix.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps a reply's WebView on its HTML: a tapped link opens in the app that handles it instead.
 */
public final class ReplyWebViewClient extends WebViewClient {
    public final ForumReplyAdapter adapter;

    public ReplyWebViewClient(ForumReplyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        try {
            adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }
}
