/*
 * Wraps a single payData string.
 */
package com.kc.download.entity

data class Pay(
    var payData: String,
)
