/*
 * Builds its layout in code: a close row above a WebView that fills the rest of the screen, then
 * loads the intent's url when one is given.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a web page (extra "url") inside the app. Its close button (MultiClickListener kind 2)
 * leaves with RESULT_CANCELED.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView close = new TextView(this);
        close.setPadding(32, 24, 32, 24);
        close.setText("Close");
        close.setOnClickListener(new MultiClickListener(this, 2));
        WebView webView = new WebView(this);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        root.addView(close);
        // Height 0 with weight 1 gives the WebView all the height the close row leaves.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        String url = getIntent().getStringExtra("url");
        // Without a url the page stays blank.
        if (url != null)
            webView.loadUrl(url);
    }
}
