package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep
import nm.c_2

/**
 * Only id may be null; a missing orderGroup stays "" and missing lists stay empty, so callers must
 * treat "" as absent.
 */
@Keep
data class VTEXTransactionRemote(
    @c_2("id") val id: String? = null,
    @c_2("orderGroup") val orderGroup: String = "",
    @c_2("merchantTransactions") val merchantTransactions: List<VTEXMerchantTransactionRemote> = emptyList(),
    @c_2("sellers") val sellers: List<Any> = emptyList(),
)
