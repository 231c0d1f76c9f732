/*
 * Holds one loyalty card record as Gson reads it from a JSON response, with each property bound to
 * its JSON key through @SerializedName. The properties cover who owns the card, its status, when
 * it was activated or frozen and why, and whether points can be earned or redeemed. Timestamps
 * arrive as java.util.Date and coded values as enum types.
 */
package my.setel.client.model.loyalty

import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Keys missing
 * from the JSON then keep their defaults: false for the flags, 0 for transferredPoints, and null
 * for the rest. An explicit JSON null in a Boolean? field yields null instead of false, so callers
 * must still handle null. Being a data class, equals and copy compare and carry over all of these
 * properties.
 */
data class ReadCardResponse (
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("cardNumber")
    val cardNumber: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("status")
    val status: StatusEnum? = null,
    @SerializedName("vendorStatus")
    val vendorStatus: VendorStatusEnum? = null,
    @SerializedName("vendorCardType")
    val vendorCardType: String? = null,
    @SerializedName("vendorCardTypeDescription")
    val vendorCardTypeDescription: String? = null,
    @SerializedName("issuedBy")
    val issuedBy: IssuedByEnum? = null,
    @SerializedName("isPhysicalCard")
    val isPhysicalCard: Boolean? = false,
    @SerializedName("isActive")
    val isActive: Boolean? = false,
    @SerializedName("isActivatedAt")
    val isActivatedAt: Date? = null,
    @SerializedName("isFailedActivation")
    val isFailedActivation: Boolean? = false,
    @SerializedName("isFailedActivationAt")
    val isFailedActivationAt: Date? = null,
    @SerializedName("failedActivationReason")
    val failedActivationReason: FailedActivationReasonEnum? = null,
    @SerializedName("overriddenToFrozen")
    val overriddenToFrozen: Boolean? = false,
    @SerializedName("isFrozenAt")
    val isFrozenAt: Date? = null,
    @SerializedName("overriddenToTemporarilyFrozen")
    val overriddenToTemporarilyFrozen: Boolean? = false,
    @SerializedName("isTemporarilyFrozenAt")
    val isTemporarilyFrozenAt: Date? = null,
    @SerializedName("freezeReason")
    val freezeReason: FreezeReasonEnum? = null,
    @SerializedName("isRemoved")
    val isRemoved: Boolean? = false,
    @SerializedName("isPointEarningEnabled")
    val isPointEarningEnabled: Boolean? = false,
    @SerializedName("isPointRedemptionEnabled")
    val isPointRedemptionEnabled: Boolean? = false,
    @SerializedName("createdBy")
    val createdBy: String? = null,
    @SerializedName("updatedBy")
    val updatedBy: String? = null,
    @SerializedName("createdAt")
    val createdAt: Date? = null,
    @SerializedName("updatedAt")
    val updatedAt: Date? = null,
    @SerializedName("transferredPoints")
    val transferredPoints: Int = 0,
    @SerializedName("isDisablePhysicalRedemption")
    val isDisablePhysicalRedemption: Boolean? = false
)
