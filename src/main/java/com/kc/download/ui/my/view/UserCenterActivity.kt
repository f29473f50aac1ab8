/*
 * Shows the current user's nickname and phone from App.appViewModel.userLiveData and lets the
 * nickname be edited. showChangeName returns the entered text. Only a changed value goes to
 * mViewModel.changeUser("nickName", ...). Its callback then updates the label, posts a copy of the
 * shared user with the new nickname, and refreshes the cached name. userLiveData must hold a user
 * when initView runs, because both reads use !!.
 */
package com.kc.download.ui.my.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.kc.download.R
import com.kc.download.base.App
import com.kc.download.base.BaseActivity
import com.kc.download.databinding.ActivityUserCenterBinding
import com.kc.download.helper.showChangeName
import com.kc.download.ui.my.MyViewModel

class UserCenterActivity : BaseActivity<MyViewModel, ActivityUserCenterBinding>() {
    /**
     * This is the initial text of the edit dialog and the baseline for comparison, so an unchanged
     * name sends no request.
     */
    private var nickName: String = ""
    override fun initView(savedInstanceState: Bundle?) {
        nickName = App.appViewModel.userLiveData.value!!.nickName
        mBinding.tab.tvTitle.text = getString(R.string.UserCenter)
        mBinding.tab.ivBack.setOnClickListener {
            this.finish()
        }
        mBinding.tvName.text = nickName
        mBinding.tvPhone.text = App.appViewModel.userLiveData.value!!.phoneNumber
        mBinding.clName.setOnClickListener {
            showChangeName(nickName){
                if (it != nickName) {
                    mViewModel.changeUser("nickName", it) {
                        mBinding.tvName.text = it
                        val value = App.appViewModel.userLiveData.value
                        if (value != null) {
                            // copy keeps every other user field. postValue delivers the change
                            // asynchronously to all observers of the shared user, such as the
                            // password label in SettingActivity.
                            val user = value.copy(
                                nickName = mBinding.tvName.text.toString()
                            )
                            App.appViewModel.userLiveData.postValue(user)
                            nickName = it
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, UserCenterActivity::class.java)
            context.startActivity(intent)
        }
    }
}
