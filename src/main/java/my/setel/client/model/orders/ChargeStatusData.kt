/*
 * Wraps one charge status name read from JSON into the ChargeStatus enum.
 */
package my.setel.client.model.orders

import com.google.gson.annotations.SerializedName

/**
 * Represents a charge status
 */
data class ChargeStatusData(
    @SerializedName("name")
    val name: ChargeStatus? = null
) {
    enum class ChargeStatus {
        /**
         * Each constant accepts its lowercase value and an uppercase alternate, so "failed" and
         * "FAILED" both map to FAILED.
         */
        @SerializedName(value = "succeeded", alternate = ["SUCCEEDED"])
        SUCCEEDED,
        @SerializedName(value = "failed", alternate = ["FAILED"])
        FAILED,
        @SerializedName(value = "processing", alternate = ["PROCESSING"])
        PROCESSING
    }
}
