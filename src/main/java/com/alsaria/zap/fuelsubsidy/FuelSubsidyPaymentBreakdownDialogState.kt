/*
 * Describes which fuel subsidy payment breakdown dialog to show, as a Parcelable sealed hierarchy
 * that can be passed in a Bundle. Each subclass fixes a title and description string resource and
 * carries its own breakdown data, and some subclasses add more fields. The subsidyInfo getter
 * turns three of the states into FuelSubsidyInfo constants.
 */
package com.alsaria.zap.fuelsubsidy

import android.os.Parcelable
import com.alsaria.zap.R
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import my.setel.client.model.fuelsubsidy.FuelSubsidyInfo

/**
 * The defaults of R.string.empty and a fresh FuelSubsidyPaymentBreakdownData are used only by
 * Empty, because every other subclass passes all three arguments.
 */
sealed class FuelSubsidyPaymentBreakdownDialogState(
    val titleResId: Int = R.string.empty,
    val descriptionResId: Int = R.string.empty,
    open val data: FuelSubsidyPaymentBreakdownData = FuelSubsidyPaymentBreakdownData()
) : Parcelable {
    /**
     * Worked out again from the concrete subclass on each read; Empty, HasPartialCalculation and
     * UnsupportedPaymentMethod fall to the else branch and give null.
     */
    val subsidyInfo: FuelSubsidyInfo?
        get() = when (this) {
            is RunOutOfSubsidy -> FuelSubsidyInfo.NO_QUOTA_LEFT
            is SubsidyToggleOff -> FuelSubsidyInfo.SUBSIDY_DISABLED
            is SystemUnavailable -> FuelSubsidyInfo.SYSTEM_UNAVAILABLE
            else -> null
        }

    /**
     * Takes every constructor default, so its title and description are both R.string.empty.
     */
    @Parcelize
    data object Empty : FuelSubsidyPaymentBreakdownDialogState()

    @Parcelize
    data class HasPartialCalculation(override val data: FuelSubsidyPaymentBreakdownData) :
        FuelSubsidyPaymentBreakdownDialogState(
            titleResId = R.string.fuel_subsidy_payment_breakdown_partial_calculation,
            descriptionResId = R.string.fuel_subsidy_payment_breakdown_partial_calculation_desc,
            data = data
        )

    /**
     * RunOutOfSubsidy, SubsidyToggleOff and SystemUnavailable share the same description resource
     * and differ only in their title.
     */
    @Parcelize
    data class RunOutOfSubsidy(override val data: FuelSubsidyPaymentBreakdownData) :
        FuelSubsidyPaymentBreakdownDialogState(
            titleResId = R.string.fuel_subsidy_payment_breakdown_run_out_of_subsidy,
            descriptionResId = R.string.fuel_subsidy_payment_breakdown_without_subsidy_desc,
            data = data
        )

    @Parcelize
    data class SubsidyToggleOff(override val data: FuelSubsidyPaymentBreakdownData) :
        FuelSubsidyPaymentBreakdownDialogState(
            titleResId = R.string.fuel_subsidy_payment_breakdown_subsidy_toggle_off,
            descriptionResId = R.string.fuel_subsidy_payment_breakdown_without_subsidy_desc,
            data = data
        )

    /**
     * The extra fields default to null, and because they are data class properties they count in
     * equals and are written to the parcel.
     */
    @Parcelize
    data class SystemUnavailable(
        override val data: FuelSubsidyPaymentBreakdownData,
        val oldVolumePurchased: BigDecimal? = null,
        val errorCode: String? = null,
        val errorMessage: String? = null
    ) : FuelSubsidyPaymentBreakdownDialogState(
        titleResId = R.string.fuel_subsidy_payment_breakdown_system_unavailable,
        descriptionResId = R.string.fuel_subsidy_payment_breakdown_without_subsidy_desc,
        data = data
    )

    /**
     * Carries oldVolumePurchased like SystemUnavailable but has no error fields, and subsidyInfo
     * gives null for it.
     */
    @Parcelize
    data class UnsupportedPaymentMethod(
        override val data: FuelSubsidyPaymentBreakdownData,
        val oldVolumePurchased: BigDecimal? = null
    ) : FuelSubsidyPaymentBreakdownDialogState(
        titleResId = R.string.fuel_subsidy_payment_breakdown_unsupported_payment_method,
        descriptionResId = R.string.fuel_subsidy_payment_breakdown_unsupported_payment_method_desc,
        data = data
    )
}
