/*
 * Holds wallet check results: a Smartpay restriction, defaulting to None, and a nullable
 * family-wallet flag.
 */
package com.alsaria.zap.ev.session.select

import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus

data class WalletValidationState(
    val smartpayRestrictionStatus: SmartpayRestrictionStatus = SmartpayRestrictionStatus.None,
    val invalidFamilyWalletStatus: Boolean? = null
)
