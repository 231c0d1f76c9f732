/*
 * Holds the parcelable payment options for an EV session, with each field defaulting to disabled
 * or absent. It derives from them whether smartpay can be used.
 */
package com.alsaria.zap.ev.session.select

import android.os.Parcelable
import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class EvPaymentMethodConfig(
    val isSmartPayEnabled: Boolean = false,
    val ctsMerchantId: String? = null,
    val smartpayRestrictionStatus: SmartpayRestrictionStatus? = null,
    val isCardPaymentMethodEnabled: Boolean = false,
    val isCardLessSmartPayEnabled: Boolean = false,
    val cardlessSmartPayOptionConfig: EvCardLessSmartpayOptionConfig? = null,
    val familyWalletState: FamilyWalletState = FamilyWalletState(
        isEnabled = false,
        isValid = false,
        config = null
    )
) : Parcelable {

    /**
     * Needs a merchant id as well as the flag, so smartpay that is enabled but has a null id reads
     * false.
     */
    val isSmartPayReady: Boolean
        get() = isSmartPayEnabled && ctsMerchantId != null

    /**
     * A null status counts as no restriction.
     */
    val isSmartpayProductTypeNotAllowed: Boolean
        get() = smartpayRestrictionStatus == SmartpayRestrictionStatus.ProductTypeNotAllowed

    /**
     * Enabled with a merchant id but status ProductTypeNotAllowed gives false.
     */
    val isSmartPayUsable: Boolean
        get() = isSmartPayEnabled && !isSmartpayProductTypeNotAllowed && isSmartPayReady
}
