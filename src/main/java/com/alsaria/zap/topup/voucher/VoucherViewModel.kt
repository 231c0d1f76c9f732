package com.alsaria.zap.topup.voucher

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.VoucherPresentationError
import com.alsaria.zap.model.errors.toVoucherPresentationError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.VouchersRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.topup.voucher.success.RedeemInfoItem
import com.alsaria.zap.topup.voucher.success.toRedeemInfoItem
import base.BaseViewModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class VoucherViewModel @Inject constructor(
    private val vouchersRepository: VouchersRepository,
    private val walletRepo: WalletRepository,
    private val accountRepo: AccountRepository,
) : BaseViewModel() {

    private val _orderId: StateFlow<String?> = vouchersRepository.observeStatus()
    val voucherCode: StateFlow<String?>
        get() = _orderId

    private val inputState: MutableStateFlow<VoucherInput> = MutableStateFlow(VoucherInput())
    val input = inputState.asStateFlow()

    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()

    // Uses the base view model's loading flow, not loadingState
    val canRedeem: Flow<Boolean> =
        combine(input, getLoadingEvent()) { input, loading -> input.isVoucherCodeValid() && !loading }

    /**
     * Null when there is no badge state or it has no account.
     */
    fun getCurrentAccountId(): String? = accountRepo.getBadgeState().value?.accountId

    /**
     * With no replay or buffer, emit suspends until collectors take the value. An error raised
     * while nothing is collecting is dropped.
     */
    private val errorEvents: MutableSharedFlow<VoucherPresentationError> = MutableSharedFlow()
    val errors = errorEvents.asSharedFlow()

    /**
     * Each successful redeem emits the refreshed wallet balance paired with the redeemed items, in
     * the repository's order.
     */
    private val redeemResults: MutableSharedFlow<Pair<BigDecimal, List<RedeemInfoItem>>> = MutableSharedFlow()
    val results: SharedFlow<Pair<BigDecimal, List<RedeemInfoItem>>> = redeemResults.asSharedFlow()

    fun redeem(input: VoucherInput) {
        val reportLoad = false
        val reportErrors = false
        viewModelScope.launch {
            if (reportLoad) setLoading(true)
            // This is set before the network call so the screen can show progress while the
            // request is pending.
            loadingState.emit(true)
            vouchersRepository
                .redeemVoucher(input.voucherCode)
                .onSuccess { voucherList ->
                    var newBalance: BigDecimal = BigDecimal.ZERO
                    // If the wallet fetch fails or returns a null balance, newBalance stays zero
                    // and the result is still emitted.
                    walletRepo
                        .fetchWallet()
                        .onSuccess { wallet -> wallet.balance?.let { newBalance = it } }
                    val redeemInfoItems = voucherList.map { it.toRedeemInfoItem() }
                    redeemResults.emit(newBalance to redeemInfoItems)
                }
                .onFailure { error ->
                    loadingState.emit(false)
                    // API errors go to the screen's error flow as voucher presentation errors. All
                    // other failures go to the base view model's handler.
                    if (error is DomainError.ApiError<*>) errorEvents.emit(error.toVoucherPresentationError())
                    else handleError(error)
                    if (reportErrors) handleError(error)
                }
            if (reportLoad) setLoading(false)
        }
    }

    fun onVoucherCodeChanged(voucherCode: String) {
        // Replaces the whole input, so canRedeem is recomputed from the new code's validity.
        inputState.value = VoucherInput(voucherCode)
    }
}
