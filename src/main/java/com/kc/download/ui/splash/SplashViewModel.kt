/*
 * Fetches the app config through NetRepository and passes the result's data to the caller's
 * callback when handlerRequest accepts it.
 */
package com.kc.download.ui.splash

import com.kc.download.base.BaseViewModel
import com.kc.download.common.handlerRequest
import com.kc.download.common.launch
import com.kc.download.entity.Config
import com.kc.download.net.NetRepository
import kotlinx.coroutines.Job

class SplashViewModel : BaseViewModel() {
    override fun start() {}

    /**
     * Returns the Job so the caller can join on the request.
     */
    fun configQuery(successCallBack: (Config) -> Unit = {}): Job {
        return launch({
            val result = NetRepository.configQuery()
            handlerRequest(result, {
                successCallBack(it.data!!)
            })
        })
    }
}
