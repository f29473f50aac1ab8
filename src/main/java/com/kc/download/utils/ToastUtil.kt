/*
 * Shows a toast with the given text for the platform's short or long duration; the caller supplies
 * the context.
 */
package com.kc.download.utils

import android.content.Context
import android.widget.Toast

object ToastUtil {
    fun showShort(context: Context, msg: CharSequence) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun showLong(context: Context, msg: CharSequence) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }
}
