// Stands in for com.just.agentweb.WebViewClient (see AgentWeb.java): an open
// android.webkit.WebViewClient for the app to subclass.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
