/*
 * Empty view model used as WebActivity's type argument; start does nothing.
 */
package com.kc.download.ui.web

import com.kc.download.base.BaseViewModel

class WebViewModel :BaseViewModel(){
    override fun start() {

    }
}
