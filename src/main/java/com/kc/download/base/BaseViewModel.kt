/*
 * Base for screen ViewModels; BaseActivity and BaseFragment call start() right after obtaining
 * one.
 */
package com.kc.download.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {

    abstract fun start()

    val exception = MutableLiveData<Exception>()

    val errorResponse = MutableLiveData<String>()

}
