/*
 * WebView that renders an HTML string directly.
 */
package com.syretra.yuanqijob.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 显示HTML内容的WebView
 */
public class RichWebView extends WebView {

    public RichWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html) {
        // null shows an empty page; with no base URL, relative links and images in the HTML have
        // nothing to resolve against.
        loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }
}
