/*
 * Returns true only when vehicle fuel is enabled, enabled is true, and a non-null account is
 * subsidy-eligible and eKYCed.
 */
package com.alsaria.zap.settings.onetapfuel

import com.alsaria.zap.model.FuelSubsidySettings
import app.model.Account

fun FuelSubsidySettings.evaluate(
    enabled: Boolean,
    account: Account?,
): Boolean {
    return this.isFuelFromVehicleEnabled &&
        enabled &&
        account != null &&
        account.isEligibleForSubsidyAndEKYCed
}
