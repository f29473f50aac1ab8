/*
 * Describes a purchasable product, and payWay defaults to 0 when it is omitted.
 */
package com.kc.download.entity

import java.io.Serializable

data class Product(var productId: String, var title: String, var price: Double, var valueForMoney: String, var payWay: Int = 0) : Serializable {

}
