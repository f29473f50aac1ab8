/*
 * Combines a button and a spinner into one view that requests a verification code and then blocks
 * repeat requests with a countdown. sendCode checks the number, shows the spinner and calls the
 * app view model. On success it restores the button and starts the countdown; on failure it
 * restores the button and cancels any timer. Because there is a single timer field, starting a new
 * countdown, calling cancelCountDown or detaching from the window stops the previous one.
 */
package com.kc.download.common

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.github.ybq.android.spinkit.SpinKitView
import com.kc.download.R
import com.kc.download.base.App
import com.kc.download.helper.showDialog

class VerifyCodeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val button: Button
    private val progressBar: SpinKitView

    private var originalText: CharSequence? = null
    private var timer: CountDownTimer? = null
    private var countDownSeconds: Long = 60 // 默认倒计时

    init {
        LayoutInflater.from(context).inflate(R.layout.view_loading_button, this, true)

        button = findViewById(R.id.btnSubmit)
        progressBar = findViewById(R.id.progressBar)

        // 获取自定义属性
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.LoadingButtonView)
            val text = typedArray.getString(R.styleable.LoadingButtonView_text)
            // When attrs is null this block is skipped and the button keeps the layout's own text;
            // a missing text attribute falls back to the get_code string.
            button.text = text ?: context.getString(R.string.get_code)
            typedArray.recycle()
        }
    }

    /** 显示 Loading 状态 */
    fun showLoading() {
        // Saved so hideLoading and cancelCountDown can restore the label that is cleared next.
        originalText = button.text
        button.text = ""
        button.isEnabled = false
        progressBar.visibility = View.VISIBLE
    }

    /** 隐藏 Loading 状态 */
    fun hideLoading() {
        button.text = originalText ?: context.getString(R.string.get_code)
        button.isEnabled = true
        progressBar.visibility = View.GONE
    }

    /** 启动倒计时 */
    fun startCountDown(seconds: Long = 60) {
        // Stops any running timer so two countdowns never write to the button at once.
        timer?.cancel()
        countDownSeconds = seconds
        button.isEnabled = false

        // Times are in milliseconds, so the default 60 gives a 60000 ms run that ticks about every
        // 1000 ms.
        timer = object : CountDownTimer(countDownSeconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so 59400 ms left shows as 59s.
                button.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                button.text = context.getString(R.string.get_code)
                button.isEnabled = true
            }
        }.start()
    }

    /** 设置点击事件 */
    fun setOnButtonClickListener(listener: OnClickListener) {
        button.setOnClickListener(listener)
    }

    fun sendCode(number: String){
        if (TextUtils.isEmpty(number)) {
            showDialog(context, context.getString(R.string.phone_number_cannot_empty))
            return
        }
        showLoading()
        App.appViewModel.sendCode(
            number,
            successResult = {
                hideLoading()
                startCountDown()
            },
            errorResult = {
                hideLoading()
                cancelCountDown()
            }
        )
    }

    /** 取消倒计时 */
    fun cancelCountDown() {
        timer?.cancel()
        button.text = originalText ?: context.getString(R.string.get_code)
        button.isEnabled = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the timer so it no longer updates the button after the view leaves the window.
        cancelCountDown()
    }
}
