/*
 * Picks the app locale from the saved language code and builds a Context whose resources use that
 * locale. The locale getter reads MMKVManager on every access, so each new wrapContext call picks
 * up any language saved since the last call.
 */
package com.kc.download.helper

import android.content.Context
import java.util.Locale

//实现语言动态切换的架构
object LocaleManager {
    // 获取保存的语言或系统默认语言
    val locale: Locale
        get() {
            val savedLanguage = MMKVManager.getLanguage()
            // Only the exact codes "zh" and "en" are mapped. If nothing was saved, getLanguage
            // returns the system language code, so a zh-TW system yields "zh" and gets Simplified
            // Chinese, while "fr" falls through to the default locale.
            return if (savedLanguage == "zh") {
                Locale.SIMPLIFIED_CHINESE

            } else if (savedLanguage == "en") {
                Locale.ENGLISH
            } else {
                // 返回系统默认语言
                Locale.getDefault()
            }
        }

    // 包装 Context 的方法
    fun wrapContext(context: Context): Context {
        val locale = locale // 获取当前设置的语言

        // 获取 configuration
        val configuration = context.resources.configuration
        configuration.setLocale(locale) // 设置新的语言
        configuration.setLayoutDirection(locale) // 设置布局方向（对阿拉伯语等RTL语言很重要）

        // 将语言设置应用到 Context 上
        return context.createConfigurationContext(configuration)
    }
}
