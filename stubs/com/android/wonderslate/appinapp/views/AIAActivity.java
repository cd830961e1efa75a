// Stand-in for the Wonderslate app-in-app SDK's store screen: a web view of the ebook store. Its
// dialog's button holder (DialogClickAction) knows the screen as this$0, as the SDK names it.
package com.android.wonderslate.appinapp.views;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.android.wonderslate.appinapp.data.remote.WonderslateApiInApp;

public class AIAActivity extends Activity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(WonderslateApiInApp.baseUrl);
    }

    public static class DialogClickAction {
        public final AIAActivity this$0;

        public DialogClickAction(AIAActivity activity) {
            this.this$0 = activity;
        }
    }
}
