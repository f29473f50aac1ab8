/*
 * Sets up process-wide state when the application starts and keeps a weak handle on the activity
 * most recently created, started or resumed. onCreate first stores the application context and a
 * shared AppViewModel in the companion object. It then initializes MMKV before the MMKVManager
 * reads that follow, applies the saved language, and requests user info only when logged in.
 * Lifecycle callbacks then keep currentActivity pointing at the newest activity until that
 * activity is destroyed.
 */
package com.kc.download.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import com.kc.download.common.WeChatHelper
import com.kc.download.helper.MMKVManager
import com.kc.download.utils.LogUtil
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.properties.Delegates

class App : BaseApp() {

    companion object {
        /**
         * Reading this before onCreate assigns it throws IllegalStateException.
         */
        var appContext: Context by Delegates.notNull()
        /**
         * Accessing this before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var appViewModel: AppViewModel
        // 使用弱引用存储 CurrentActivity
        private var _currentActivity: WeakReference<Activity>? = null

        /**
         * Returns null when nothing has been tracked yet or when the referenced activity has
         * already been garbage collected.
         */
        var currentActivity: Activity?
            get() = _currentActivity?.get()
            set(value) {
                // Assigning null drops the wrapper entirely instead of holding an empty reference.
                _currentActivity = value?.let { WeakReference(it) }
            }
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        appViewModel = getAppViewModelProvider().get(AppViewModel::class.java)

        MMKV.initialize(this)

        setAppLanguage()

        WeChatHelper.init(this)

        if (MMKVManager.isLoggedIn()) {
            appViewModel.getUserInfo()
        }

        // 注册 Activity 生命周期监听器来跟踪当前 Activity
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                currentActivity = activity
            }

            override fun onActivityStarted(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {
                // 不在pause时清除引用
            }

            override fun onActivityStopped(activity: Activity) {
                // 不在stop时立即清除，等待真正销毁
                if (currentActivity == activity) {
                    // 保持引用，因为可能在stop之后立即resume其他Activity
                    currentActivity = activity
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            // Clears only when the destroyed activity is the tracked one; if A opens B, B is
            // already current when A is destroyed, so B stays.
            override fun onActivityDestroyed(activity: Activity) {
                // 只有在当前Activity被销毁且没有新的Activity启动时才清除
                if (currentActivity == activity) {
                    currentActivity = null
                }
            }
        })
    }

    private fun setAppLanguage() {
        val language = MMKVManager.getLanguage()
        LogUtil.d("App语言：$language")
        // Any stored value other than "zh" or "en" falls back to the current default locale.
        val locale = if (language == "zh") {
            // 设置成中文
            Locale.SIMPLIFIED_CHINESE
        } else if (language == "en") {
            // 设置成英文
            Locale.ENGLISH
        } else {
            // 设置成跟随系统
            Locale.getDefault()
        }
        // Sets both the JVM default locale and the application's resource configuration, so later
        // Locale.getDefault() calls and resource lookups agree.
        Locale.setDefault(locale)
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
