package com.kc.download.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Event bus: one MutableLiveData per key, so sender and receiver get the same one by that key.
 * An observer receives only the values sent after it started observing, so an event such as
 * WX_BIND_DISMISS does not close a dialog opened later.
 */
class LiveDataBus private constructor() {

    private val bus = HashMap<String, BusLiveData<Any>>()

    private class BusLiveData<T> : MutableLiveData<T>() {
        private var version = 0

        override fun setValue(value: T) {
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            val start = version
            super.observe(owner) { if (version > start) observer.onChanged(it) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>?): MutableLiveData<T> =
        bus.getOrPut(key) { BusLiveData() } as MutableLiveData<T>

    fun with(key: String): MutableLiveData<Any> = with(key, Any::class.java)

    companion object {
        private val instance = LiveDataBus()

        fun get(): LiveDataBus = instance
    }
}
