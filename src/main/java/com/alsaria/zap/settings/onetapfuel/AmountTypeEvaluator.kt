/*
 * Pairs a fuel amount type with an eligibility flag. The flag is true when the account is
 * subsidy-eligible and eKYCed, the member details are eligible, or isEnabled holds.
 */
package com.alsaria.zap.settings.onetapfuel

import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import kotlin.Pair
import app.model.Account
import my.setel.client.model.fuelsubsidymembers.MemberDetailsResponse

fun FuelAmountType.evaluate(
    memberDetails: MemberDetailsResponse?,
    isEnabled: Boolean,
    account: Account?,
): Pair<FuelAmountType, Boolean> {
    // A null account or null member details counts as false, so with both null the flag equals
    // isEnabled.
    val eligibility = (account?.isEligibleForSubsidyAndEKYCed == true) ||
        (memberDetails?.isEligible == true) ||
        isEnabled
    return this to eligibility
}
