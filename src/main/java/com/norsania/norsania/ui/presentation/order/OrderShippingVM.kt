/*
 * Holds the four display strings for one shipping address.
 */
package com.norsania.norsania.ui.presentation.order

data class OrderShippingVM(
  val fullName: String,
  val address: String,
  val zipCodeAndCity: String,
  val phone: String
)
