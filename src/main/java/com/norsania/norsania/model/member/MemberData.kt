package com.norsania.norsania.model.member

import com.google.gson.annotations.SerializedName

/**
 *
 * The data returned from the API when a member is logged is encapsulated in this class.
 *
 */
open class MemberData {


    /**
     * Only used to tell whether any address exists; the server's "_address" key maps here.
     */
    @SerializedName("_address")
    private var addressIndexes: List<String>? = null

    // Fields

    @SerializedName("id")
    var id: Long = 0
        /**
         * Gson fills this by reflection, so the private setter does not block deserialization.
         */
        private set

    @SerializedName("lastDeliveryZone")
    var lastDeliveryZone: String? = null
        private set

    @SerializedName("channels")
    var channels: List<Int>? = null
        private set

    @SerializedName("abtestimage")
    var isTestABImage: Boolean = false
        private set

    /**
     * @return true if the user has defined its addresses.
     */
    open fun hasAddresses(): Boolean {
        return addressIndexes != null && !addressIndexes!!.isEmpty()
    }


}
