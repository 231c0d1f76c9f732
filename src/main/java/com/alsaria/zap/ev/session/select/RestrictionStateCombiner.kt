/*
 * Builds the payment method bottom sheet state from Smartpay availability, restriction status, an
 * identifier and the family wallet state, without validating any input.
 */
package com.alsaria.zap.ev.session.select

import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus

/**
 * Maps its arguments one-to-one onto PaymentMethodBottomSheetState; the named isEnabled lands in
 * isSmartPayEnabled.
 */
object RestrictionStateCombiner {
    /**
     * The walletId argument lands in ctsMerchantId, so callers must pass the value the sheet is
     * meant to use as that merchant id.
     */
    suspend fun create(
        isEnabled: Boolean,
        restrictionStatus: SmartpayRestrictionStatus,
        walletId: String,
        familyWalletState: FamilyWalletState,
    ): PaymentMethodBottomSheetState {
        return PaymentMethodBottomSheetState(
            isSmartPayEnabled = isEnabled,
            smartpayRestrictionStatus = restrictionStatus,
            ctsMerchantId = walletId,
            familyWalletState = familyWalletState,
        )
    }
}
