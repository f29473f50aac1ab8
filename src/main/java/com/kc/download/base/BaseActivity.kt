/*
 * Base for activities typed by a ViewModel class and a view-binding class. onCreate inflates the
 * binding and creates the ViewModel by reflection, wires error observers and styles the bars, and
 * only then calls the subclass's initView and initData. Network errors arrive two ways: through
 * the shared App.appViewModel.messageErrorNet LiveData, observed for the activity's lifetime, and
 * through an in-app broadcast heard only between onResume and onPause. Both paths close the
 * loading indicator first.
 */
package com.kc.download.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.kc.download.R
import com.kc.download.helper.LocaleManager
import com.kc.download.helper.MMKVManager
import com.kc.download.helper.hideLoading
import com.kc.download.helper.showDialog
import com.kc.download.helper.showDialogSC
import com.kc.download.ui.recharge.view.RechargeActivity
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.Locale

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    lateinit var mBinding: VB

    lateinit var mViewModel: VM


    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { LocaleManager.wrapContext(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the type arguments of the direct superclass, so a subclass must name concrete
        // classes. For example, class XActivity : BaseActivity<XViewModel, ActivityXBinding>()
        // gives [XViewModel, ActivityXBinding]. Index 1 is the binding, whose generated static
        // inflate(LayoutInflater) is invoked with a null receiver.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val cls = type.actualTypeArguments[1] as Class<VB>
            val method: Method = cls.getMethod("inflate", LayoutInflater::class.java)
            mBinding = method.invoke(null, layoutInflater) as VB
            setContentView(mBinding.root)
        }
        // The binding is in place before this, and the ViewModel is ready before observers,
        // initView and initData run.
        initViewModel()
        createObserve()
        setStatusBar()
        initView(savedInstanceState)
        initData()
    }

    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initData()

    private fun initViewModel() {
        val type = javaClass.genericSuperclass as ParameterizedType
        val cls =
            type.actualTypeArguments[0] as Class<VM>
        // Index 0 is the ViewModel class. The provider keeps the instance across configuration
        // changes, yet start() runs on every onCreate, rotations included.
        mViewModel = ViewModelProvider(this).get(cls)
        mViewModel.start()
    }

    open fun createObserve() {
        // LiveData re-delivers its current value to each observer that becomes active, so every
        // branch writes null once the error is handled; otherwise a stale error would reappear in
        // the next screen. Null values are skipped.
        App.appViewModel.messageErrorNet.observe(this) {
            if (it != null) {
                hideLoading()
                when (it.code) {
                    // 1003 clears the stored login data without a dialog, and the broadcast
                    // receiver also stays silent for this code.
                    1003 -> {
                        MMKVManager.clearLoginData()
                        App.appViewModel.messageErrorNet.value = null
                    }
                    1008 -> {
                        showDialogSC(
                            message = it.msg,
                            positiveButtonText = getString(R.string.go_pay),
                            positiveAction = { RechargeActivity.launch(this) },
                            negativeButtonText = getString(R.string.cancel_q),
                            negativeAction = {}
                        )
                        App.appViewModel.messageErrorNet.value = null
                    }
                    else -> {
                        showDialog(message = it.msg)
                        App.appViewModel.messageErrorNet.value = null
                    }
                }
            }
        }
    }


    private fun setStatusBar() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarColor(R.color.white)
        immersionBar.fitsSystemWindows(true)
        immersionBar.statusBarDarkFont(true)
        immersionBar.navigationBarColor(R.color.white)
        immersionBar.init()
    }


    /**
     * Returns the platform's status_bar_height in pixels, or 0 when the identifier isn't found or
     * reading it throws.
     */
    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        try {
            val resourceId =
                context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = context.resources.getDimensionPixelSize(resourceId)
            }
        } catch (e: Exception) {
            // falls back to 0 when the dimension cannot be read
        }
        return result
    }

    /**
     * "zh" maps to simplified Chinese, "en" to English, and anything else to the device default.
     */
    fun getLocaleFromSettings(): Locale {
        return when (MMKVManager.getLanguage()) {
            "zh" -> Locale.SIMPLIFIED_CHINESE
            "en" -> Locale.ENGLISH
            else -> Locale.getDefault()
        }
    }

    private fun wrapContext(context: Context): Context {
        val locale = getLocaleFromSettings()
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        MMKVManager.setLanguage(locale.toString())
        return context.createConfigurationContext(config)
    }


    override fun onResume() {
        super.onResume()
        // From API 33 a receiver must state whether it is exported; RECEIVER_NOT_EXPORTED keeps
        // other apps' broadcasts out.
        val filter = IntentFilter("com.your.package.ERROR")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(errorReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(errorReceiver, filter)
        }
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(errorReceiver)
    }
    /**
     * A missing "code" extra defaults to 0, and a null intent leaves errorCode null. Both cases
     * show a dialog, the latter with an empty message; only 1003 is silent.
     */
    private val errorReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            hideLoading()
            val errorMsg = intent?.getStringExtra("msg")
            val errorCode = intent?.getIntExtra("code",0)
            // 1003 (登录过期) 不弹窗
            if (errorCode != 1003){
                hideLoading()
                showDialog(this@BaseActivity, errorMsg.orEmpty())
            }

        }
    }
}
