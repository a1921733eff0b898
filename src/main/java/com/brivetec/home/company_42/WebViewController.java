/*
 * Keeps navigation inside the WebView by loading every requested URL into the same view and
 * reporting it as handled.
 */
package com.brivetec.home.company_42;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewController extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
