/*
 * Decides full-tank eligibility: the fuel type must be Primax 95, and either a full tank comes
 * with eligible member details or the account is subsidy-eligible and eKYCed.
 */
package com.alsaria.zap.settings.onetapfuel

import app.model.Account
import com.alsaria.zap.fuel.purchase.FuelType
import my.setel.client.model.fuelsubsidymembers.MemberDetailsResponse

suspend fun checkFullTankEligibility(
    isFullTank: Boolean,
    fuelType: FuelType?,
    memberDetails: MemberDetailsResponse?,
    account: Account?,
): Boolean {
    // The account branch ignores isFullTank, so an eligible account qualifies even when isFullTank
    // is false.
    val isOneTapFuelEligible =
        (isFullTank && memberDetails?.isEligible == true) ||
            (account?.isEligibleForSubsidyAndEKYCed == true)

    val isPrimax95 = fuelType?.apiKey == FuelType.PRIMAX_95.apiKey

    return isOneTapFuelEligible && isPrimax95
}
