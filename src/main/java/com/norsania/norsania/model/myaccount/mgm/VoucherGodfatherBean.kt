/*
 * Wraps the JSON "voucher_data" object, which Gson maps into VoucherGodfatherData.
 */
package com.norsania.norsania.model.myaccount.mgm

import com.google.gson.annotations.SerializedName

data class VoucherGodfatherBean (@SerializedName("voucher_data") val voucherData: VoucherGodfatherData)
