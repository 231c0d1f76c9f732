/*
 * Lists the states of a subsidy member details lookup: Success carries the loaded response, and
 * data objects stand for loading, refreshing, hidden and the unavailable or unsupported cases.
 */
package com.alsaria.zap.fuelsubsidy

import androidx.annotation.StringRes
import com.alsaria.zap.R
import my.setel.client.model.fuelsubsidymembers.MemberDetailsResponse

/**
 * Every state, not just the unavailable ones, exposes messageResId, so callers can read a message
 * for any state without a type check.
 */
sealed class FuelSubsidyMemberDetailsState {
    data class Success(val subsidyMemberDetails: MemberDetailsResponse) : FuelSubsidyMemberDetailsState()

    @get:StringRes
    val messageResId: Int
        get() = if (this is FuelSubsidyMemberDetailsState.FuelTypeNotSupported) {
            R.string.message_members_subsidy_unavailable_for_fueltype
        } else {
            R.string.message_members_subsidy_unavailable
        }

    data object Hidden : FuelSubsidyMemberDetailsState()

    data object Empty : FuelSubsidyMemberDetailsState()

    data object ManualRetry : FuelSubsidyMemberDetailsState()

    data object Loading : FuelSubsidyMemberDetailsState()

    data object NotAvailable : FuelSubsidyMemberDetailsState()

    data object FuelTypeNotSupported : FuelSubsidyMemberDetailsState()

    data object UnsupportedPaymentMethod : FuelSubsidyMemberDetailsState()

    data object DuitNowUnsupported : FuelSubsidyMemberDetailsState()

    data object NotEligible : FuelSubsidyMemberDetailsState()

    data object NotActivated : FuelSubsidyMemberDetailsState()

    data object Refreshing : FuelSubsidyMemberDetailsState()
}
