package my.setel.client.model.store_orders

import com.google.gson.annotations.SerializedName

/**
 * Represents the input data type to be used to store consent from user
 */
data class UserConsentInputDto(
    @SerializedName("isUserConsent")
    val isUserConsent: Boolean
)
