/*
 * Lets the user replace the phone number bound to the account. A new number and a verification
 * code are checked locally and then handed to MyViewModel. Tapping the code label asks the view
 * model to send a code. Each sendPhoneLiveData emission starts a countdown that blocks further
 * requests through isSend until it ends. The timer is cancelled in onDestroy.
 */
package com.kc.download.ui.my.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import com.kc.download.R
import com.kc.download.base.BaseActivity
import com.kc.download.databinding.ActivityChangeBindBinding
import com.kc.download.helper.showDialog
import com.kc.download.ui.my.MyViewModel

class ChangeBindActivity : BaseActivity<MyViewModel, ActivityChangeBindBinding>() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ChangeBindActivity::class.java))
        }
    }

    /**
     * Gate for the code label. It is cleared on every countdown tick and set again only in
     * onFinish, so a request is allowed before the first countdown and after each one ends.
     */
    var isSend = true
    private var timer: CountDownTimer? = null
    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {


        mBinding.run {
            tab.ivBack.setOnClickListener {
                finish()
            }
            tab.tvTitle.text = getString(R.string.Change_bound_phone)

            btnChange.setOnClickListener {

                // Both the new number and the code must be non-empty before anything goes to the
                // view model; otherwise only an error dialog appears.
                if (TextUtils.isEmpty(mBinding.edPhone.text.toString()) || TextUtils.isEmpty(
                        mBinding.edCode.text.toString()
                    )
                ) {
                    showDialog(this@ChangeBindActivity, getString(R.string.phone_code_cannot_empty))
                } else {
                    // The trailing lambda is the success callback, and the activity closes only
                    // once the user confirms the success dialog.
                    mViewModel.changeBindPhone(
                        mBinding.edPhone.text.toString(), mBinding.edCode.text.toString()
                    ) {
                        showDialog(
                            context = this@ChangeBindActivity,
                            this@ChangeBindActivity.getString(R.string.Successfully_changed_binding),
                            positiveAction = {
                            finish()
                        })

                    }
                }

            }

            tvCode.setOnClickListener {
                if (TextUtils.isEmpty(mBinding.edPhone.text.toString())) {
                    showDialog(
                        this@ChangeBindActivity,
                        this@ChangeBindActivity.getString(R.string.new_phone_cannot_empty)
                    )
                } else {
                    // A tap while a countdown is running does nothing.
                    if (!isSend) return@setOnClickListener
                    mViewModel.sendLoginCode(mBinding.edPhone.text.toString())
                }
            }

            // Each emission starts a new 60-second timer, ticking once per second, and stops the
            // one before it.
            mViewModel.sendPhoneLiveData.observe(this@ChangeBindActivity, {

                timer?.cancel()
                timer = object : CountDownTimer(60000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Converts the remaining time to whole seconds. For example, 42,500 ms
                        // gives 42 and shows "42s". Exactly 60,000 ms (60 % 60) or anything under
                        // 1,000 ms gives 0, and then the label keeps its previous text.
                        val time: Long = millisUntilFinished / 1000 % 60
                        if (time.toInt() != 0) mBinding.tvCode.text = "${time}s"

                        isSend = false
                    }

                    override fun onFinish() {
                        mBinding.tvCode.text = this@ChangeBindActivity.getString(R.string.repeat_send)
                        isSend = true
                    }
                }.start()

            })


        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a running countdown so it does not keep writing to the views of a destroyed
        // activity.
        timer?.cancel()
    }
}
