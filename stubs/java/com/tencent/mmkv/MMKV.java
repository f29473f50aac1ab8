// Stands in for com.tencent.mmkv.MMKV (its storage is native code that can't load on the JVM).
// Here the default instance is a SharedPreferences file ("mmkv_default") of the context given to
// initialize(); only the members the app calls are present.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context appContext;
    private static final MMKV defaultInstance = new MMKV();

    private MMKV() {
    }

    /** The file of the context last given to initialize(), looked up on each call. */
    private SharedPreferences prefs() {
        return appContext.getSharedPreferences("mmkv_default", Context.MODE_PRIVATE);
    }

    /** Remembers the application context; returns the storage folder as the real call does. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) throw new IllegalStateException("MMKV.initialize(context) was not called");
        return defaultInstance;
    }

    public boolean encode(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }

    public String decodeString(String key) {
        return prefs().getString(key, null);
    }

    public void removeValueForKey(String key) {
        prefs().edit().remove(key).commit();
    }
}
