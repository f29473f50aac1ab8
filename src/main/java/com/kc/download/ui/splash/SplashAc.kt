/*
 * Runs the splash screen: it starts the config request, waits at least one second and until that
 * request ends, then opens MainActivity. On the first open it shows the privacy dialog first, and
 * the app-wide setup in initialize runs only after the user agrees, while declining just finishes
 * the activity. The coroutine scope lives with the activity and is cancelled in onDestroy.
 */
package com.kc.download.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.kc.download.base.BaseActivity
import com.kc.download.base.C
import com.kc.download.databinding.ActivitySplachBinding
import com.kc.download.helper.showPrivacyDialog
import com.kc.download.ui.main.MainActivity
import com.kc.download.utils.AppSPCommonUtil
import com.kc.download.utils.CrashHandler
import com.kc.download.utils.LogUtil
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashAc : BaseActivity<SplashViewModel, ActivitySplachBinding>() {


    /**
     * Uses the Main dispatcher, so the dialog and startActivity run on the UI thread.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)

    override fun initData() {
        ImmersionBar.with(this, false).transparentStatusBar().fitsSystemWindows(false).init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The callback copies reviewState into the shared C, and the returned Job lets the
        // coroutine below wait for the request.
        val config = mViewModel.configQuery() {
            C.reviewState = it.reviewState
        }
        scope.launch {
            // Navigation waits for configQuery to end, so pages read the server's reviewState.
            delay(1000)
            config.join()
            if (AppSPCommonUtil.getIsFirstOpenApp()) showPrivacyDialog(
                disAgree = { finish() },
                agree = {
                    initialize()
                    try {
                        // Cleared so later launches skip the dialog, and a failure here is only
                        // logged.
                        AppSPCommonUtil.saveIsFirstOpenApp(false)
                    } catch (e: Exception) {
                        LogUtil.d(e.toString())
                    }
                    startActivity(Intent(this@SplashAc, MainActivity::class.java))
                    finish()
                })
            else {
                initialize()
                startActivity(Intent(this@SplashAc, MainActivity::class.java))
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Cancelling stops a pending delay or join from navigating after the activity is gone.
        scope.cancel()
        super.onDestroy()
    }

    fun initialize() {
        Logger.addLogAdapter(AndroidLogAdapter())
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, _: RefreshLayout ->
            ClassicsHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, _: RefreshLayout ->
            //指定为经典Footer
            ClassicsFooter(context).setDrawableSize(20f)
        }
        CrashHandler.getInstance().init(applicationContext)
    }
}
