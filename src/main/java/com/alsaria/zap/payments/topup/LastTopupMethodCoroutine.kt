/*
 * Restores the previous top-up choice. It fetches the last top-up method from the wallet
 * repository and emits a preselected custom amount. It then maps the method kind to a
 * TopupPaymentMethod, with maintenance and restriction flags built from feature flags, maintenance
 * state and fee state, and passes it to setSelectedPaymentMethod. Loading wraps the whole run when
 * showLoading is set, and a failed fetch is reported only when reportErrors is set.
 */
package com.alsaria.zap.payments.topup

import app.featureflags.FeatureFlag
import com.alsaria.zap.model.Either
import base.BaseViewModel
import kotlinx.coroutines.flow.first
import my.setel.client.model.payments.LastTopupMethodResponse

/**
 * Preselects the amount and the payment method of the last top-up.
 */
class LastTopupMethodCoroutine(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val reportErrors: Boolean,
    private val viewModel: TopupViewModel
) {
    suspend fun run() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }

        val result = viewModel.walletRepo.getLastTopupMethod()
        if (result is Either.Value) {
            // An amount the user already entered takes priority over the last top-up amount. With
            // amountTopupValue 0 and a last amount of 50, 50 is emitted, but with 20 already
            // entered, 20 is emitted. If neither yields a value, no event is emitted.
            val lastTopupMethod = result.value
            (viewModel.amountTopupValue.takeIf { it > 0.toBigDecimal() }
                ?: lastTopupMethod.detail?.amount)?.let {
                // The emitted entry always sits at index 5 and is always marked selected.
                viewModel.customAmountEvents.emit(
                    TopupPresetAmount.CustomAmount(
                        index = 5,
                        amount = it,
                        isSelected = true
                    )
                )
            }

            // Method kinds not matched below fall into the empty else branch and leave the current
            // selection untouched.
            when (lastTopupMethod.method) {
                LastTopupMethodResponse.Method.OnlineBanking -> {
                    val isVersionMaintenance =
                        viewModel.featureManager.isEnabled(FeatureFlag.TopupOnlineBankingOutage)
                    // Reading .value takes the current maintenance snapshot without suspending,
                    // unlike the first() call used for cards.
                    val maintenanceMode = viewModel.maintenanceRepo.observeMaintenanceState().value
                    val isTopupBankOnMaintenance = maintenanceMode.isTopupBank() || isVersionMaintenance
                    val lastSelectedBank = lastTopupMethod.detail?.selectedBankInformation
                    // Only show actual selected bank as available if payment method itself is available
                    val actualSelectedBank =
                        isTopupBankOnMaintenance || (lastSelectedBank?.isMaintenance() == true)
                    // The bank is flagged as in maintenance when the maintenance state or the
                    // outage flag marks bank top-up as down, or when the last bank itself reports
                    // maintenance. isAvailable is still passed as true.
                    viewModel.setSelectedPaymentMethod(
                        TopupPaymentMethod.Bank(
                            isVersionMaintenance = actualSelectedBank,
                            isAvailable = true,
                            slotBankInformation = lastSelectedBank
                        )
                    )
                }
                LastTopupMethodResponse.Method.Boost -> {
                    val isRestrictedTopup = viewModel.sourceStatic.isNonTransferable()
                    val creditCardFeeSnapshot = viewModel.creditCardFeeState.value
                    // This is true for a transferable source, or for a non-transferable source
                    // whose fee state exists with fees disabled. A null fee state on a
                    // non-transferable source gives false, and so does a non-transferable source
                    // with fees enabled.
                    val isRestrictedTopupAndCardNoFee = !isRestrictedTopup || (creditCardFeeSnapshot?.let {
                        !it.isEnabled()
                    } ?: false)
                    val isMaintenance = viewModel.featureManager.isEnabled(FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_BOOST)
                    viewModel.setSelectedPaymentMethod(
                        TopupPaymentMethod.Boost(
                            isVersionMaintenance = isMaintenance,
                            isAvailable = true,
                            isRestrictedTopupAndCardNoFee = isRestrictedTopupAndCardNoFee
                        )
                    )
                }
                LastTopupMethodResponse.Method.GrabPay -> {
                    val isRestrictedTopup = viewModel.sourceStatic.isNonTransferable()
                    val creditCardFeeSnapshot = viewModel.creditCardFeeState.value
                    val isRestrictedTopupAndCardNoFee = !isRestrictedTopup || (creditCardFeeSnapshot?.let {
                        !it.isEnabled()
                    } ?: false)
                    // This uses the same restriction rule as Boost, and only the maintenance flag
                    // differs.
                    val isMaintenance = viewModel.featureManager.isEnabled(FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_GRABPAY)
                    viewModel.setSelectedPaymentMethod(
                        TopupPaymentMethod.GrabPay(
                            isVersionMaintenance = isMaintenance,
                            isAvailable = true,
                            isRestrictedTopupAndCardNoFee = isRestrictedTopupAndCardNoFee
                        )
                    )
                }
                LastTopupMethodResponse.Method.ShopeePay -> {
                    val isRestrictedTopup = viewModel.sourceStatic.isNonTransferable()
                    val creditCardFeeSnapshot = viewModel.creditCardFeeState.value
                    val isRestrictedTopupAndCardNoFee = !isRestrictedTopup || (creditCardFeeSnapshot?.let {
                        !it.isEnabled()
                    } ?: false)
                    // This uses the same restriction rule as Boost, with the Shopee maintenance
                    // flag.
                    val isMaintenance = viewModel.featureManager.isEnabled(FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_TOPUP_SHOPEE)
                    viewModel.setSelectedPaymentMethod(
                        TopupPaymentMethod.ShopeePay(
                            isVersionMaintenance = isMaintenance,
                            isAvailable = true,
                            isRestrictedTopupAndCardNoFee = isRestrictedTopupAndCardNoFee
                        )
                    )
                }
                LastTopupMethodResponse.Method.Card -> {
                    // first() suspends until the payment-method flow emits once. A null list, or
                    // no card whose id matches the last cardId, means nothing is selected.
                    val paymentMethods = viewModel.walletRepo.observePaymentMethods().first()
                    val lastSelectedCard =
                        paymentMethods?.find { card -> card.id == lastTopupMethod.detail?.card?.cardId }
                    if (lastSelectedCard != null) {
                        val isRestrictedTopup = viewModel.sourceStatic.isNonTransferable()
                        val creditCardFeeSnapshot = viewModel.creditCardFeeState.value
                        // The local value is true only for a non-transferable source using a debit
                        // card, or a credit card with fees disabled. A null fee state does not
                        // count as disabled.
                        val isRestrictedTopupAndCardNoFee = isRestrictedTopup && if (!lastSelectedCard.isDebitCard()) {
                            creditCardFeeSnapshot?.let { !it.isEnabled() } ?: false
                        } else {
                            true
                        }

                        val maintenanceMode = viewModel.maintenanceRepo.observeMaintenanceState().value
                        val iscardPaymentMethodOnMaintenance = maintenanceMode.isTopupCard()
                        val isCustomSetupOutage = viewModel.featureManager.isEnabled(FeatureFlag.APP_TOPUP_CARDTERUS_OUTAGE)
                        val isMaybankOutage = viewModel.featureManager.isEnabled(FeatureFlag.APP_TOPUP_MAYBANK_OUTAGE)
                        // The card counts as in maintenance if any of these holds: the card
                        // maintenance state, the APP_TOPUP_CARDTERUS_OUTAGE flag, or the Maybank
                        // outage flag together with isMalayanBankingDebitCard.
                        val isVersionMaintenance = iscardPaymentMethodOnMaintenance || isCustomSetupOutage ||
                                (lastSelectedCard.isMalayanBankingDebitCard() && isMaybankOutage)
                        // The restriction flag passed on is the negation of the local value. A
                        // non-transferable source with a debit card passes false, and a
                        // transferable source passes true.
                        viewModel.setSelectedPaymentMethod(
                            TopupPaymentMethod.Card(
                                card = lastSelectedCard,
                                isVersionMaintenance = isVersionMaintenance,
                                isAvailable = true,
                                isRestrictedTopupAndCardNoFee = !isRestrictedTopupAndCardNoFee
                            )
                        )
                    }

                }
                else -> {}
            }
        }

        // Apart from this branch, a failed fetch is silent: no amount is emitted and nothing is
        // selected.
        if (reportErrors) {
            (result as? Either.Failure)?.let {
                baseViewModel.handleError(it.error)
            }
        }
        // Loading is cleared only after the selection and any error report have run.
        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
