/*
 * Handles paying when the wallet balance is too low. It may first log the full-tank top-up choice.
 * It then either navigates to the top-up screen or starts a card top-up directly through the
 * fragment's view model. The logging step and the top-up branch are independent, so a full-tank,
 * top-up-only case both logs and tops up.
 */
package com.alsaria.zap.fuel.purchase.select

import androidx.navigation.fragment.findNavController
import com.alsaria.zap.utils.defaultNavOptions
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.analytics.events.FuelEvent
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.payments.topup.TopupPaymentMethod
import com.alsaria.zap.payments.topup.TopupPresetAmount
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.payments.topup.toTopupInput
import java.math.BigDecimal

suspend fun InsufficientBalanceTopupCoroutine(
    insufficientBalanceWallet: PayValidationResult.InsufficientBalanceWallet,
    isTopupOnly: Boolean,
    preauthResponse: MutableMap<String, Any>,
    fragment: PumpSelectFragment,
    needTopup: Boolean,
    amountToCharge: BigDecimal,
    wallet: PaymentMethod?,
) {
    // Both conditions must hold. The marker key is written into preauthResponse itself, so the
    // caller's map still holds it after the call.
    if (insufficientBalanceWallet.isFullTank && isTopupOnly) {
        preauthResponse.put("fulltank_topup_cta", "topup_and_pay")
        fragment.analyticManager.trackEventModel(FuelEvent.FuelOrderFullTankTopupOptionSelected(preauthResponse))
    }
    if (needTopup) {
        fragment.findNavController().navigate(
            directions = NavGraphHomeDirections.actionGlobalTopupFragment(
                amountTopup = amountToCharge,
                amountFuel = insufficientBalanceWallet.payableAmount,
                source = TopupSource.FUEL_PURCHASE_WITH_INSUFFICIENT_BALANCE,
                insufficientBalanceData = insufficientBalanceWallet,
                topUpCancelRequestKey = "REQUEST_KEY_CANCEL_TOP_UPPumpSelectFragment",
            ),
            navOptions = defaultNavOptions()
        )
    } else {
        // This direct card route needs wallet to be non-null; a null wallet here throws
        // NullPointerException through !!.
        fragment.viewModel.topup(
            TopupPaymentMethod.Card(wallet!!).toTopupInput(
                topupAmount = TopupPresetAmount.CustomAmount(5, amountToCharge),
                userLocation = fragment.viewModel.userLocation.value,
                source = TopupSource.FUEL_PURCHASE_WITH_INSUFFICIENT_BALANCE,
            )
        )
    }
}
