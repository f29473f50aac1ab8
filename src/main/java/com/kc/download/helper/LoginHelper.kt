/*
 * Builds the bottom-sheet login dialog and a second dialog for binding a phone number to a WeChat
 * account. showLogin keeps two local variables, the current LoginState and the agreed flag, which
 * every listener it registers reads and writes. loginViewHide redraws the panels for a state, and
 * performLogin sends the login button to the model call for that state. WeChat login is
 * asynchronous: an auth request goes out, a code comes back on the WX_LOGIN_CODE bus key, and the
 * model then either finishes login or opens loginBindPhone. Both paths close the login dialog by
 * posting to WX_BIND_DISMISS, and the context passed in must also be a LifecycleOwner.
 */
package com.kc.download.helper

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.setPeekHeight
import com.afollestad.materialdialogs.customview.customView
import com.kc.download.R
import com.kc.download.base.C
import com.kc.download.common.WeChatHelper
import com.kc.download.common.loginSuccess
import com.kc.download.databinding.DialogLoginLayoutBinding
import com.kc.download.databinding.DialogPhoneBindBinding
import com.kc.download.enum_.LoginState
import com.kc.download.ui.main.LoginViewModel
import com.kc.download.utils.LiveDataBus
import com.kc.download.utils.LogUtil
import com.kc.download.utils.ToastUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth

/**
 * state starts as VERIFY_CODE_LOGIN, but loginViewHide is not called before show. The layout's own
 * initial visibility must therefore match the code-login panel, or the first toggle and close
 * actions will act on a state the user does not see.
 */
fun showLogin(context: Context) {

    // The listeners below capture these locals. Every change made by one listener is seen by the
    // others for as long as the dialog's views exist.
    var state = LoginState.VERIFY_CODE_LOGIN
    var agreed = false

    // The model is created with a plain constructor, so nothing ties its lifetime to the screen.
    // It lives as long as the closures and observers that hold it.
    val model = LoginViewModel()
    C.isWxLogin = false


    val dialog = MaterialDialog(context, BottomSheet(LayoutMode.MATCH_PARENT)).cornerRadius(15f).customView(
        R.layout.dialog_login_layout,
        noVerticalPadding = true
    )
    dialog.setPeekHeight(res = R.dimen.my_default_peek_height5)
    dialog.setOnCancelListener {
        LogUtil.d("执行了OnCancel")
    }
    // On dismiss, this removes the context's observers on both bus keys. Without it, each
    // reopening would add another pair of observers that still hold the old dialog and model.
    dialog.setOnDismissListener {
        LogUtil.d("执行了OnDismiss")
        LiveDataBus.get().with(LiveBusKey.WX_LOGIN_CODE).removeObservers(context as LifecycleOwner)
        LiveDataBus.get().with(LiveBusKey.WX_BIND_DISMISS).removeObservers(context as LifecycleOwner)
    }
    val binding = DialogLoginLayoutBinding.bind(dialog.findViewById(R.id.dialog_login))


    // Context must be a LifecycleOwner or this cast throws. The observers follow that owner's
    // lifecycle, so the dismiss listener above removes them when the dialog closes.
    LiveDataBus.get()
        .with(LiveBusKey.WX_LOGIN_CODE, String::class.java)
        .observe(context as LifecycleOwner) {
            // C.wxLoginCode holds the last code already handled and is shared outside this
            // function. A code that is delivered again, for example replayed to a new observer, is
            // skipped rather than sent to the server twice.
            if (it != C.wxLoginCode) {
                C.wxLoginCode = it
                model.wxLogin(it) {
                    // When a phone must be bound, the login dialog stays open under the bind
                    // dialog. It closes only once binding posts to WX_BIND_DISMISS.
                    if (it.needBindPhone) {
                        loginBindPhone(context, model, it.unionid, it.openid)
                    } else {
                        // This post is how the direct-login branch closes the dialog: the
                        // WX_BIND_DISMISS observer below calls dismiss.
                        LiveDataBus.get().with(LiveBusKey.WX_BIND_DISMISS).postValue("CLOSE")
                        loginSuccess(it.token)
                    }
                }
            }

        }

    // Any value posted to this key dismisses the dialog; the string content is never checked. Both
    // the WeChat login path and loginBindPhone post here.
    LiveDataBus.get()
        .with(LiveBusKey.WX_BIND_DISMISS, String::class.java)
        .observe(context as LifecycleOwner) {
            dialog.dismiss()
        }




    // In either login mode the close button closes the dialog. In forgot-password mode it acts as
    // "back" and returns to password login instead.
    binding.ivClose.setOnClickListener {
        when (state) {
            LoginState.LOGIN -> {
                dialog.dismiss()
            }

            LoginState.VERIFY_CODE_LOGIN -> {
                dialog.dismiss()
            }

            LoginState.FORGOT_PASSWORD -> {
                state = LoginState.LOGIN
                context.loginViewHide(binding, state)
            }

            else -> {}
        }

    }

    val str = context.getString(R.string.agree_protocol_all)
    val spanStr = SpannableString(str)
    val userAgreement = context.getString(R.string.user_agreement)
    val privacyPolicy = context.getString(R.string.privacy_policy)
    val userAgreementStart = str.indexOf(userAgreement)
    val userAgreementEnd = userAgreementStart + userAgreement.length
    val privacyPolicyStart = str.indexOf(privacyPolicy)
    val privacyPolicyEnd = privacyPolicyStart + privacyPolicy.length
    // The checks run in order: the WeChat app must be installed, then the agreement must be
    // accepted, possibly through the prompt. The login result does not come from sendReq; it
    // arrives later as a code on WX_LOGIN_CODE.
    binding.ivWx.setOnClickListener {
        // Comparing with true treats a null API object the same as "not installed".
        if (WeChatHelper.getApi()?.isWXAppInstalled != true) {
            showDialog(context, context.getString(R.string.please_install_weChat_first))
            return@setOnClickListener
        }
        if (!agreed) {
            showDialog(
                context,
                context.getString(R.string.login_and_agree),
                context.getString(R.string.prompt),
                context.getString(R.string.agreelogin)
            ) {
                agreed = true
                // Setting isChecked also fires the checkbox listener, which writes the same value
                // to agreed.
                binding.cbAgreen.isChecked = agreed
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_ demo_test"
                WeChatHelper.getApi()?.sendReq(req)
            }
        } else {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_ demo_test"
            WeChatHelper.getApi()?.sendReq(req)
        }
    }
    // Code login switches to password login. Any other state, including FORGOT_PASSWORD, switches
    // to code login. In forgot mode this text is INVISIBLE, so it normally cannot be tapped there.
    binding.tvCodeLogin.setOnClickListener {
        state = if (state == LoginState.VERIFY_CODE_LOGIN) {
            LoginState.LOGIN
        } else {
            LoginState.VERIFY_CODE_LOGIN
        }
        context.loginViewHide(binding, state)
    }

    // This link is visible only in password-login mode, so forgot-password is reached from LOGIN.
    // The close button returns to that state.
    binding.tvForgetPassword.setOnClickListener {
        state = LoginState.FORGOT_PASSWORD
        context.loginViewHide(binding, state)
    }

    // Send-code buttons and password eye toggles behave the same in every state, so they are wired
    // once here.
    setupSendCode(binding)
    setupPwdCheck(binding)



    // Both spans override drawing to use the theme colour without an underline. Each span opens
    // its own URL in a web view.
    spanStr.setSpan(object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(context, R.color.app_color_them)
            ds.isUnderlineText = false
        }

        override fun onClick(v: View) {
            showWebView(context, C.PrivacyAgreementURL)

        }
    }, privacyPolicyStart, privacyPolicyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    spanStr.setSpan(object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(context, R.color.app_color_them)
            ds.isUnderlineText = false
        }

        override fun onClick(v: View) {
            showWebView(context, C.userAgreementURL)

        }
    }, userAgreementStart, userAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    // LinkMovementMethod is needed for ClickableSpan.onClick to fire. The transparent highlight
    // removes the coloured background shown while a link is pressed.
    binding.tvAgreen.text = spanStr
    binding.tvAgreen.movementMethod = LinkMovementMethod.getInstance()
    binding.tvAgreen.highlightColor = Color.TRANSPARENT

    // This observer covers password and SMS login. Any emission closes the dialog, but
    // loginSuccess runs only for a non-null value.
    model.loginLiveData.observe(context as LifecycleOwner) {
        if (it != null) {
            loginSuccess(it.token)
        }
        dialog.dismiss()
    }
    binding.btnLogin.setOnClickListener {


        // Agreement is required for both login modes but not for a password reset. After the
        // prompt is confirmed, the login proceeds in the same tap.
        if (!agreed && state != LoginState.FORGOT_PASSWORD) {
            showDialog(
                context,
                context.getString(R.string.login_and_agree),
                context.getString(R.string.prompt),
                context.getString(R.string.agreelogin)
            ) {
                agreed = true
                binding.cbAgreen.isChecked = agreed
                // The callback puts the captured state back to LOGIN after a successful reset.
                // This keeps the variable consistent with the panel that performLogin switches to.
                context.performLogin(model, binding, state) { state = LoginState.LOGIN }
            }
        } else {
            context.performLogin(model, binding, state) { state = LoginState.LOGIN }
        }
    }


    // Tapping the row toggles the box. Setting isChecked also fires the listener below with the
    // same value, so agreed stays consistent.
    binding.clAgreen.setOnClickListener {
        agreed = !agreed
        binding.cbAgreen.isChecked = agreed
    }
    // Keeps agreed in step with direct taps on the checkbox.
    binding.cbAgreen.setOnCheckedChangeListener { _, isChecked ->
        agreed = isChecked
    }
    dialog.show()

}

/**
 * Each branch sets the visibility of the same seven views, so switching between states in any
 * order leaves nothing from the previous panel showing. Forgot-password mode leaves tvCodeLogin's
 * text unchanged, since that view is hidden there.
 */
private fun Context.loginViewHide(binding: DialogLoginLayoutBinding, state: LoginState) {
    when (state) {
        LoginState.LOGIN -> {
            binding.clLogin.visibility = View.VISIBLE
            binding.clCodeLogin.visibility = View.GONE
            binding.clForgetPassword.visibility = View.GONE
            binding.clBtm.visibility = View.VISIBLE
            binding.btnLogin.text = getString(R.string.login)
            binding.tvWelcome.text = getString(R.string.password_login_)
            binding.tvCodeLogin.text = getString(R.string.codelogin)
            binding.tvCodeLogin.visibility = View.VISIBLE
            binding.tvForgetPassword.visibility = View.VISIBLE
            binding.clAgreen.visibility = View.VISIBLE
        }

        LoginState.VERIFY_CODE_LOGIN -> {
            binding.clLogin.visibility = View.GONE
            binding.clCodeLogin.visibility = View.VISIBLE
            binding.clForgetPassword.visibility = View.GONE
            binding.clBtm.visibility = View.VISIBLE
            binding.btnLogin.text = getString(R.string.login)
            binding.tvWelcome.text = getString(R.string.code_login)
            binding.tvCodeLogin.text = getString(R.string.password_login)
            binding.tvCodeLogin.visibility = View.VISIBLE
            binding.tvForgetPassword.visibility = View.GONE
            binding.clAgreen.visibility = View.VISIBLE


        }

        LoginState.FORGOT_PASSWORD -> {
            binding.clLogin.visibility = View.GONE
            binding.clCodeLogin.visibility = View.GONE
            binding.clForgetPassword.visibility = View.VISIBLE
            binding.clBtm.visibility = View.GONE
            binding.btnLogin.text = getString(R.string.resetpws)
            binding.tvWelcome.text = getString(R.string.forget_password_)
            // INVISIBLE rather than GONE keeps the view's space, so the surrounding layout does
            // not shift.
            binding.tvCodeLogin.visibility = View.INVISIBLE
            binding.tvForgetPassword.visibility = View.GONE
            binding.clAgreen.visibility = View.GONE
        }

        else -> {}
    }
}

// onPasswordReset lets the caller switch its state back to LOGIN after a successful reset
private fun Context.performLogin(
    model: LoginViewModel,
    binding: DialogLoginLayoutBinding,
    state: LoginState,
    onPasswordReset: () -> Unit
) {
    // Each branch trims its fields and calls the model only when all of them are non-empty;
    // otherwise it shows a message. login and smsLogin report back through loginLiveData, which
    // showLogin observes, while setPassword reports through its own callback.
    when (state) {
        LoginState.LOGIN -> {
            if (!TextUtils.isEmpty(binding.edLoginUser.text.toString().trim()) && !TextUtils.isEmpty(
                    binding.edLoginPassword.text.toString().trim()
                )
            ) {
                model.login(
                    binding.edLoginUser.text.toString().trim(),
                    binding.edLoginPassword.text.toString().trim()
                )
            } else {
                showDialog(this, getString(R.string.number_and_pws_no_empty))
            }

        }

        LoginState.VERIFY_CODE_LOGIN -> {
            if (!TextUtils.isEmpty(binding.edCodeloginUser.text.toString().trim()) && !TextUtils.isEmpty(
                    binding.edCodeLoginCode.text.toString().trim()
                )
            ) {
                model.smsLogin(
                    binding.edCodeloginUser.text.toString().trim(),
                    binding.edCodeLoginCode.text.toString().trim()
                )
            } else {
                showDialog(this, getString(R.string.phone_code_cannot_empty))
            }
        }

        LoginState.FORGOT_PASSWORD -> {
            // A reset needs three fields: phone, code and new password. The empty-field message is
            // the same phone/code text used for code login.
            if (!TextUtils.isEmpty(binding.edForgetPasswordUser.text.toString().trim()) && !TextUtils.isEmpty(
                    binding.edForgetPasswordCode.text.toString().trim()
                ) && !TextUtils.isEmpty(binding.edForgetPasswordNew.text.toString().trim())
            ) {
                model.setPassword(
                    binding.edForgetPasswordUser.text.toString().trim(),
                    binding.edForgetPasswordCode.text.toString().trim(),
                    binding.edForgetPasswordNew.text.toString().trim()
                ) {
                    // This runs only on success. State is reset before the views are redrawn, so
                    // the variable and the visible panel agree by the time the toast appears.
                    onPasswordReset()
                    loginViewHide(binding, LoginState.LOGIN)
                    ToastUtil.showShort(this, getString(R.string.change_success))
                }
            } else {
                showDialog(this, getString(R.string.phone_code_cannot_empty))
            }
        }

        else -> {}
    }
}

/**
 * Each send-code view reads its own panel's phone field at tap time, so it always uses the
 * current, trimmed text.
 */
private fun setupSendCode(binding: DialogLoginLayoutBinding) {
    binding.tvSendCodeLogin.setOnButtonClickListener {
        binding.tvSendCodeLogin.sendCode(binding.edCodeloginUser.text.toString().trim())
    }

    binding.tvSendCodeForgetPassword.setOnButtonClickListener {
        binding.tvSendCodeForgetPassword.sendCode(binding.edForgetPasswordUser.text.toString().trim())
    }
}

/**
 * Checked shows the password as plain text, and unchecked masks it. Both branches move the cursor
 * to the end, so typing continues after the last character.
 */
private fun setupPwdCheck(binding: DialogLoginLayoutBinding) {

    binding.cbLoginPasswordEyes.setOnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            binding.edLoginPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.edLoginPassword.setSelection(binding.edLoginPassword.text.length)
        } else {
            binding.edLoginPassword.transformationMethod =
                PasswordTransformationMethod.getInstance()
            binding.edLoginPassword.setSelection(binding.edLoginPassword.text.length)
        }
    }

    binding.cbForgetPasswordEyes.setOnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            binding.edForgetPasswordNew.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.edForgetPasswordNew.setSelection(binding.edForgetPasswordNew.text.length)
        } else {
            binding.edForgetPasswordNew.transformationMethod =
                PasswordTransformationMethod.getInstance()
            binding.edForgetPasswordNew.setSelection(binding.edForgetPasswordNew.text.length)
        }
    }
}

/**
 * This opens over the login dialog. send and timer are locals shared by this dialog's listeners,
 * and send is false while a countdown is running.
 */
fun loginBindPhone(context: Context, loginModel: LoginViewModel, unionid: String, openid: String) {
    LogUtil.d("show bind dialog")
    var send = true
    var timer: CountDownTimer? = null
    //初始化Dialog
    val dialog =
        MaterialDialog(context, BottomSheet(LayoutMode.MATCH_PARENT)).cornerRadius(15f)
            .customView(
                R.layout.dialog_phone_bind,
                horizontalPadding = false,
                noVerticalPadding = false
            )
    dialog.setPeekHeight(res = R.dimen.my_default_peek_height5)
    // Cancelling the timer on dismiss stops onTick and onFinish from writing to the views of a
    // closed dialog.
    dialog.setOnDismissListener { timer?.cancel() }
    //实例化View
    val binding = DialogPhoneBindBinding.bind(dialog.findViewById(R.id.dialog_bind))
    binding.ivClose.setOnClickListener {
        dialog.dismiss()
    }

    // Unlike the login dialog, these fields are checked without trimming. While a countdown runs,
    // taps return early without sending another request.
    binding.tvSendCodeBind.setOnClickListener {

        if (TextUtils.isEmpty(binding.edBindPhone.text.toString())) {


            showDialog(context, context.getString(R.string.phone_number_cannot_empty))

            return@setOnClickListener
        } else if (!send) {
            return@setOnClickListener
        }
        // The success callback hides the loading indicator and starts a 60-second countdown at
        // 1-second ticks. showLoading below runs once the request call returns.
        loginModel.sendBindLoginCode(binding.edBindPhone.text.toString()) {
            hideLoading()
            timer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // The label shows the remaining whole seconds. At about 60000 ms, 60 % 60
                    // gives 0, so the label is not changed. At 59000 ms it shows "59s".
                    val s = (millisUntilFinished / 1000) % 60
                    if (s.toInt() != 0) {
                        binding.tvSendCodeBind.text = "${s}s"
                    }
                    // send is cleared on every tick and restored in onFinish, which blocks repeat
                    // sends for the whole countdown.
                    send = false
                }

                override fun onFinish() {
                    binding.tvSendCodeBind.text = context.getString(R.string.repeat_send)
                    send = true
                }
            }.start()
        }

        showLoading(context,"")
    }
    binding.btnBind.setOnClickListener {
        // Binding needs both the phone number and the code. On success a confirmation dialog is
        // shown first, and the dialogs close only after the user acknowledges it.
        if (!TextUtils.isEmpty(binding.edBindPhone.text.toString()) && !TextUtils.isEmpty(binding.edBindCode.text.toString())) {
            loginModel.wxBindPhone(
                binding.edBindPhone.text.toString(), binding.edBindCode.text.toString(), unionid, openid
            ) {
                showDialog(context, context.getString(R.string.bind_success)) {
                    dialog.dismiss()
                    // Dismissing this dialog cancels its timer. The post then reaches showLogin's
                    // WX_BIND_DISMISS observer, which closes the login dialog underneath.
                    LiveDataBus.get().with(LiveBusKey.WX_BIND_DISMISS).postValue("CLOSE")
                }
            }
        } else {
            showDialog(context, context.getString(R.string.phone_code_cannot_empty))
        }
    }
    dialog.show()
}
