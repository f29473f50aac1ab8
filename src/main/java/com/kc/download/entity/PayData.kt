/*
 * Groups seven mutable string values of a payment order into one object.
 */
package com.kc.download.entity

data class PayData(var appid: String, var partnerId: String, var prepayId: String, var packageVal: String, var nonceStr: String, var timestamp: String, var sign: String)
