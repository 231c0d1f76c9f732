/*
 * Drives a voucher top-up screen. The entered code is held in a state flow. submit redeems it
 * through the vouchers repository and, on success, reads the wallet balance and emits it with the
 * redeemed rules as one result. API failures go out on the errors flow and other failures go to
 * handleError. Results and errors are shared flows without replay, so only collectors active at
 * emission receive them.
 */
package com.alsaria.zap.topup.voucher

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.VoucherPresentationError
import com.alsaria.zap.model.errors.toVoucherPresentationError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.VouchersRepository
import com.alsaria.zap.topup.voucher.success.RedeemInfoItem
import com.alsaria.zap.topup.voucher.success.toRedeemInfoItem
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class VoucherTopupViewModel
@Inject
constructor(
    private val accountRepository: AccountRepository,
    private val stationRepository: StationRepo,
    private val vouchersRepository: VouchersRepository,
) : BaseViewModel() {
    val voucherCode = vouchersRepository.observeStatus()

    private val mutableInput = MutableStateFlow(VoucherInput())
    val input = mutableInput.asStateFlow()

    private val mutableLoading = MutableStateFlow(false)
    val loading = mutableLoading.asStateFlow()

    // True only when input.isValid() holds and isLoading() reports false; re-evaluated whenever
    // either flow emits.
    val canSubmit = combine(input, isLoading()) { input, isLoading -> input.isValid() && !isLoading }

    private val mutableErrors = MutableSharedFlow<VoucherPresentationError>()
    val errors = mutableErrors.asSharedFlow()

    private val mutableResults = MutableSharedFlow<Pair<BigDecimal, List<RedeemInfoItem>>>()
    val results = mutableResults.asSharedFlow()

    fun submit(input: VoucherInput) {
        viewModelScope.launch {
            mutableLoading.emit(true)
            val either = vouchersRepository.redeemVoucher(input.voucherCode)
            if (either is Either.Value) {
                val rules = either.value
                // Stays zero when the wallet fetch fails or reports a null balance, so a
                // successful redeem still emits a result.
                var balance: BigDecimal = BigDecimal.ZERO
                val walletEither = accountRepository.fetchWallet()
                if (walletEither is Either.Value) {
                    val wallet = walletEither.value
                    if (wallet.balance != null) {
                        balance = wallet.balance
                    }
                }
                // If the voucher is successfully redeemed, explicitly refresh the stations
                stationRepository.stationRefreshTrigger().n(true)
                // Pairs the balance with each redeemed rule mapped to a display item; an empty
                // rule list yields an empty list.
                mutableResults.emit(
                    balance to rules.map { it.toRedeemInfoItem() },
                )
            }

            // Loading is reset before reporting. ApiError is mapped to a presentation error for
            // the screen, and any other error goes to handleError.
            if (either is Either.Failure) {
                val error = either.error
                mutableLoading.emit(false)
                if (error is DomainError.ApiError<*>) {
                    mutableErrors.emit(error.toVoucherPresentationError())
                } else {
                    handleError(error)
                }
            }
        }
    }

    // Replaces the input state with a fresh VoucherInput built from the code alone; an unequal
    // value makes input emit, which re-evaluates canSubmit.
    fun updateVoucherCode(voucherCode: String) {
        mutableInput.value =
            VoucherInput(
                voucherCode = voucherCode,
            )
    }
}
