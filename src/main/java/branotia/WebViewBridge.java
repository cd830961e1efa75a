/*
 * Sends operation results from native code to page JavaScript through a weakly held WebView
 * singleton. Each result becomes one escaped function call string that is evaluated in the view.
 */
package branotia;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class WebViewBridge {
    public static final WebViewBridge INSTANCE = new WebViewBridge();

    public WeakReference<WebView> webView;
    /**
     * Returns null if no view was set or it has been garbage-collected.
     */
    public final WebView getWebView() {
        WebView webView = null;
        if (!(this.webView == null || this.webView.get() == null)) {
            webView = this.webView.get();
        }
        return webView;
    }

    /**
     * Auth results pass authData as the second argument, and all others pass the status value. If
     * no view is available, nothing is sent.
     */
    public final void dispatchJs(String jsFunctionName, OperationResult response) {
        String script;
        WebView view;
        if (response.operationType == OperationType.DRABEDOR_AUTH) {
            script = jsFunctionName + "('" + escapeJs(response.operationType.getValue()) + "','" + escapeJs(response.authData) + "','" + escapeJs(response.message) + "');";
            view = this.getWebView();
            if (view != null) {
                view.evaluateJavascript(script, null);
            }

        } else {
            script = jsFunctionName + "('" + escapeJs(response.operationType.getValue()) + "','" + escapeJs(response.status.getValue()) + "','" + escapeJs(response.message) + "');";
            view = this.getWebView();
            if (view != null) {
                view.evaluateJavascript(script, null);
            }

        }
    }

    private static String escapeJs(Object value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\'' || c == '"' || c == '\\' || c < 0x20 || c == '<' || c == '>'
                    || c == (char) 0x2028 || c == (char) 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * INSTANCE is still null while the static field is initialized, so only a later construction
     * throws.
     */
    public WebViewBridge() {
        if (INSTANCE != null) {
            throw new RuntimeException("An object is already initialized");
        }
    }
}
