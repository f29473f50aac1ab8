/*
 * Writes debug and error lines under one tag, and drops them in release builds, where
 * BuildConfig.DEBUG is false.
 */
package com.kc.download.utils

import android.util.Log
import com.kc.download.BuildConfig

/**
 * 日志工具：只在 debug 包里输出。
 */
object LogUtil {
    private const val TAG = "LogUtil"

    fun isDebug(): Boolean = BuildConfig.DEBUG

    fun d(msg: String) {
        if (isDebug()) Log.d(TAG, msg)
    }

    fun e(msg: String) {
        if (isDebug()) Log.e(TAG, msg)
    }
}
