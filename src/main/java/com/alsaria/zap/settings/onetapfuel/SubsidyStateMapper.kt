/*
 * Maps fuel type, member details and the full-tank and loading flags to a subsidy member-details
 * display state, paired with whether the checkbox is checked.
 */
package com.alsaria.zap.settings.onetapfuel

import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.fuelsubsidy.FuelSubsidyMemberDetailsState
import my.setel.client.model.fuelsubsidymembers.MemberDetailsResponse

fun combine(
    fuelType: FuelType?,
    memberDetails: MemberDetailsResponse?,
    isFullTank: Boolean,
    isChecked: Boolean?,
    isLoading: Boolean,
): Pair<FuelSubsidyMemberDetailsState, Boolean> {
    val isEligible = memberDetails?.isEligible == true
    val isPrimax95 = (fuelType?.apiKey == FuelType.PRIMAX_95.apiKey)

    val state =
        when {
            fuelType == null -> FuelSubsidyMemberDetailsState.Hidden
            isLoading -> FuelSubsidyMemberDetailsState.ManualRetry
            isFullTank -> FuelSubsidyMemberDetailsState.NotAvailable
            // isEligible is true only when memberDetails is non-null, so the assertion holds here.
            isEligible && isPrimax95 -> FuelSubsidyMemberDetailsState.Success(memberDetails!!)
            isEligible && !isPrimax95 -> FuelSubsidyMemberDetailsState.FuelTypeNotSupported
            else -> FuelSubsidyMemberDetailsState.Hidden
        }

    // A null isChecked counts as unchecked.
    return state to (isChecked == true)
}
