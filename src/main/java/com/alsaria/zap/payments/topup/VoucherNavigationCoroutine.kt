/*
 * Validates the selected amount through the view model, then navigates to the top-up voucher graph
 * with the fragment's amountFuel. The VoucherSource matches the fragment's TopupSource. Three
 * sources map to voucher sources of the same name, and PAYMENT_METHOD also adds
 * secondaryNavOptions. Any other source passes no source argument. Nothing happens when validation
 * returns false.
 */
package com.alsaria.zap.payments.topup

import androidx.navigation.fragment.findNavController
import com.alsaria.zap.topup.voucher.VoucherSource
import com.alsaria.zap.utils.secondaryNavOptions

class VoucherNavigationCoroutine(
    private val fragment: TopupSelectAmountFragment
) : suspend () -> Unit {

    override suspend fun invoke() {
        val targetAmount = fragment.viewModel.validateSelection()
        if (targetAmount) {
            // The known branches differ only in the source argument, plus the nav options for
            // PAYMENT_METHOD. A TopupSource that needs its own voucher source needs its own branch
            // here.
            when (fragment.source) {
                TopupSource.SHOP_IN_CAR_CHECKOUT -> {
                    fragment.findNavController().navigate(
                        TopupSelectAmountFragmentDirections
                            .actionTopupSelectAmountFragmentToNavGraphTopupVoucher(
                                amount =  fragment.amountFuel,
                                source = VoucherSource.SHOP_IN_CAR_CHECKOUT,
                            )
                    )
                }

                TopupSource.FUEL_PURCHASE_WITH_INSUFFICIENT_BALANCE -> {
                    fragment.findNavController().navigate(
                        TopupSelectAmountFragmentDirections
                            .actionTopupSelectAmountFragmentToNavGraphTopupVoucher(
                                amount = fragment.amountFuel,
                                source = VoucherSource.FUEL_PURCHASE_WITH_INSUFFICIENT_BALANCE,
                            )
                    )
                }

                TopupSource.PAYMENT_METHOD -> {
                    fragment.findNavController().navigate(
                        TopupSelectAmountFragmentDirections
                            .actionTopupSelectAmountFragmentToNavGraphTopupVoucher(
                                amount = fragment.amountFuel,
                                source = VoucherSource.PAYMENT_METHOD,
                            ),
                        secondaryNavOptions()
                    )
                }

                else -> {
                    // The source argument is left out here, so the action's declared default for
                    // source applies to every unlisted TopupSource.
                    fragment.findNavController().navigate(
                        TopupSelectAmountFragmentDirections
                            .actionTopupSelectAmountFragmentToNavGraphTopupVoucher(
                                amount =  fragment.amountFuel
                            )
                    )
                }
            }
        }
    }
}
