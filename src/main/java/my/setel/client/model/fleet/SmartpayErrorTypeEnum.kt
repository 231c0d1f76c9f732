package my.setel.client.model.fleet

import com.google.gson.annotations.SerializedName

/**
 * Each constant carries a SerializedName name equal to its own name, so the wire string and the Kotlin name
 * must be renamed together or deserialization stops matching.
 */
enum class SmartpayErrorTypeEnum {
    @SerializedName("CARD_EXPIRY_MISMATCH")
    CARD_EXPIRY_MISMATCH,
    @SerializedName("TOO_MANY_PIN_ATTEMPTED")
    TOO_MANY_PIN_ATTEMPTED,
    @SerializedName("CARD_BAD_STS_WITH_REASON")
    CARD_BAD_STS_WITH_REASON,
    @SerializedName("EXCEEDED_CARD_DAILY_LIMIT")
    EXCEEDED_CARD_DAILY_LIMIT,
    @SerializedName("EXCEEDED_CARD_MONTHLY_LIMIT")
    EXCEEDED_CARD_MONTHLY_LIMIT,
    @SerializedName("TID_NOT_FOUND_STS_INACTIVE")
    TID_NOT_FOUND_STS_INACTIVE,
    @SerializedName("CARD_HAS_EXPIRED")
    CARD_HAS_EXPIRED,
    @SerializedName("INSUFFICIENT_BALANCE")
    INSUFFICIENT_BALANCE,
    @SerializedName("OVERDUE_ACCOUNT")
    OVERDUE_ACCOUNT,
    @SerializedName("SITE_ACCEPTANCE_RESTRICTION")
    SITE_ACCEPTANCE_RESTRICTION,
    @SerializedName("PRODUCT_TYPE_NOT_ALLOWED")
    PRODUCT_TYPE_NOT_ALLOWED
}
