/*
 * Defines four string constant keys, each with a value identical to its constant's name.
 */
package com.kc.download.helper

object LiveBusKey {
    const val HOME_SHOW_DOWNLOAD = "HOME_SHOW_DOWNLOAD"
    const val WX_LOGIN_CODE = "WX_LOGIN_CODE"
    const val WX_BIND_DISMISS = "WX_BIND_DISMISS"
    const val WX_PAY_CODE = "WX_PAY_CODE"

}
