/*
 * Bottom sheet inputs: smartpay settings and family wallet state, with a restriction status that
 * cannot be null.
 */
package com.alsaria.zap.ev.session.select

import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus

data class PaymentMethodBottomSheetState(
    val isSmartPayEnabled: Boolean,
    val smartpayRestrictionStatus: SmartpayRestrictionStatus,
    val ctsMerchantId: String?,
    val familyWalletState: FamilyWalletState
)
