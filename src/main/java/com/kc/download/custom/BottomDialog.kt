/*
 * Shows an inflated layout as a full-width dialog pinned to the bottom of the screen, with rounded
 * top corners. The constructor fixes the layout, corner radius, dim level, background colour and
 * outside-touch cancelling. onCreate applies these to the content view and the window. Callers
 * look up child views through getView, which returns null until onCreate has inflated the layout.
 */
package com.kc.download.custom

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.kc.download.R

@SuppressLint("DialogCornerRadius")
class BottomDialog(
    context: Context,
    private val layoutRes: Int,
    private val cornerRadius: Float = 32f,
    private val dimAmount: Float = 0.5f,
    private val isNeedBGTransparent : Boolean = false,
    private val cancelableOnTouchOutside: Boolean = true
) : Dialog(context, R.style.BottomDialogStyle) {

    private var dialogView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dialogView = LayoutInflater.from(context).inflate(layoutRes, null)
        setContentView(dialogView!!)

        // 仅顶部圆角
        val shape = GradientDrawable().apply {
            if(isNeedBGTransparent){
                setColor(Color.TRANSPARENT)
            }else{
                setColor(Color.WHITE)
            }

            // Each corner takes an x and a y radius, and the default 32f is in pixels.
            cornerRadii = floatArrayOf(
                cornerRadius, cornerRadius,     // top-left
                cornerRadius, cornerRadius,     // top-right
                0f, 0f,                         // bottom-right
                0f, 0f                          // bottom-left
            )
        }

        dialogView!!.background = shape

        setCanceledOnTouchOutside(cancelableOnTouchOutside)

        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setDimAmount(dimAmount)
            setWindowAnimations(R.style.BottomDialogAnimation)

            // These flags let the dialog content lay out behind the system bars.
            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            // A transparent window background lets the rounded shape on the content view show its
            // corners.
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    fun <T: View>getView(id: Int): T? {
        return dialogView?.findViewById<T>(id)
    }
}
