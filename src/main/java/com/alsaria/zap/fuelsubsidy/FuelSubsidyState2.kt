package com.alsaria.zap.fuelsubsidy

import androidx.annotation.StringRes
import com.alsaria.zap.R
import my.setel.client.model.fuelsubsidymembers.MemberDetailsResponse

/**
 * Every state, not just the unavailable ones, exposes messageResId, so callers can read a message
 * for any state without a type check.
 */
sealed class FuelSubsidyState2 {
    data class Success(val subsidyMemberDetails: MemberDetailsResponse) : FuelSubsidyState2()

    @get:StringRes
    val messageResId: Int
        get() = if (this is FuelSubsidyState2.FuelTypeNotSupported) {
            R.string.message_members_subsidy_unavailable_for_fueltype
        } else {
            R.string.message_members_subsidy_unavailable
        }

    data object Hidden : FuelSubsidyState2()

    data object Empty : FuelSubsidyState2()

    data object ManualRetry : FuelSubsidyState2()

    data object Loading : FuelSubsidyState2()

    data object NotAvailable : FuelSubsidyState2()

    data object FuelTypeNotSupported : FuelSubsidyState2()

    data object UnsupportedPaymentMethod : FuelSubsidyState2()

    data object DuitNowUnsupported : FuelSubsidyState2()

    data object NotEligible : FuelSubsidyState2()

    data object NotActivated : FuelSubsidyState2()

    data object Refreshing : FuelSubsidyState2()
}
