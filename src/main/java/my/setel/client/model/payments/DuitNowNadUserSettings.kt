/*
 * Holds user settings mapped by Gson; both flags default to true and userId to null when not
 * given.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class DuitNowNadUserSettings(
    @SerializedName("isRequiredCheckBoxTermsAndConditions")
    val isRequiredCheckBoxTermsAndConditions: Boolean? = true,

    @SerializedName("isMaskedReceiverName")
    val isMaskedReceiverName: Boolean? = true,

    @SerializedName("userId")
    val userId: String? = null,
)
