package com.alsaria.zap.payments.autotopup

import com.alsaria.zap.Constants
import com.alsaria.zap.analytics.events.TopupEvent
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.model.Either
import com.alsaria.zap.payments.topup.TopupPaymentMethod
import com.alsaria.zap.utils.Quadruple
import payment2.TopupAmount
import payment2.TopupMethodSelection
import app.topup.state.AutoTopupState
import base.BaseViewModel
import my.setel.client.model.payments.AutoTopUpInput
import my.setel.client.model.payments.AutoTopUpResponse
import repository.MaintenanceState
import java.math.BigDecimal

internal class AutoTopupViewModel {
    /**
     * The auto top-up button is enabled when no submission is in progress,
     * auto top-up is possible and the threshold is valid.
     */
    private class AutoTopUpEnabledCheck {
        suspend fun checkEnabled(
            isSubmitting: Boolean,
            topupState: AutoTopupRule,
        ): Boolean {
            return !isSubmitting && topupState.canAutoTopUp && topupState.isThresholdValid
        }
    }

    /**
     * Detects changes in the auto top-up settings.
     */
    private class AutoTopUpChangeDetector {
        suspend operator fun invoke(
            state: AutoTopupRule,
            amounts: Quadruple<Boolean, BigDecimal, BigDecimal, PaymentMethod?>,
            response: AutoTopUpResponse?,
        ): Boolean {
            // Values from the server response take priority over the local input whenever they are
            // present.
            val threshold = response?.minimumBalanceThreshold?.toBigDecimal() ?: state.inputThreshold

            val topupAmount = response?.topupAmount?.toBigDecimal() ?: state.autoTopUpAmount

            // Settings count as unchanged only when all four fields match. compareTo ignores
            // BigDecimal scale, so 10.0 and 10.00 are equal. The threshold is raised to the
            // configured minimum before comparing.
            return !((amounts.first == state.isAutoTopupActivated &&
                    amounts.second.compareTo(threshold.coerceAtLeast(Constants.minimumAutoTopupThreshold())) == 0 &&
                    amounts.third.compareTo(topupAmount) == 0 &&
                    amounts.fourth == state.savedAutoTopupMethod))
        }
    }

    private class PaymentMethodMapper {
        suspend operator fun invoke(
            rule: AutoTopupRule,
            amounts: Quadruple<Boolean, BigDecimal, BigDecimal, PaymentMethod?>,
            maintenance: MaintenanceState,
            underMaintenanceFlag: Boolean,
            restrictedFlag: Boolean,
        ): List<TopupPaymentMethod.Card> {
            return rule.paymentMethods.map { method ->
                val methodUnderMaintenance =
                    with(maintenance) {
                        // A global maintenance flag or isTopupCard marks every card as under
                        // maintenance. The debit card check applies only when restrictedFlag is
                        // set.
                        underMaintenanceFlag ||
                            isTopupCard ||
                            (method.isMalayanBankingDebitCard && restrictedFlag)
                    }
                TopupPaymentMethod.Card(
                    method = method,
                    isUnderMaintenance = methodUnderMaintenance,
                    isSelected = amounts.fourth?.id == method.id,
                    isCollapsed = true,
                )
            }
        }
    }

    private object TripleConstructor {
        suspend operator fun invoke(
            decimal: BigDecimal,
            amount: TopupAmount,
            methodSelection: TopupMethodSelection,
        ): Triple<BigDecimal, TopupAmount, TopupMethodSelection> {
            return Triple(decimal, amount, methodSelection)
        }
    }

    /**
     * Submits the auto top-up settings and updates the state.
     */
    private class UpdateAutoTopUpAction(
        private val showLoading: Boolean,
        private val baseViewModel: BaseViewModel,
        private val handleErrors: Boolean,
        private val vm: AutoTopupViewModel,
        private val input: AutoTopUpInput,
        private val type: UpdateType,
        private val enableAfter: Boolean,
    ) {
        suspend fun run() {
            if (showLoading) baseViewModel.setLoading(true)

            val result =
                with(vm) {
                    walletRepo.updateAutoTopup(input)
                }
            if (result is Either.Value) {
                // The submit event is tracked only when isActivated is exactly true. Null or false
                // skips it.
                if (input.isActivated == true) {
                    vm.analyticManager.track(TopupEvent.AutoTopupSetSubmit(input))
                }

                when (type) {
                    UpdateType.UPDATE -> {
                        // Read before any state changes, so it reflects whether a method id
                        // existed prior to this save.
                        val isFirstTimeSaved = vm.uiState.value.hasNoSavedMethodId
                        vm.savedEventsMutable.emit(isFirstTimeSaved)
                        vm.statusMutable.value =
                            when {
                                // A first save is reported as Enabled even when enableAfter is
                                // false.
                                isFirstTimeSaved || enableAfter -> AutoTopupState.Enabled
                                else -> AutoTopupState.Updated
                            }
                    }
                    UpdateType.TOGGLE -> {
                        // A null activation flag is treated as false for tracking, the emitted
                        // event and the resulting Disabled state.
                        vm.analyticManager.track(TopupEvent.ToggleAutoTopup(input.isActivated ?: false))
                        vm.cardUpdatedMutable.emit(input.isActivated ?: false)
                        vm.statusMutable.value =
                            when (input.isActivated) {
                                true -> AutoTopupState.Enabled
                                else -> AutoTopupState.Disabled
                            }
                    }
                }

                // The pending update type is cleared after success, just as it is after failure.
                vm.updateTypeMutable.value = null
            }
            if (result is Either.Failure) {
                vm.analyticManager.track(TopupEvent.AutoTopupSetSubmit(input, result.error))

                // On failure, the current activation state is re-emitted so listeners can restore
                // the previous value.
                vm.amountUpdatedMutable.emit(vm.uiState.value.isAutoTopupActivated)
                vm.updateTypeMutable.value = null
            }

            // Failure analytics and state reset run regardless of handleErrors. Only error display
            // is optional.
            if (handleErrors && result is Either.Failure) {
                baseViewModel.handleError(result.error)
            }

            // Loading is turned off after any error handling, but only if this action turned it
            // on.
            if (showLoading) baseViewModel.setLoading(false)
        }
    }

    private class DeletePaymentMethodAction(
        private val showLoading: Boolean,
        private val baseViewModel: BaseViewModel,
        private val handleErrors: Boolean,
        private val vm: AutoTopupViewModel,
        private val methodId: String,
    ) {
        suspend fun run() {
            if (showLoading) baseViewModel.setLoading(true)

            val result = with(vm) { walletRepo.deleteCreditCard(methodId) }
            if (result is Either.Value<*>) {
                // Refresh is emitted before the wallet entry is removed and cards are refetched.
                vm.refreshMutable.emit(Unit)

                with(vm) {
                    walletRepo.deleteCardWallet(methodId)
                }

                with(vm) {
                    walletRepo.fetchCreditCards()
                }

                // Clear the selected method if it was the deleted one
                if (vm.topupFormMutable.value.fourth?.id == methodId) {
                    // Compare-and-set retry loop. It clears only the selected method, so a
                    // concurrent edit to the other form fields is not overwritten.
                    while (true) {
                        val prevValue = vm.topupFormMutable.value
                        if (vm.topupFormMutable.compareAndSet(prevValue, prevValue.copy(fourth = null))) break
                    }
                }
            }
            if (handleErrors && result is Either.Failure) {
                baseViewModel.handleError(result.error)
            }
            if (showLoading) baseViewModel.setLoading(false)
        }
    }
}
