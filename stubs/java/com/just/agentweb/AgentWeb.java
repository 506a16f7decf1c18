// Stand-in for AgentWeb (the library is not served by any registry here): only the call chain the app uses, over a plain WebView.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The WebCreator, JsInterfaceHolder and AgentWebSettings roles are all played by AgentWeb itself. */
public class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams lp;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.parent = parent;
            this.lp = lp;
            return this;
        }

        /** Accepted for the chain; no progress indicator is drawn. */
        public Builder useDefaultIndicator(int color, int height) {
            return this;
        }

        public AgentWeb createAgentWeb() {
            WebView view = new WebView(activity);
            view.setWebViewClient(new WebViewClient()); // keep navigation inside this view
            // The bare WebView goes straight into the given parent and becomes its child. The
            // library's AgentWeb instead wraps it in its own frame layout holding the progress
            // bar.
            if (parent != null) {
                parent.addView(view, lp != null ? lp : new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return new AgentWeb(view);
        }
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public AgentWeb getWebCreator() {
        return this;
    }

    public WebView getWebView() {
        return webView;
    }

    public AgentWeb getJsInterfaceHolder() {
        return this;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public AgentWeb addJavaObject(String name, Object obj) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(obj, name);
        return this;
    }

    public AgentWeb getAgentWebSettings() {
        return this;
    }

    public WebSettings getWebSettings() {
        return webView.getSettings();
    }
}
