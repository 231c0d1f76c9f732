/*
 * Backend error body for a customer charge limit, read by Gson through the SerializedName keys;
 * its details hold the accumulation and both limits and decide whether a manage-limit button is
 * shown.
 */
package com.alsaria.zap.model.errors

import java.math.BigDecimal
import my.setel.client.model.blacklist.AccumulationDto
import com.google.gson.annotations.SerializedName

data class CustomerChargeLimitError(
    @SerializedName("errorCode")
    val errorCode: String = "",
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("details")
    val details: Details,
) : BackendTypedError {
    data class Details(
        @SerializedName("accumulation")
        val accumulation: AccumulationDto?,
        @SerializedName("defaultLimit")
        val defaultLimit: BigDecimal?,
        @SerializedName("limit")
        val limit: BigDecimal?
    ) {
        fun isShowButtonManageLimit(): Boolean {
            // True only when both limits are present and limit is strictly below defaultLimit;
            // compareTo ignores scale, so 100.0 against 100 counts as equal and gives false.
            return limit != null && defaultLimit != null && limit.compareTo(defaultLimit) == -1
        }
    }
}
