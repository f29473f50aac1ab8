@file:JvmName("RetrofitManagerKt")

package com.kc.download.net

import com.kc.download.R
import com.kc.download.base.App
import com.kc.download.helper.MMKVManager
import com.kc.download.utils.AppUtils

/**
 * While logged in, getToken() must not return null, or the !! throws. When logged out, Token is
 * still sent, as an empty string.
 */
fun getHeaders(): MutableMap<String, String> {
    val headers: HashMap<String, String> = HashMap()
    if (MMKVManager.isLoggedIn()) {
        headers["Token"] = MMKVManager.getToken()!!
    } else {
        headers["Token"] = ""
    }
    headers["Platform"] = "Android"
    // The Channel value comes from the app_store string resource.
    headers["Channel"] = App.appContext.getString(R.string.app_store)
    headers["App-Version"] = AppUtils.getAppVersionName(App.appContext)
    return headers
}
