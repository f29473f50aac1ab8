/*
 * Fetches recharge products and payment methods for platform 1 and creates orders. Each request
 * builds a parameter map, turns it into a body with getRequestBody, calls NetRepository inside
 * launch, and passes the response to handlerRequest. Products and orders reach observers through
 * LiveData, while payment methods go to a caller's callback.
 */
package com.kc.download.ui.recharge

import androidx.lifecycle.MutableLiveData
import com.kc.download.base.BaseViewModel
import com.kc.download.common.getRequestBody
import com.kc.download.common.handlerRequest
import com.kc.download.common.launch
import com.kc.download.entity.Pay
import com.kc.download.entity.PayMethod
import com.kc.download.entity.PayWx
import com.kc.download.entity.Product
import com.kc.download.net.NetRepository

class RechargeViewModel : BaseViewModel() {
    val productsListLiveData = MutableLiveData<List<Product>>()
    /**
     * Filled only by orders created with payMethod 2.
     */
    val payLiveData = MutableLiveData<Pay>()
    /**
     * Filled only by orders created with payMethod 1.
     */
    val payWxLiveData = MutableLiveData<PayWx>()

    /**
     * 充值指定类型的列表数据
     */
    fun getProductsLists() {
        val loadProductsParams = mutableMapOf<String, Any?>()
        loadProductsParams["platform"] = 1
        launch({
            val requestBody = getRequestBody(loadProductsParams)
            val response = NetRepository.queryProducts(requestBody)
            handlerRequest(response, {
                productsListLiveData.value = it.data
            })
        })
    }

    /**
     * 查询支付方式
     */
    fun getPayMethod(successResult: (List<PayMethod>) -> Unit = {}) {
        // With the default empty callback, the fetched methods are dropped.
        val loadParams = mutableMapOf<String, Any?>()
        loadParams["platform"] = 1
        launch({
            val requestBody = getRequestBody(loadParams)
            val response = NetRepository.queryMethods(requestBody)
            handlerRequest(response, {
                // A response whose data is null throws here instead of reaching the callback.
                successResult(it.data!!)
            })
        })
    }

    /**
     * 生成订单
     * @param payMethod Int
     * @param productId String
     */
    fun generateOrder(payMethod: Int, productId: String) {
        val loadParams = mutableMapOf<String, Any?>()
        loadParams["payMethod"] = payMethod
        loadParams["productId"] = productId
        // The code picks both the endpoint and the LiveData. Any value other than 1 or 2 sends no
        // request and changes nothing.
        when (payMethod) {
            2 -> {
                launch({
                    val requestBody = getRequestBody(loadParams)
                    val response = NetRepository.generateOrder(requestBody)
                    handlerRequest(response, {
                        payLiveData.value = it.data
                    })
                })

            }
            1 -> {
                launch({
                    val requestBody = getRequestBody(loadParams)
                    val response = NetRepository.generateOrderWx(requestBody)
                    handlerRequest(response, {
                        payWxLiveData.value = it.data
                    })
                })
            }
        }
    }

    override fun start() {

    }
}
