/*
 * Converts dp to whole pixels: 3 dp at density 1.5 is 4.5, plus 0.5, truncated to 5.
 */
package com.kc.download.utils

import android.content.Context

object ScreenUtil {
    /**
     * dp 转 px，四舍五入。
     */
    fun dp2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
