/*
 * Binds a phone number, confirmed by a code sent to it, to the account identified by the unionid
 * and openid intent extras. The code button asks MyViewModel to send a code. Each
 * sendPhoneLiveData emission starts a countdown that locks the button through isSend until the
 * countdown ends. The submit button needs both fields filled and then calls wxBindPhone. On
 * success it shows a dialog whose confirmation finishes the screen and posts to the LiveDataBus.
 */
package com.kc.download.ui.my.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils

import com.kc.download.R
import com.kc.download.base.BaseActivity
import com.kc.download.databinding.ActivityPhoneBindBinding
import com.kc.download.helper.LiveBusKey
import com.kc.download.helper.showDialog
import com.kc.download.ui.my.MyViewModel
import com.kc.download.utils.LiveDataBus

class BindPhoneActivity : BaseActivity<MyViewModel, ActivityPhoneBindBinding>() {
  /**
   * Gate for the code button: true before any countdown and after onFinish, false from the first
   * tick on.
   */
  var isSend = true
  private var timer: CountDownTimer? = null

  override fun initView(savedInstanceState: Bundle?) {
  }

  override fun initData() {
    mBinding.tab.ivBack.setOnClickListener {
      finish()
    }
    mBinding.tab.tvTitle.text = getString(R.string.bind_phone)
    mBinding.btnChange.setOnClickListener {
      if (mBinding.edPhone.text.toString()
          .isNotEmpty() && mBinding.edCode.text.toString()
          .isNotEmpty()
      ) {
        // Both extras are read with !!, so the screen must be opened through launch, which puts
        // them; otherwise the tap throws.
        mViewModel.wxBindPhone(
          mBinding.edPhone.text.toString(),
          mBinding.edCode.text.toString(),
          intent.getStringExtra("unionid")!!,
          intent.getStringExtra("openid")!!
        ) {
          showDialog(this,getString(R.string.bind_success)){
            finish()
            // Posts "CLOSE" under WX_BIND_DISMISS so that anything observing that key can react
            // once binding has succeeded.
            LiveDataBus.get().with(LiveBusKey.WX_BIND_DISMISS).postValue("CLOSE")
          }
        }
      } else {
        showDialog(this, getString(R.string.phone_code_cannot_empty))
      }
    }

    mBinding.tvCode.setOnClickListener {
      if (TextUtils.isEmpty(mBinding.edPhone.text.toString())) {
        showDialog(this, getString(R.string.phone_number_cannot_empty))
        return@setOnClickListener
      }
      // While a countdown runs, taps are ignored rather than sending another code.
      if (!isSend) return@setOnClickListener
      mViewModel.sendLoginCode(mBinding.edPhone.text.toString())
    }

    mViewModel.sendPhoneLiveData.observe(this) {
      // Every emission starts a new 60-second countdown with 1-second ticks, stopping the one
      // before it.
      timer?.cancel()
      timer = object : CountDownTimer(60000, 1000) {
        //计时过程
        override fun onTick(millisUntilFinished: Long) {
          // Whole seconds left, wrapped to 0..59. At 59,400 ms this is 59 and the label reads
          // "59s". Below 1,000 ms it is 0, so the label keeps its last value until onFinish.
          val value = millisUntilFinished / 1000 % 60
          if (value != 0L) {
            mBinding.tvCode.text = "${value}s"
          }
          isSend = false
        }

        //计时完毕的方法
        override fun onFinish() {
          //重新给Button设置文字
          mBinding.tvCode.text = getString(R.string.repeat_send)
          //设置可以点击
          isSend = true
        }
      }
      timer?.start()

    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Stops pending ticks so they do not write to the views of a destroyed activity.
    timer?.cancel()
  }

  companion object {
    fun launch(context: Context, unionid: String, openid: String) {
      val intent = Intent(context, BindPhoneActivity::class.java)
      intent.putExtra("unionid", unionid)
      intent.putExtra("openid", openid)
      context.startActivity(intent)
    }
  }
}
