/*
 * Pairs a payment option's name with an integer code and is Java-serializable.
 */
package com.kc.download.entity

import java.io.Serializable

data class PayMethod(var payMethodName: String, var payMethod: Int) : Serializable
