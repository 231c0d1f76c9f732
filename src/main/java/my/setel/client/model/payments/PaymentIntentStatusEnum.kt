/*
 * Lists the statuses a payment intent can have. Gson reads either the upper-case name or the
 * lower-case alternate and writes the upper-case form. toString and fromValue both use the
 * lower-case value instead.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

/**
 * Status of a PaymentIntent
 *
 * Values: UNKNOWN,CREATED,REQUIRES_CONFIRMATION,REQUIRES_CREDIT_TRANSFER,PROCESSING_CREDIT_TRANSFER,FAILED,SUCCEEDED,CANCELLED,REFUNDED
 */
enum class PaymentIntentStatusEnum(val value: String) {

    /**
     * For example, Gson reads either "UNKNOWN" or "unknown" into this constant, but always writes
     * "UNKNOWN".
     */
    @SerializedName(value = "UNKNOWN", alternate = ["unknown"])
    UNKNOWN("unknown"),

    @SerializedName(value = "CREATED", alternate = ["created"])
    CREATED("created"),

    @SerializedName(
        value = "REQUIRES_CONFIRMATION",
        alternate = ["requires_confirmation"]
    )
    REQUIRES_CONFIRMATION("requires_confirmation"),

    @SerializedName(
        value = "REQUIRES_CREDIT_TRANSFER",
        alternate = ["requires_credit_transfer"]
    )
    REQUIRES_CREDIT_TRANSFER("requires_credit_transfer"),

    @SerializedName(
        value = "PROCESSING_CREDIT_TRANSFER",
        alternate = ["processing_credit_transfer"]
    )
    PROCESSING_CREDIT_TRANSFER("processing_credit_transfer"),

    @SerializedName(value = "FAILED", alternate = ["failed"])
    FAILED("failed"),

    @SerializedName(value = "SUCCEEDED", alternate = ["succeeded"])
    SUCCEEDED("succeeded"),

    @SerializedName(value = "CANCELLED", alternate = ["cancelled"])
    CANCELLED("cancelled"),

    @SerializedName(value = "REFUNDED", alternate = ["refunded"])
    REFUNDED("refunded");

    /**
     * This returns the lower-case value rather than the constant name, so string templates give
     * "requires_confirmation" while Gson writes "REQUIRES_CONFIRMATION".
     */
    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * It scans the entries for an exact, case-sensitive match. "refunded" gives REFUNDED, but
         * "REFUNDED" or any other unmatched text falls back to UNKNOWN instead of throwing.
         */
        fun fromValue(text: String): PaymentIntentStatusEnum {
            for (b in PaymentIntentStatusEnum.entries) {
                if (b.value == text) {
                    return b
                }
            }
            return UNKNOWN
        }
    }
}
