/*
 * Holds the home screen's network calls and exposes their results as LiveData. Each public method
 * builds a request body, runs a NetRepository call inside a coroutine, and writes the response's
 * data into the matching LiveData field from the callback it hands to handlerRequest or
 * safeRequest. Banner results are split across two fields by the type argument. Only analyzeLink
 * uses viewModelScope and safeRequest, whose third callback hides the loading indicator and shows
 * a dialog on the current activity.
 */
package com.kc.download.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.kc.download.base.App
import com.kc.download.base.BaseViewModel
import com.kc.download.common.getRequestBody
import com.kc.download.common.handlerRequest
import com.kc.download.common.launch
import com.kc.download.common.safeRequest
import com.kc.download.entity.AnalyzeData
import com.kc.download.entity.Banner
import com.kc.download.entity.Bulletin
import com.kc.download.helper.hideLoading
import com.kc.download.helper.showDialog
import com.kc.download.net.NetRepository
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class HomeViewModel : BaseViewModel() {

    //轮播图数据(主页)
    val bannerListLiveDataHome = MutableLiveData<List<Banner>>()

    //轮播图数据(下载页)
    val bannerListLiveDataDownload = MutableLiveData<List<Banner>>()

    //公告数据
    val bulletinListLiveData = MutableLiveData<List<Bulletin>>()

    //解析数据
    val analyzeDataLiveData = MutableLiveData<AnalyzeData>()


    /**
     * The map stays empty, so getRequestBody gets no fields. successResult is invoked only inside
     * the callback given to handlerRequest, which is how the caller hears about this request.
     */
    fun useBefore(successResult: () -> Unit = {}) {
        val dataMap = mutableMapOf<String, Any>()
        launch({
            val requestBody = getRequestBody(dataMap)
            handlerRequest(
                NetRepository.useBefore(
                    requestBody
                ), {
                    successResult()
                }
            )
        })
    }

    /**
     * Sends the same empty-map request shape as useBefore, but its response callback is empty, so
     * whatever comes back is dropped.
     */
    fun useAfter() {
        val dataMap = mutableMapOf<String, Any>()
        launch({
            val requestBody = getRequestBody(dataMap)
            handlerRequest(
                NetRepository.useAfter(
                    requestBody
                ), {

                }
            )
        })
    }


    override fun start() {

    }

    fun getBulletinList() {
        launch({
            handlerRequest(NetRepository.getBulletinQuery(), {
                bulletinListLiveData.value = it.data
            })
        })
    }

    //type=0 主页轮播图,type=1 下载页轮播图
    fun getBanner(type: Int) {
        val map = mutableMapOf<String, Any>()
        map["type"] = type
        // For type 1 this serializes to {"type":1}, which is sent as an application/json body.
        var json = Gson().toJson(map)
        val body = json.toRequestBody("application/json".toMediaType())
        launch({
            handlerRequest(NetRepository.getBanner(body), {
                // Any type other than 0, not just 1, lands in the download-page field.
                if (type == 0) {
                    bannerListLiveDataHome.value = it.data
                } else {
                    bannerListLiveDataDownload.value = it.data
                }
            })
        })
    }

    fun analyzeLink(link: String, countryCode: String) {
        val map = mutableMapOf<String, Any>()
        map["link"] = link
        // With an empty countryCode the key is left out entirely, giving {"link":"abc"} rather
        // than {"link":"abc","country_code":""}.
        if (countryCode.isNotEmpty()) {
            map.put("country_code",countryCode)
        }
        var json = Gson().toJson(map)
        val body = json.toRequestBody("application/json".toMediaType())
        viewModelScope.launch {
            safeRequest(
                { NetRepository.analyzeLink(body) },
                {
                    analyzeDataLiveData.value = it.data
                },
                {
                    hideLoading()
                    // The !! makes this throw if App.currentActivity is null when the failure
                    // callback runs.
                    val currentActivity = App.currentActivity!!
                    showDialog(currentActivity, it)
                }

            )
        }
    }
}
