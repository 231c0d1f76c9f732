/*
 * Returns true only when the account is non-null and isSubsidy, both flags are true, and the
 * breakdown is present and isEligible.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.fuelsubsidy.FuelSubsidyBreakdown
import app.model.Account

class SubsidyEligibility {
    suspend fun isEligible(
        account: Account?,
        flagOne: Boolean,
        flagTwo: Boolean,
        subsidyBreakdown: FuelSubsidyBreakdown?,
    ): Boolean = account?.isSubsidy == true && flagOne && flagTwo && subsidyBreakdown?.isEligible == true
}
