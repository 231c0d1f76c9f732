package com.alsaria.zap.fuel.purchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Why a Smartpay fleet card can't pay now (SmartpayMappings maps the backend's error types to
 * these); None when nothing restricts it. Parcelable, so screens pass it in their arguments.
 */
sealed class SmartpayRestrictionStatus : Parcelable {
    @Parcelize
    data object None : SmartpayRestrictionStatus()

    @Parcelize
    data object CardExpiryMismatch : SmartpayRestrictionStatus()

    @Parcelize
    data object TooManyPinAttempted : SmartpayRestrictionStatus()

    @Parcelize
    data object CardBadStsWithReason : SmartpayRestrictionStatus()

    @Parcelize
    data object ExceededCardDailyLimit : SmartpayRestrictionStatus()

    @Parcelize
    data object ExceededCardMonthlyLimit : SmartpayRestrictionStatus()

    @Parcelize
    data object TidNotFoundStsInactive : SmartpayRestrictionStatus()

    @Parcelize
    data object CardHasExpired : SmartpayRestrictionStatus()

    @Parcelize
    data object InsufficientBalance : SmartpayRestrictionStatus()

    @Parcelize
    data object OverduePayment : SmartpayRestrictionStatus()

    @Parcelize
    data object SiteAcceptanceRestriction : SmartpayRestrictionStatus()

    @Parcelize
    data object ProductTypeNotAllowed : SmartpayRestrictionStatus()
}
