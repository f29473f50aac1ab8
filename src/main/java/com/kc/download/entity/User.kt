/*
 * Account snapshot holding the nickname, phone, membership status and expiry, download count and
 * whether a password exists.
 */
package com.kc.download.entity

import java.io.Serializable

data class User(var nickName: String, var phoneNumber: String, var memberStatus: Int, var memberExpireDate: String, var downloadTimes: Int, var havePassword: Boolean) : Serializable
