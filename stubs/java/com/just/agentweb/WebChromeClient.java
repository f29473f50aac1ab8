// Stands in for com.just.agentweb.WebChromeClient (see AgentWeb.java): an open
// android.webkit.WebChromeClient for the app to subclass.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
