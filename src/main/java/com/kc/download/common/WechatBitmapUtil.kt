/*
 * Encodes a bitmap as PNG bytes, optionally recycling it afterwards; PNG is lossless, so the
 * quality value 100 is ignored.
 */
package com.kc.download.common

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object WechatBitmapUtil {

    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }
        return output.toByteArray()
    }

}
