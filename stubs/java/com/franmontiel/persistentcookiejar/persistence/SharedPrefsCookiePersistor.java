// Stands in for com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor (see
// PersistentCookieJar.java): keeps cookies in the SharedPreferences file "CookiePersistence", one
// entry per cookie holding its Set-Cookie form, parsed back with okhttp3.Cookie.parse.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor {
    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            String key = e.getKey();
            // The key starts with the cookie's own url ("http(s)://domain/path|..."), which parse needs.
            HttpUrl url = HttpUrl.parse(key.substring(0, key.indexOf('|')));
            Cookie c = url == null ? null : Cookie.parse(url, String.valueOf(e.getValue()));
            if (c != null) cookies.add(c);
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) editor.putString(key(c), c.toString());
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) editor.remove(key(c));
        editor.apply();
    }

    private static String key(Cookie c) {
        return (c.secure() ? "https" : "http") + "://" + c.domain() + c.path() + "|" + c.name() + "|" + c.hostOnly();
    }
}
