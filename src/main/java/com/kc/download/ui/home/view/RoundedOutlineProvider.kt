/*
 * Gives a view a rounded-rectangle outline that covers its full size, with a 10dp corner radius.
 */
package com.kc.download.ui.home.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.blankj.utilcode.util.SizeUtils

internal class RoundedOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // Width and height are read at call time, so before layout they are 0 and the outline is
        // empty.
        outline.setRoundRect(0, 0, view.width, view.height, SizeUtils.dp2px(10f).toFloat())
    }
}
