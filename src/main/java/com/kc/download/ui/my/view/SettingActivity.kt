/*
 * Builds the settings screen by wiring its rows in initView to dialogs, web pages and other
 * account screens, and by filling labels from MMKVManager, C and the shared App.appViewModel. The
 * version row is set twice. It first shows the installed version name. It then calls
 * mViewModel.checkUpdate, and the observer on checkUpdateLiveData rewrites the label and rebinds
 * the clUpdate click based on updateState. Choosing a language goes from a bottom dialog to
 * changeLanguage, which stores the code and recreates the activity so initView runs again.
 * Cancelling the account passes through a confirmation dialog before CancelActivity opens.
 */
package com.kc.download.ui.my.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.just.agentweb.AgentWebConfig
import com.kc.download.R
import com.kc.download.base.App
import com.kc.download.base.BaseActivity
import com.kc.download.base.C
import com.kc.download.custom.BottomDialog
import com.kc.download.databinding.ActivitySettingBinding
import com.kc.download.helper.showDialog
import com.kc.download.helper.showDialogLoginOut
import com.kc.download.helper.showWebView
import com.kc.download.helper.MMKVManager
import com.kc.download.ui.my.MyViewModel
import com.kc.download.utils.AppUtils
import com.kc.download.utils.ScreenUtil

class SettingActivity : BaseActivity<MyViewModel, ActivitySettingBinding>() {


    companion object {
        /**
         * No intent flags are added, so the caller is expected to pass a context that can start an
         * activity directly, such as an Activity.
         */
        fun launch(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {


        mBinding.tab.tvTitle.text = getString(R.string.Setting)
        mBinding.tab.ivBack.setOnClickListener {
            finish()
        }

        mBinding.clLanguage.setOnClickListener {
            showLanguageDialog()
        }

        // This is read once per initView; after changeLanguage recreates the activity, this line
        // runs again and picks up the stored choice.
        mBinding.currentLanguage.text = MMKVManager.getLanguageShow()

        mBinding.btnOutLogin.setOnClickListener {
            // Only the positive action clears the stored login data and closes the screen;
            // dismissing the dialog changes nothing.
            showDialogLoginOut(message = getString(R.string.sureloginout), positiveAction = {
                MMKVManager.clearLoginData()
                finish()
            })
        }

        // The red-dot view reflects C.isUpdateSoft only as it stands when initView runs; it is not
        // refreshed later.
        if (C.isUpdateSoft) {
            mBinding.viewRP.visibility = View.VISIBLE
        } else {
            mBinding.viewRP.visibility = View.GONE
        }


        mBinding.tvAboutUs.setOnClickListener {
            showWebView(this, C.AboutUsURL)
        }

        mBinding.tvPrivacyAgreement.setOnClickListener {
            showWebView(this, C.PrivacyAgreementURL)
        }

        // The confirmation message is shown before AgentWebConfig.clearDiskCache runs, so it
        // appears regardless of what the clear call does.
        mBinding.clClear.setOnClickListener {
            showDialog(this, getString(R.string.clear_success))
            AgentWebConfig.clearDiskCache(this)
        }

        // The observer is bound to this activity's lifecycle. A null user leaves the label as the
        // layout default, and havePassword picks between the change and set texts.
        App.appViewModel.userLiveData.observe(this) {
            if (it != null) {
                if (it.havePassword) {
                    mBinding.tvChangePassword.text = getString(R.string.change_password)
                } else {
                    mBinding.tvChangePassword.text = getString(R.string.set_password)
                }
            }
        }


        mBinding.tvChangePassword.setOnClickListener {
            ChangePasswordActivity.launch(this)
        }

        mBinding.tvChangeBind.setOnClickListener {
            ChangeBindActivity.launch(this)
        }


        mBinding.tvCancelUser.setOnClickListener {
            showCancel()
        }

        // This is a placeholder label shown until the update check answers; it is replaced only
        // when updateState == 1.
        mBinding.tvVersion.text =
            getString(R.string.current_version) + " " + AppUtils.getAppVersionName(this)

        // Requesting before observing is fine because LiveData hands its latest value to an
        // observer once it becomes active.
        mViewModel.checkUpdate()

        mViewModel.checkUpdateLiveData.observe(this) { update ->
            if (update != null) {
                // A value of 1 switches the label and makes the row open a store page; any other
                // non-null value makes the row show the R.string.cureent_new message instead.
                if (update.updateState == 1) {
                    mBinding.tvVersion.text =
                        (getString(R.string.cureent_version_new)
                                + " " + AppUtils.getAppVersionName(this)
                                + getString(R.string.version_new))
                    mBinding.clUpdate.setOnClickListener {
                        if (update.updateState == 1) {
                            try {
                                val uri =
                                    Uri.parse("market://details?id=" + App.appContext.packageName)
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                // NEW_TASK is added here although startActivity is called on this
                                // Activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                this.startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                val uri: Uri = Uri.parse(update.url)
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            }
                        }
                    }
                } else {
                    mBinding.clUpdate
                        .setOnClickListener {
                            showDialog(this, getString(R.string.cureent_new))
                        }
                }

            }
        }


    }

    /**
     * Confirmation dialog for account cancellation. lifecycleOwner ties the dialog to this
     * activity so it is dismissed when the activity is destroyed, and its width is capped at 380dp
     * converted to pixels.
     */
    private fun showCancel() {
        val dialog = MaterialDialog(this).apply {
            cancelable(true)
            lifecycleOwner(this@SettingActivity)
            cornerRadius(15F)
            customView(
                viewRes = R.layout.dialog_content_sc,
            )
            maxWidth(literal = ScreenUtil.dp2px(this@SettingActivity, 380F))
        }
        // These views come from the dialog_content_sc layout set by customView, so the IDs must
        // exist in that layout.
        dialog.findViewById<TextView>(R.id.tv_title).text =
            getString(R.string.prompt)
        dialog.findViewById<TextView>(R.id.tv_Msg).text =
            getString(R.string.cancel_dialog_1)
        dialog.findViewById<TextView>(R.id.tv_cancel).apply {
            text = getString(R.string.cancel_q)
            setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.findViewById<TextView>(R.id.tv_sure).apply {
            text = getString(R.string.sure)
            setOnClickListener {
                CancelActivity.launch(this@SettingActivity)
            }
        }
        dialog.show()
    }


    private fun showLanguageDialog() {
        val dialog =
            BottomDialog(this, R.layout.dialog_language, cancelableOnTouchOutside = true)
        dialog.show()
        dialog.findViewById<TextView>(R.id.btn_chinese).setOnClickListener {
            // The codes "zh" and "en" are what MMKVManager.setLanguage receives; each option
            // dismisses the dialog after storing the choice.
            changeLanguage("zh")
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.btn_english).setOnClickListener {
            changeLanguage("en")
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            dialog.dismiss()
        }

    }

    private fun changeLanguage(lang: String) {
        // The value must be stored before recreate, because the new instance reads it back through
        // MMKVManager.getLanguageShow.
        MMKVManager.setLanguage(lang)
        recreate() // 重启Activity生效
    }


    /**
     * All setup happens in initView; no data loading is done here.
     */
    override fun initData() {

    }
}
