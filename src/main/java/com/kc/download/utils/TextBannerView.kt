/*
 * Shows a list of bulletin titles one at a time, sliding the current title out and the next in on
 * a timer. The constructor reads the XML attributes into fields and sets up the flipper's timing,
 * animations and click handler. setDatas later builds one TextView per title from those fields. A
 * click reports the text and index of the title currently showing.
 */
package com.kc.download.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewFlipper
import com.kc.download.R
import com.kc.download.entity.Bulletin

/**
 * Bulletin ticker: one TextView per bulletin in a ViewFlipper, flipped every setInterval.
 * Enum attrs: setDirection 0 bottom_to_top, 1 top_to_bottom, 2 right_to_left, 3 left_to_right;
 * setGravity 0 left, 1 center, 2 right; setFlags 0 strike, 1 underline;
 * setTypeface 0 normal, 1 bold, 2 italic, 3 italic_bold.
 */
class TextBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val viewFlipper = ViewFlipper(context)
    /**
     * Defaults are in milliseconds: flip every 3000 and animate over 1500; XML may override both.
     */
    private var interval = 3000
    private var animDuration = 1500
    private var singleLine = false
    private var textColor = Color.BLACK
    /**
     * 16 sp is converted to pixels for this display, because createTextView passes the size as px.
     */
    private var textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics)
    private var textGravity = Gravity.START or Gravity.CENTER_VERTICAL
    private var textPaintFlags = 0
    private var typefaceStyle = Typeface.NORMAL
    private var inAnimResId = R.anim.anim_bottom_in
    private var outAnimResId = R.anim.anim_top_out
    private var itemClickListener: ((data: String, position: Int) -> Unit)? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TextBannerViewStyle)
        interval = a.getInteger(R.styleable.TextBannerViewStyle_setInterval, interval)
        animDuration = a.getInteger(R.styleable.TextBannerViewStyle_setAnimDuration, animDuration)
        singleLine = a.getBoolean(R.styleable.TextBannerViewStyle_setSingleLine, singleLine)
        textColor = a.getColor(R.styleable.TextBannerViewStyle_setTextColor, textColor)
        textSizePx = a.getDimension(R.styleable.TextBannerViewStyle_setTextSize, textSizePx)
        // An unset value or 0 keeps the start-aligned default.
        textGravity = when (a.getInt(R.styleable.TextBannerViewStyle_setGravity, 0)) {
            1 -> Gravity.CENTER
            2 -> Gravity.END or Gravity.CENTER_VERTICAL
            else -> textGravity
        }
        // The default of -1 means no flag unless the attribute is set. Anti-aliasing is added with
        // each line flag because assigning paintFlags replaces the whole set.
        textPaintFlags = when (a.getInt(R.styleable.TextBannerViewStyle_setFlags, -1)) {
            0 -> Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            1 -> Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            else -> 0
        }
        // normal/bold/italic/italic_bold are Typeface.NORMAL/BOLD/ITALIC/BOLD_ITALIC.
        typefaceStyle = a.getInt(R.styleable.TextBannerViewStyle_setTypeface, typefaceStyle)
        // A direction of 0, or none set, keeps the bottom-in, top-out pair assigned above.
        when (a.getInt(R.styleable.TextBannerViewStyle_setDirection, 0)) {
            1 -> { inAnimResId = R.anim.anim_top_in; outAnimResId = R.anim.anim_bottom_out }
            2 -> { inAnimResId = R.anim.anim_right_in; outAnimResId = R.anim.anim_left_out }
            3 -> { inAnimResId = R.anim.anim_left_in; outAnimResId = R.anim.anim_right_out }
        }
        // recycle hands the typed array back to the framework, so it must not be read after this
        // point.
        a.recycle()

        viewFlipper.flipInterval = interval
        // Each loaded animation's own duration is replaced by animDuration.
        viewFlipper.inAnimation = AnimationUtils.loadAnimation(context, inAnimResId).apply { duration = animDuration.toLong() }
        viewFlipper.outAnimation = AnimationUtils.loadAnimation(context, outAnimResId).apply { duration = animDuration.toLong() }
        // The click listener sits on the flipper, not on a TextView, so the index and text of the
        // shown child are looked up at click time.
        viewFlipper.setOnClickListener {
            val position = viewFlipper.displayedChild
            // An empty flipper gives no current view, and the click is then ignored.
            val current = viewFlipper.currentView as? TextView ?: return@setOnClickListener
            itemClickListener?.invoke(current.text.toString(), position)
        }
        addView(viewFlipper, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Sets the bulletins and starts again from the first; flips only with more than one.
     * isHtml reads each title as HTML.
     */
    fun setDatas(datas: List<Bulletin>, isHtml: Boolean) {
        // Stopping and clearing first makes a new list start from index 0. One item never flips,
        // and an empty list leaves the view blank.
        viewFlipper.stopFlipping()
        viewFlipper.removeAllViews()
        datas.forEach { viewFlipper.addView(createTextView(it.title, isHtml)) }
        if (datas.size > 1) viewFlipper.startFlipping()
    }

    fun setItemOnClickListener(listener: (data: String, position: Int) -> Unit) {
        itemClickListener = listener
    }

    private fun createTextView(title: String, isHtml: Boolean) = TextView(context).apply {
        text = if (isHtml) Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY) else title
        gravity = textGravity
        setTextColor(textColor)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
        setTypeface(null, typefaceStyle)
        // paintFlags is assigned only when a flag was set, so a plain title keeps TextView's
        // default paint flags.
        if (textPaintFlags != 0) paintFlags = textPaintFlags
        // A long title is cut to one line ending in an ellipsis.
        if (singleLine) {
            setSingleLine(true)
            ellipsize = TextUtils.TruncateAt.END
        }
    }
}
