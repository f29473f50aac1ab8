/*
 * Asks the server whether an app update exists and publishes the answer to checkUpdateLiveData,
 * which MainActivity observes to show a badge or an update prompt.
 */
package com.kc.download.ui.main

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.kc.download.base.BaseViewModel
import com.kc.download.common.handlerRequest
import com.kc.download.common.launch
import com.kc.download.entity.CheckUpdate
import com.kc.download.net.NetRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class MainViewModel: BaseViewModel() {
    val checkUpdateLiveData = MutableLiveData<CheckUpdate>()
    override fun start() {

    }

    fun checkUpdate(){
        // Gson turns the empty map into the JSON object {}, which is sent as the request body.
        val map = mutableMapOf<Any, Any>()
        val requestBody = Gson()
            .toJson(map)
            .toRequestBody("application/json".toMediaType())

        launch({
            val response = NetRepository.checkUpdate(requestBody)
            // Only the success callback passed to handlerRequest writes the result, and its data
            // may be null, which the observer skips.
            handlerRequest(response, {
                checkUpdateLiveData.value = it.data
            })
        })
    }
}
