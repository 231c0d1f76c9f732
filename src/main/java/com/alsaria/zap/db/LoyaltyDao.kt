/*
 * Declares abstract access to Account data for loyalty. getLoyalty reads an Account once and
 * observeLoyalty streams one as a Flow. Each update method writes one group of fields, such as
 * balances, card details, attributes or settings, from plain values instead of a whole Account.
 */
package com.alsaria.zap.db

import app.model.Account
import app.model.OneTapFuelSettings
import app.model.UserAttributes
import kotlinx.coroutines.flow.Flow
import my.setel.client.model.loyalty.FailedActivationReasonEnum
import my.setel.client.model.loyalty.FreezeReasonEnum
import my.setel.client.model.loyalty.StatusEnum
import java.math.BigDecimal
import java.util.Date

abstract class LoyaltyDao : BaseDao<Account>() {
    abstract fun getLoyalty(): Account?

    abstract fun updateLoyaltyBalances(
        loyaltyTotalBalance: Long?,
        loyaltyRedeemableBalance: Long?,
        loyaltyExpiringPoints: Long?,
        loyaltyExpiringDate: Date?,
        loyaltyBalanceInRM: BigDecimal?
    )

    abstract fun updateUserAttributes(userAttributes: UserAttributes?)

    abstract fun updateOneTapRefuelSettings(oneTapRefuelSettings: OneTapFuelSettings?)

    /**
     * The card fields may be null, but the two Booleans have no null form and must always be
     * given.
     */
    abstract fun updateLoyaltyCard(
        mesraId: String?,
        loyaltyCardStatus: StatusEnum?,
        loyaltyFreezeReason: FreezeReasonEnum?,
        vendorCardType: String?,
        loyaltyFailedActivationReason: FailedActivationReasonEnum?,
        isPhysicalCard: Boolean,
        isDisablePhysicalRedemption: Boolean
    )

    abstract fun observeLoyalty(): Flow<Account?>

    abstract fun updateWalletId(walletId: String?)

    /**
     * Only isSubsidy and the refuel settings accept null here.
     */
    abstract fun updateUserSettings(emailSubscriptionStatus: Boolean, safetyAgreed: Boolean, oneTapRefuelSettings: OneTapFuelSettings?, isSubsidy: Boolean?)

    abstract fun updateSubsidyEligibility(isEligibleForSubsidy: Boolean)

    abstract fun updatePhysicalRedemption(isDisablePhysicalRedemption: Boolean)
}
