/*
 * Runs voucher redemption for station screens and publishes each attempt's progress as
 * RedemptionResult events. Each redeem call launches a coroutine that emits REDEMPTION_START,
 * awaits a repository call and passes the Either result to emitRedemptionResult, which emits a
 * success or error event. Only the top-up path formats an amount and reloads the wallet. The
 * selected station is kept separately in a state flow that callers set.
 */
package app.vouchers.redemption

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.dashboard.home.StationRow
import com.alsaria.zap.deals.vouchers.VoucherRedemptionStatus
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.VouchersRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatCurrencyDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.vouchers.UserVoucherDto

class StationSharedViewModel @Inject constructor(
    private val vouchersRepository: VouchersRepository,
    private val walletRepo: WalletRepository,
    private val accountRepo: AccountRepository,
) : BaseViewModel() {
    /**
     * With a replay of one, a collector that subscribes later still receives the latest result
     * until clearEvents drops it.
     */
    private val _events = MutableSharedFlow<RedemptionResult>(replay = 1)

    val eventsFlow: SharedFlow<RedemptionResult> = _events.asSharedFlow()

    private val _station = MutableStateFlow<StationRow?>(null)
    val station: StateFlow<StationRow?> = _station.asStateFlow()

    /**
     * Derived from the account badge's accountId each time it is read, so it is null whenever the
     * badge state is null.
     */
    val outletId: String?
        get() {
            val accountBadge = accountRepo.badgeState.value
            return accountBadge?.accountId
        }

    fun redeemByCode(codeOrId: String, stationId: String?) {
        viewModelScope.launch {
            _events.emit(
                RedemptionResult(
                    status = VoucherRedemptionStatus.REDEMPTION_START,
                ),
            )

            // This lookup is handled as a non-top-up, so its success event carries an empty
            // topupAmount.
            vouchersRepository.findVoucherByCode(codeOrId, stationId = stationId)
                .emitRedemptionResult(false)
        }
    }

    fun redeemTopupVoucher(codeOrId: String) {
        viewModelScope.launch {
            _events.emit(
                RedemptionResult(
                    status = VoucherRedemptionStatus.REDEMPTION_START,
                ),
            )
            // Passing true makes the success event carry the formatted top-up amount and starts a
            // wallet refresh.
            vouchersRepository.redeemTopupVoucher(codeOrId).emitRedemptionResult(true)
        }
    }

    fun redeemVoucher(voucherId: String, outletId: String? = null) {
        viewModelScope.launch {
            _events.emit(
                RedemptionResult(
                    status = VoucherRedemptionStatus.REDEMPTION_START,
                ),
            )
            vouchersRepository.fetchVoucher(voucherId, outletId).emitRedemptionResult(false)
        }
    }

    /**
     * Runs in its own coroutine, so the fetch does not hold up the emitting caller, and its result
     * is discarded here.
     */
    private fun refreshWallet() {
        viewModelScope.launch {
            walletRepo.fetchWallet()
        }
    }

    fun clearEvents() {
        // Clears only the replayed value for future subscribers; collectors that already received
        // the event are not affected.
        _events.resetReplayCache()
    }

    fun setStation(station: StationRow?) {
        _station.value = station
    }

    /**
     * Turns a repository result into exactly one success or error event and returns the receiver
     * unchanged.
     */
    private suspend fun Either<DomainError, UserVoucherDto>.emitRedemptionResult(
        isTopup: Boolean = false,
    ): Either<DomainError, UserVoucherDto> {
        when (this) {
            is Either.Value -> {
                val voucher = this.value
                // Empty when this is not a top-up or the voucher has no top-up amount; otherwise
                // formatted with two decimals and no space after the prefix.
                val topupAmount =
                    if (isTopup) {
                        voucher.topupAmount?.formatCurrencyDecimal(
                            PrefixFormat.WithoutSpace,
                            CurrencyPrecision.TwoDecimals,
                        ) ?: ""
                    } else {
                        ""
                    }
                _events.emit(
                    RedemptionResult(
                        status = VoucherRedemptionStatus.REDEMPTION_SUCCESS,
                        voucher = voucher,
                        topupAmount = topupAmount,
                    ),
                )
                // The wallet balance is reloaded only after a successful top-up.
                if (isTopup) {
                    refreshWallet()
                }
            }

            is Either.Failure -> {
                // The failure's error code and message go into the event, and no voucher or top-up
                // amount is set.
                _events.emit(
                    RedemptionResult(
                        status = VoucherRedemptionStatus.REDEMPTION_ERROR,
                        errorCode = error.errorCode,
                        errorMessage = error.errorMessage,
                    ),
                )
            }
        }
        return this
    }
}
