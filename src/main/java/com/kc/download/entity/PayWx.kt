/*
 * Wraps exactly one PayData value and adds no behaviour of its own.
 */
package com.kc.download.entity

data class PayWx(var payData: PayData)
