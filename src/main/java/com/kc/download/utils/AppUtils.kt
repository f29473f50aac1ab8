/*
 * Returns the app's own versionName, read from its PackageInfo with flags 0.
 */
package com.kc.download.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object AppUtils {
    fun getAppVersionName(context: Context): String {
        val pm: PackageManager = context.applicationContext.packageManager
        val packageInfo: PackageInfo = pm.getPackageInfo(context.packageName, 0)
        return packageInfo.versionName!!
    }
}
