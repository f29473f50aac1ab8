/*
 * Installs one shared handler as the thread default for uncaught exceptions. init remembers
 * whatever handler was installed before. Each crash is logged and then passed to that earlier
 * handler, so the earlier handler's behaviour still follows.
 */
package com.kc.download.utils

import android.content.Context
import android.util.Log

/**
 * 全局未捕获异常：记录日志后交给原来的处理器。
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    fun init(context: Context) {
        // A second init keeps the first previous handler, so this never hands on to itself.
        val current = Thread.getDefaultUncaughtExceptionHandler()
        if (current === this) return
        defaultHandler = current
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        Log.e(TAG, "Uncaught exception in thread ${t.name}", e)
        // With no earlier handler, the exception is only logged.
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        private const val TAG = "CrashHandler"
        private val handler by lazy { CrashHandler() }

        fun getInstance(): CrashHandler = handler
    }
}
