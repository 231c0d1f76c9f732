/*
 * Moves from top-up into the voucher navigation graph once eligibility passes. It hides the
 * keyboard and awaits the view model's eligibility check. It then picks a voucher source from the
 * fragment's top-up source and passes it on together with the fuel amount. The fuel-purchase and
 * in-car checkout sources navigate with navigateIfReachable. The payment-method source uses
 * navigateWithOptions with defaultNavOptions. Any other source leaves out the source argument.
 */
package com.alsaria.zap.payments.topup.v2

import androidx.navigation.fragment.findNavController
import com.alsaria.zap.utils.defaultNavOptions
import com.alsaria.zap.utils.navigateWithOptions
import com.alsaria.zap.utils.navigateIfReachable
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.topup.voucher.VoucherSource

class NavigateToVoucherLambda(
    private val fragment: TopupV2Fragment,
) : suspend () -> Unit {
    override suspend fun invoke() {
        TopupV2Fragment.dismissKeyboard(fragment)
        val returning = TopupV2Fragment.getTopupV2ViewModelOf(this.fragment).checkTopupEligibility()
        // A false result ends the call with no navigation, so the user stays on the top-up screen.
        if (returning) {
            when (TopupV2Fragment.getTopupSourceOf(this.fragment)) {
                // Each named top-up source maps to the voucher source of the same name, which
                // tells the voucher flow where the user came from.
                TopupSource.FUEL_PURCHASE_WITH_INSUFFICIENT_BALANCE -> {
                    var controller = this.fragment.findNavController()
                    controller.navigateIfReachable(
                        direction = TopupV2FragmentDirections
                            .actionTopupV2FragmentToNavGraphTopupVoucher(
                                amount = TopupV2Fragment.getAmountFuelOf(this.fragment),
                                source = VoucherSource.FUEL_PURCHASE_WITH_INSUFFICIENT_BALANCE,
                            )
                    )
                }
                // This branch uses navigateWithOptions with defaultNavOptions, unlike the others,
                // which call navigateIfReachable.
                TopupSource.PAYMENT_METHOD -> {
                    var controller = fragment.findNavController()
                    controller.navigateWithOptions(
                        direction = TopupV2FragmentDirections
                            .actionTopupV2FragmentToNavGraphTopupVoucher(
                            amount = TopupV2Fragment.getAmountFuelOf(this.fragment),
                            source = VoucherSource.PAYMENT_METHOD,
                            ),
                        navOptions = defaultNavOptions()
                    )
                }
                TopupSource.SHOP_IN_CAR_CHECKOUT -> {
                    var controller = fragment.findNavController()
                    controller.navigateIfReachable(
                        direction = TopupV2FragmentDirections
                            .actionTopupV2FragmentToNavGraphTopupVoucher(
                                amount = TopupV2Fragment.getAmountFuelOf(this.fragment),
                                source = VoucherSource.SHOP_IN_CAR_CHECKOUT,
                            )
                    )
                }
                else -> {
                    // Sources that have no voucher counterpart pass only the amount, which leaves
                    // the voucher source at the action's default.
                    var controller = fragment.findNavController()
                    controller.navigateIfReachable(
                        direction = TopupV2FragmentDirections
                            .actionTopupV2FragmentToNavGraphTopupVoucher(TopupV2Fragment.getAmountFuelOf(fragment))
                    )
                }
            }
        }
    }
}
