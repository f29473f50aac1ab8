/*
 * Persists the login token and the chosen language code in the default MMKV store, and derives the
 * login state and display language from them. The two values are stored under separate keys.
 * clearLoginData removes only the token, and it also clears the shared user LiveData so observers
 * see the logout.
 */
package com.kc.download.helper

import com.kc.download.base.App
import com.kc.download.utils.LogUtil
import com.tencent.mmkv.MMKV

object MMKVManager {
    private const val TOKEN_KEY = "token"
    private const val LANGUAGE_KEY = "language"

    // Lazy initialization for MMKV
    private val mmkv by lazy { MMKV.defaultMMKV() }

    fun isLoggedIn():Boolean{
        val localToken = getToken()
        LogUtil.d("(isLoggedIn)当前Token:$localToken")
        // A token that was never set (null) and an empty token both count as logged out.
        return !localToken.isNullOrEmpty()
    }

    // Get or Set Token
    fun getToken(): String? = mmkv.decodeString(TOKEN_KEY)
    fun setToken(token: String) {
        mmkv.encode(TOKEN_KEY, token)
    }

    fun getLanguage(): String {
        val lang = mmkv.decodeString(LANGUAGE_KEY)
        // The fallback is not saved, so the system language is read again on each call until
        // setLanguage stores a value.
        if (lang!=null) return lang
        else return getSystemLanguage()
    }
   fun setLanguage(lang: String) {
       mmkv.encode(LANGUAGE_KEY, lang)
   }

    fun getSystemLanguage():String{
        val resources = App.appContext.resources
        val configuration = resources.configuration
        val locales = configuration.locales
        // Only the first, highest-priority system locale is used, and language drops the region,
        // so zh-TW gives "zh".
        val locale = locales.get(0)
       return locale.language
    }
    fun getLanguageWeb(): String {
        // This uses contains, not equality: any stored code that contains "zh" maps to "zh", and
        // every other code, including an empty one, maps to "en".
        if (getLanguage().contains("zh")) return "zh"
        return "en"
    }
    fun getLanguageShow(): String {
        if (getLanguage().contains("zh")) return "简体中文"
        return "English"
    }


    // Clear login data
    fun clearLoginData() {
        val localToken = getToken()
        LogUtil.d("(clearLoginData)当前Token:$localToken")
        mmkv.removeValueForKey(TOKEN_KEY)
        // LiveData.setValue must be called on the main thread, so callers of clearLoginData need
        // to be on it.
        App.appViewModel.userLiveData.value = null
    }
}
