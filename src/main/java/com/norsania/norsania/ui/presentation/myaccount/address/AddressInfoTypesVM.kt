/*
 * Three label lists whose indexes match the domain type lists they came from.
 */
package com.norsania.norsania.ui.presentation.myaccount.address

data class AddressInfoTypesVM(
        val streetNumberLabels: List<String>,
        val streetTypeLabels: List<String>,
        val addressTypeLabels: List<String>
)
