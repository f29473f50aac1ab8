/*
 * Sets or changes the account password from two entry fields. The title and the message shown
 * after success depend on whether the current user in App.appViewModel already has a password.
 * Both fields must be filled before MyViewModel.setPassword receives them. On success a dialog is
 * shown, and confirming it marks the user as having a password and closes the screen. Two check
 * boxes switch each field between masked and plain text.
 */
package com.kc.download.ui.my.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.kc.download.R
import com.kc.download.base.App
import com.kc.download.base.BaseActivity
import com.kc.download.databinding.ActivityChangePasswordBinding
import com.kc.download.helper.showDialog
import com.kc.download.ui.my.MyViewModel

class ChangePasswordActivity : BaseActivity<MyViewModel, ActivityChangePasswordBinding>() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ChangePasswordActivity::class.java))
        }
    }

    /**
     * Text of the success dialog. It stays empty when no user is loaded, because it is only
     * assigned inside the user?.let block.
     */
    private var successMessage = ""

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {


        mBinding.run {
            tab.ivBack.setOnClickListener {
                finish()
            }

            // The user is read once here, so later changes to userLiveData do not update the title
            // or the message.
            val user = App.appViewModel.userLiveData.value
            user?.let {
                // An existing password selects the change wording; otherwise the set wording is
                // used for both the title and the success message.
                if (it.havePassword) {
                    tab.tvTitle.text = getString(R.string.change_password)
                    successMessage = getString(R.string.change_success)
                } else {
                    tab.tvTitle.text = getString(R.string.set_password)
                    successMessage = getString(R.string.set_success)
                }

            }


            edPassword.hint = this@ChangePasswordActivity.getString(R.string.please_input_new_password)
            edPasswordAgain.hint = this@ChangePasswordActivity.getString(R.string.again_new_password)

            btnChange.setOnClickListener {

                // Only emptiness is checked here; both values are passed to setPassword unchanged,
                // and any further checks are left to the view model.
                if (TextUtils.isEmpty(mBinding.edPassword.text.toString()) || TextUtils.isEmpty(
                        mBinding.edPasswordAgain.text.toString()
                    )
                ) {
                    showDialog(
                        this@ChangePasswordActivity,
                        this@ChangePasswordActivity.getString(R.string.password_cannot_empty)
                    )

                } else {

                    mViewModel.setPassword(
                        mBinding.edPassword.text.toString(), mBinding.edPasswordAgain.text.toString()
                    ) {
                        // The shared password flag is set to true only when the user confirms the
                        // dialog, and the screen then finishes.
                        showDialog(this@ChangePasswordActivity, successMessage, positiveAction = {
                            App.appViewModel.updatePasswordFlag(true)
                            finish()
                        })

                    }
                }

            }

            setPwdCheck()

        }

    }

    /**
     * Wires each eye check box to its own field: checked shows the text, unchecked masks it.
     * Moving the selection to text.length keeps the cursor at the end after the display mode
     * changes.
     */
    private fun setPwdCheck() {
        mBinding.run {
            cbChangePasswordEyes.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    edPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    edPassword.setSelection(edPassword.text.length)
                } else {
                    edPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    edPassword.setSelection(edPassword.text.length)
                }
            }

            cbChangePasswordEyesAgain.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    edPasswordAgain.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    edPasswordAgain.setSelection(edPasswordAgain.text.length)
                } else {
                    edPasswordAgain.transformationMethod = PasswordTransformationMethod.getInstance()
                    edPasswordAgain.setSelection(edPasswordAgain.text.length)
                }
            }
        }

    }
}
