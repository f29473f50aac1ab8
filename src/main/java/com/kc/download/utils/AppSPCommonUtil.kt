/*
 * Keeps the first-open flag in the private app_common preferences file.
 */
package com.kc.download.utils

import android.content.Context
import android.content.SharedPreferences
import com.kc.download.base.App

object AppSPCommonUtil {
    private const val SP_NAME = "app_common"
    private const val KEY_FIRST_OPEN_APP = "is_first_open_app"

    /**
     * The preferences are looked up on each access rather than held, so nothing is read before the
     * first call.
     */
    private val sp: SharedPreferences
        get() = App.appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    /**
     * 是否第一次打开 App，没有存过时为 true。
     */
    fun getIsFirstOpenApp(): Boolean = sp.getBoolean(KEY_FIRST_OPEN_APP, true)

    fun saveIsFirstOpenApp(isFirst: Boolean) {
        // apply writes to disk in the background, while the new value is visible to
        // getIsFirstOpenApp at once.
        sp.edit().putBoolean(KEY_FIRST_OPEN_APP, isFirst).apply()
    }
}
