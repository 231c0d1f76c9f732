/*
 * Holds one user's account and loyalty-card state as an immutable data class and derives yes/no
 * flags from it. Each flag is computed on every read from the stored fields, so a changed value
 * comes from copy() producing a new instance rather than from mutation. Loyalty fields are
 * nullable, so the checks treat a missing status or id as false.
 */
package app.model

import java.math.BigDecimal
import java.util.Date
import my.setel.client.model.loyalty.FailedActivationReasonEnum
import my.setel.client.model.loyalty.FreezeReasonEnum
import my.setel.client.model.loyalty.StatusEnum

/**
 * Account state for one user; only accountId and phone are required, and every other field has a default
 * so partial responses still build.
 */
data class Account(
    val accountId: String,
    val name: String? = null,
    val email: String? = null,
    val phone: String,
    val walletId: String? = null,
    val mesraId: String? = null,
    val loggedIn: Boolean = false,
    val loyaltyTotalBalance: Long? = null,
    val loyaltyRedeemableBalance: Long? = null,
    val loyaltyCardStatus: StatusEnum? = null,
    val loyaltyExpiringPoints: Long? = null,
    val loyaltyExpiringDate: Date? = null,
    val loyaltyFreezeReason: FreezeReasonEnum? = null,
    val loyaltyFailedActivationReason: FailedActivationReasonEnum? = null,
    val loyaltyBalanceInRM: BigDecimal? = null,
    val vendorCardType: String? = null,
    val isPhysicalCard: Boolean = false,
    val topupCount: Int = 0,
    val registeredCount: Int = 0,
    val emailVerified: Boolean = false,
    val isCreatedBySetelShareOwner: Boolean = false,
    val language: String? = null,
    val safetyAgreed: Boolean = false,
    val emailSubscriptionStatus: Boolean = false,
    val isSubsidy: Boolean? = null,
    val isSubsidyPFCC: Boolean? = null,
    val isEligibleForSubsidy: Boolean = false,
    val userAttributes: UserAttributes? = null,
    val oneTapFuelSettings: OneTapFuelSettings? = null,
    val createdTimestamp: Long? = null,
    val isDisablePhysicalRedemption: Boolean = false,
    val eKYCed: Boolean = false,
    val checkSubsidyEligibility: Boolean = false
) {
    /**
     * False when loyaltyCardStatus is null or any value other than ACTIVE, so an account with no
     * card data reads as inactive.
     */
    val isActive: Boolean
        get() = loyaltyCardStatus == StatusEnum.ACTIVE

    /**
     * Uses isNullOrEmpty, so a walletId of " " still counts as present, unlike hasEmail and
     * hasName, which reject whitespace-only text.
     */
    val hasWalletId: Boolean
        get() = !walletId.isNullOrEmpty()

    /**
     * A null, empty or whitespace-only email yields false.
     */
    val hasEmail: Boolean
        get() = !email.isNullOrBlank()

    val hasMesraId: Boolean
        get() = !mesraId.isNullOrEmpty()

    val hasName: Boolean
        get() = !name.isNullOrBlank()

    /**
     * Both flags default to false, so this stays false unless a response sets each one.
     */
    val isEligibleForSubsidyAndEKYCed: Boolean
        get() = isEligibleForSubsidy && eKYCed

    /**
     * Fuel subsidy can be offered only while it is switched on remotely and one-tap fuel is on.
     */
    fun isEligibleForFuelSubsidy(fuelSubsidyEnabled: Boolean, oneTapFuelEnabled: Boolean): Boolean =
        fuelSubsidyEnabled && oneTapFuelEnabled && isEligibleForSubsidy
}
