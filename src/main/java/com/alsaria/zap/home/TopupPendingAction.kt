/*
 * Opens the activity's top-up dialog for the stored amount in the pending state, passing true as
 * the third argument.
 */
package com.alsaria.zap.home

import com.alsaria.zap.ewallet.model.TopupState
import java.math.BigDecimal

class TopupPendingAction(
    private val activity: HomeActivity,
    private val amount: BigDecimal
) : () -> Unit {

    override fun invoke() {
        // Remaining parameters keep their declared defaults
        activity.showTopupDialog(amount, TopupState.PENDING, true)
    }
}
