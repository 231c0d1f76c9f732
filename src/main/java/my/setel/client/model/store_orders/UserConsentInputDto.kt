package my.setel.client.model.store_orders

import serialization.SerializedName

/**
 * Represents the input data type to be used to store consent from user
 */
data class UserConsentInputDto(
    @SerializedName("isUserConsent")
    val isUserConsent: Boolean
)
