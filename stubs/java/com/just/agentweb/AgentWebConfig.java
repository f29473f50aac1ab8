// Stands in for com.just.agentweb.AgentWebConfig (see AgentWeb.java). clearDiskCache deletes the
// folders where android.webkit.WebView keeps its HTTP cache inside the app's cache folder.
package com.just.agentweb;

import android.content.Context;
import java.io.File;

public class AgentWebConfig {
    public static void clearDiskCache(Context context) {
        deleteTree(new File(context.getCacheDir(), "WebView"));
        deleteTree(new File(context.getCacheDir(), "org.chromium.android_webview"));
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteTree(child);
        }
        file.delete();
    }
}
