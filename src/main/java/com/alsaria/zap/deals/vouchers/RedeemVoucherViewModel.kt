/*
 * Runs voucher and top-up redemption for the screen. Each redeem call launches a coroutine that
 * emits a start event, awaits a repository call, then hands the Either result to handleRedemption,
 * which emits either a success or an error event. All events share one replaying flow, so a
 * collector that subscribes late still sees the latest outcome until resetRedemptionReplay clears
 * it. The station flow is set only through updateStation, and no redeem call reads it.
 */
package com.alsaria.zap.deals.vouchers

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.VouchersRepository
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.formatCurrencyDecimal
import javax.inject.Inject
import app.dashboard.home.StationRow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.vouchers.UserVoucherDto
import base.BaseViewModel
import app.vouchers.redemption.RedemptionResult

class RedeemVoucherViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val vouchersRepository: VouchersRepository
) : BaseViewModel() {
    // Redemption flow events, replaying the latest one to new collectors
    private val _redemptionEvents = MutableSharedFlow<RedemptionResult>(replay = 1)
    val redemptionEvents: SharedFlow<RedemptionResult> = _redemptionEvents.asSharedFlow()

    // Station selected for the redemption flow
    private val _station = MutableStateFlow<StationRow?>(null)
    val station: StateFlow<StationRow?> = _station.asStateFlow()

    private fun refreshAccount() {
        // The fetch runs in its own coroutine, so handleRedemption returns without waiting for it,
        // and the fetched account is not used here.
        viewModelScope.launch { accountRepo.fetchAccount() }
    }

    // Emits the outcome of a redemption; a successful top-up also refreshes the account
    private suspend fun handleRedemption(
        result: Either<DomainError, UserVoucherDto>,
        isTopup: Boolean,
    ): Either<DomainError, UserVoucherDto> {
        when (result) {
            is Either.Value -> {
                val voucher = result.value
                // A top-up with an amount yields that amount formatted to two decimals with no
                // space after the prefix. A missing amount, or any non-top-up redemption, yields
                // an empty string.
                val topupAmount = if (isTopup) {
                    voucher.topupAmount?.let {
                        it.formatCurrencyDecimal(
                            PrefixFormat.WithoutSpace,
                            CurrencyPrecision.TwoDecimals,
                        )
                    }.orEmpty()
                } else {
                    ""
                }
                // Success is emitted before the account refresh starts, so the UI sees it whether
                // or not the refresh later succeeds.
                _redemptionEvents.emit(
                    RedemptionResult(
                        status = VoucherRedemptionStatus.REDEMPTION_SUCCESS,
                        voucher = voucher,
                        topupAmount = topupAmount,
                    ),
                )

                if (isTopup) {
                    refreshAccount()
                }
            }

            is Either.Failure -> Unit
        }

        // The two `when` blocks match opposite branches, so each result produces exactly one
        // success or one error event.
        when (result) {
            is Either.Failure -> {
                _redemptionEvents.emit(
                    RedemptionResult(
                        status = VoucherRedemptionStatus.REDEMPTION_ERROR,
                        errorCode = result.error.errorCode,
                        errorMessage = result.error.errorMessage,
                    ),
                )
            }

            is Either.Value -> Unit
        }

        // All three callers in this class ignore the returned result.
        return result
    }

    fun redeemVoucher(codeOrId: String, stationId: String?) {
        viewModelScope.launch {
            // Because the flow replays one event, a collector arriving while the request is in
            // flight sees this start event until the final outcome replaces it.
            _redemptionEvents.emit(
                RedemptionResult(
                    status = VoucherRedemptionStatus.REDEMPTION_START,
                ),
            )
            val res = vouchersRepository.findVoucherByCode(
                codeOrId,
                stationId,
            )

            // Passing false skips the top-up amount and the account refresh.
            handleRedemption(res, false)
        }
    }

    fun redeemTopup(codeOrId: String) {
        viewModelScope.launch {
            _redemptionEvents.emit(
                RedemptionResult(
                    status = VoucherRedemptionStatus.REDEMPTION_START,
                ),
            )
            val res = vouchersRepository.redeemTopupVoucher(
                codeOrId,
            )

            // Only this path sets isTopup, which formats the amount and refreshes the account on
            // success.
            handleRedemption(res, true)
        }
    }

    fun redeemVoucherAt(voucherId: String, outletId: String? = null) {
        viewModelScope.launch {
            _redemptionEvents.emit(
                RedemptionResult(
                    status = VoucherRedemptionStatus.REDEMPTION_START,
                ),
            )
            // Any voucher returned by this call is reported as a successful redemption.
            val res = vouchersRepository.fetchVoucher(
                voucherId,
                outletId,
            )

            handleRedemption(res, false)
        }
    }

    @ExperimentalCoroutinesApi
    fun resetRedemptionReplay() {
        // After this, new collectors receive nothing until the next emission.
        _redemptionEvents.resetReplayCache()
    }

    fun updateStation(station: StationRow?) {
        _station.value = station
    }
}
