/*
 * Submit is enabled only after loading and member data finish, and subsidy applies through the
 * pump or hasSubsidy.
 */
package com.alsaria.zap.fuel.purchase.select

import app.model.Account

fun combineSubmitEnabled(
    isLoadingDone: Boolean,
    isMemberLoaded: Boolean,
    selectedPump: Account?,
    hasSubsidy: Boolean
): Boolean {
    // A null selectedPump counts as not eligible, because null == true is false, so only
    // hasSubsidy can enable submit.
    return isLoadingDone && isMemberLoaded && (selectedPump?.isEligibleForSubsidyAndEKYCed == true || hasSubsidy)
}
