/*
 * Reads return-screen arguments from a SavedStateHandle by fixed string keys, turning any missing
 * value into a default.
 */
package returns.args

import androidx.lifecycle.SavedStateHandle

class ReturnArgsReader {
    /**
     * A missing key gives an empty string, and a missing return_id gives 0L, so a stored default
     * reads the same as absence.
     */
    fun getOrderId(savedStateHandle: SavedStateHandle): String =
        savedStateHandle["order_id"] ?: ""

    fun getReturnId(savedStateHandle: SavedStateHandle): Long =
        savedStateHandle["return_id"] ?: 0L

    fun getBusinessType(savedStateHandle: SavedStateHandle): String =
        savedStateHandle["business_type"] ?: ""

    fun getCampaignName(savedStateHandle: SavedStateHandle): String =
        savedStateHandle["campaign_name"] ?: ""

    /**
     * The value is read as Any and compared to true, so a missing key or any value other than true
     * gives false.
     */
    fun isShowWaybill(savedStateHandle: SavedStateHandle): Boolean =
        savedStateHandle.get<Any>("show_waybill") == true

    fun isFromReturnFlow(savedStateHandle: SavedStateHandle): Boolean =
        savedStateHandle.get<Any>("from_return_flow") == true

    fun isMulticampaign(savedStateHandle: SavedStateHandle): Boolean =
        savedStateHandle.get<Any>("is_multicampaign") == true
}
