/*
 * Suspend block that loads credit cards, turns them into payment methods and wallets, and records
 * the outcome in the view model's wallets loading state.
 */
package com.alsaria.zap.dashboard

import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.toPaymentMethod
import com.alsaria.zap.model.toWalletList
import com.alsaria.zap.utils.FlowUtils
import kotlinx.coroutines.CoroutineScope

class LoadWalletsLambda(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showErrors: Boolean,
    private val viewModel: DashboardViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }
        val either = viewModel.repository.getCreditCards()
        // On success the steps run in this order: save the payment methods, run the maintenance
        // check, save the normalised list as VISA card wallets, then mark the state SUCCESS.
        if (either is Either.Value) {
            val paymentMethods = either.value.map { it.toPaymentMethod() }
            viewModel.repository.savePaymentMethods(paymentMethods)
            viewModel.walletRepository2.checkMaintenance()
            viewModel.walletRepository.saveWallets(
                FlowUtils.normalisePaymentMethods(paymentMethods).toWalletList(),
                WalletType.VISA_CARD
            )
            viewModel.walletsLoadingState.value = WalletsLoadingState.SUCCESS
        }
        // A failure marks the state ERROR whether or not errors are shown; only the error handler
        // call below depends on the flag.
        val failed = either is Either.Failure
        if (failed) {
            viewModel.walletsLoadingState.value = WalletsLoadingState.ERROR
        }
        if (showErrors) {
            if (either is Either.Failure) {
                baseViewModel.handleError(either.error)
            }
        }
        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
