package com.kc.download.utils

import androidx.lifecycle.MutableLiveData

/**
 * 事件总线：每个 key 一个 MutableLiveData，发送方和接收方用同一个 key 拿到同一个对象。
 * Like any LiveData, a new observer first receives the last value posted under its key.
 */
class LiveDataBus private constructor() {

    private val bus = HashMap<String, MutableLiveData<Any>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>?): MutableLiveData<T> =
        bus.getOrPut(key) { MutableLiveData() } as MutableLiveData<T>

    fun with(key: String): MutableLiveData<Any> = with(key, Any::class.java)

    companion object {
        private val instance = LiveDataBus()

        fun get(): LiveDataBus = instance
    }
}
