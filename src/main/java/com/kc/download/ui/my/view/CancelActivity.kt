/*
 * Deletes the logged-in user's account after checking a code sent to their phone. The phone field
 * is prefilled from the current user. The code button requests a code, and each reply starts a
 * 60-second countdown that gates the button through isSend. The cancel button opens a confirmation
 * dialog only when a code has been entered. Confirming calls cancelAccount, and success clears
 * stored login data and closes the screen.
 */
package com.kc.download.ui.my.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.kc.download.R
import com.kc.download.base.App
import com.kc.download.base.BaseActivity
import com.kc.download.databinding.ActivityCancelBinding
import com.kc.download.helper.MMKVManager
import com.kc.download.helper.showDialog
import com.kc.download.ui.my.MyViewModel
import com.kc.download.utils.ScreenUtil
import com.kc.download.utils.ToastUtil

class CancelActivity : BaseActivity<MyViewModel, ActivityCancelBinding>() {
  var isSend = true
  private var timer: CountDownTimer? = null

  override fun initView(savedInstanceState: Bundle?) {

  }

  override fun initData() {
    mBinding.tab.ivBack.setOnClickListener {
      finish()
    }
    mBinding.tab.tvTitle.text = getString(R.string.cancel_acc)
    // Read once from the current value rather than observed, so the field is left unfilled if no
    // user is loaded at this moment.
    val value = App.appViewModel.userLiveData.value
    value?.apply {
      mBinding.edPhone.setText(value.phoneNumber)
    }
    mBinding.btnCancel.setOnClickListener {
      if (TextUtils.isEmpty(mBinding.edCode.text.toString())) {
        showDialog(this, getString(R.string.code_cannot_empty))
      } else {
        showSure()
      }
    }
    mBinding.tvCode.setOnClickListener {
      // isSend is false from the first tick until onFinish, so taps during a countdown send
      // nothing.
      if (!isSend) return@setOnClickListener
      mViewModel.sendLoginCode(mBinding.edPhone.text.toString())
    }
    mViewModel.sendPhoneLiveData.observe(this) {
      // A new emission cancels any running countdown before starting a fresh 60-second one, so two
      // timers never update the label at once.
      timer?.cancel()
      timer = object : CountDownTimer(60000, 1000) {
        //计时过程
        override fun onTick(millisUntilFinished: Long) {
          // Whole seconds left, wrapped to 0..59. At 30,200 ms this gives 30 and "30s". Under
          // 1,000 ms it gives 0, and the previous label stays until onFinish shows repeat_send.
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

  private fun showSure() {
    // Back press or an outside touch can dismiss the dialog. Its width is capped at 280 dp,
    // converted to pixels for this screen's density.
    val dialog = MaterialDialog(this).cancelable(true)
      .cornerRadius(15f)
      .customView(R.layout.dialog_sure)
      .maxWidth(literal = ScreenUtil.dp2px(this, 280f))
    dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
      dialog.dismiss()
    }
    dialog.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
      mViewModel.cancelAccount(
        mBinding.edPhone.text.toString(),
        mBinding.edCode.text.toString()
      ) {
        // Runs only in the view model's success callback. Login data is cleared before finish, and
        // the dialog is dismissed before the activity closes so its window is not left attached to
        // it.
        ToastUtil.showLong(this@CancelActivity, getString(R.string.cancel_success))
        MMKVManager.clearLoginData()
        dialog.dismiss()
        finish()
      }
    }
    dialog.findViewById<TextView>(R.id.tv_Msg).text = getString(R.string.CanyouSureCancel)
    dialog.show()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Stops pending ticks so they do not write to the views of a destroyed activity.
    timer?.cancel()
  }

  companion object {
    fun launch(context: Context) {
      val intent = Intent(context, CancelActivity::class.java)
      context.startActivity(intent)
    }
  }
}
