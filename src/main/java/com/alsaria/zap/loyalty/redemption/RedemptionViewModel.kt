/*
 * Drives a loyalty points redemption screen. fetchRedemptionCap loads the cap and its points
 * ratio, which onPointsChanged then uses to turn the entered points into a two-decimal amount
 * string and to set the enabled flag. redeemPoints reads the wallet id from the account, calls the
 * loyalty repository with the current points, and reports progress through resultFlow: first
 * REDEMPTION_START, then a success, processing, wallet-limit or error state. Analytics events
 * under one event name record the start, completion and errors. Until the ratio is loaded,
 * onPointsChanged shows "0.00".
 */
package com.alsaria.zap.loyalty.redemption

import com.alsaria.zap.utils.formatCurrencyDecimal
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.loyalty.RedeemPointsResponse
import my.setel.client.model.loyalty.RedemptionCapResponse
import repository.LoyaltyRepository
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

@HiltViewModel
class RedemptionViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val loyaltyRepo: LoyaltyRepository,
    private val walletRepo: WalletRepository,
    private val analyticManager: AnalyticManager,
) : BaseViewModel() {

    /**
     * Together with redemptionAmount, this holds the cap's ratio. Both stay null until
     * fetchRedemptionCap gets a value or the setters are called.
     */
    private var pointsAmount: Int? = null
    private var redemptionAmount: Float? = null
    /**
     * This is the last value given to onPointsChanged, and redeemPoints sends it as the number of
     * points to redeem.
     */
    var points: Int = 0
        private set

    /**
     * The flow is built with default settings, so nothing is replayed: a collector that subscribes
     * after an emission never receives that value.
     */
    private val mutableCapResponseFlow = MutableSharedFlow<RedemptionCapResponse>()
    val capResponseFlow: SharedFlow<RedemptionCapResponse> = mutableCapResponseFlow.asSharedFlow()

    /**
     * This flow has the same no-replay behaviour, so a screen must already be collecting before
     * redeemPoints runs to see REDEMPTION_START.
     */
    private val mutableResultFlow = MutableSharedFlow<MesraRedemptionState>()
    val resultFlow: SharedFlow<MesraRedemptionState> = mutableResultFlow.asSharedFlow()

    /**
     * The value is null until the first onPointsChanged call.
     */
    private val mutableAmountText = MutableStateFlow<String?>(null)
    val amountText: StateFlow<String?> = mutableAmountText.asStateFlow()

    private val mutableEnabled = MutableStateFlow(false)
    val enabledFlow: StateFlow<Boolean> = mutableEnabled.asStateFlow()

    /**
     * This is called both for repository failures and for responses with a non-successful status,
     * which pass "200" as the code.
     */
    private fun trackError(httpCode: String, httpMessage: String) {
        analyticManager.trackEvent(
            eventName = EventName.MESRA_REDEMPTION_STATE,
            properties = mapOf(
                EventParam.STATE to EventValue.STATE_ERROR,
                EventParam.HTTP_CODE to httpCode,
                EventParam.HTTP_ERROR_MESSAGE to httpMessage,
            ),
        )
    }

    private fun trackStart() {
        analyticManager.trackEvent(
            eventName = EventName.MESRA_REDEMPTION_STATE,
            properties = mapOf(
                EventParam.STATE to EventValue.STATE_START,
            ),
        )
    }

    private fun trackComplete() {
        analyticManager.trackEvent(
            eventName = EventName.MESRA_REDEMPTION_STATE,
            properties = mapOf(
                EventParam.STATE to EventValue.STATE_COMPLETE,
            ),
        )
    }

    /**
     * The error first goes to the base class's handleError. The emitted state then carries no
     * response code or message.
     */
    private suspend fun emitFailureState(error: DomainError) {
        handleError(error)

        mutableResultFlow.emit(
            MesraRedemptionState(
                status = MesraRedemptionStatus.REDEMPTION_ERROR_EXCEPTION,
            ),
        )
    }

    private suspend fun handleRedeemError(error: DomainError) {
        trackError(error.errorCode, error.errorMessage)

        // An API error with code 422 means the wallet balance limit was reached
        if (error is DomainError.ApiError<*> && error.errorCode == "422") {
            mutableResultFlow.emit(
                MesraRedemptionState(
                    status = MesraRedemptionStatus.REDEMPTION_ERROR_WALLET_BALANCE_LIMIT_REACHED,
                    responseCode = error.errorCode,
                    responseMessage = error.errorMessage,
                ),
            )
        } else {
            emitFailureState(error)
        }
    }

    private suspend fun handleRedeemResponse(response: RedeemPointsResponse) {
        when (response.status) {
            RedeemPointsResponse.StatusEnum.SUCCESSFUL -> {
                trackComplete()
                // The wallet is refreshed before the success state is emitted, and the cap is
                // fetched again after it.
                walletRepo.fetchWallet()

                // A null referenceAmount gives a success state whose amount is zero and whose
                // ringgit text is zero formatted.
                val amount = response.referenceAmount ?: BigDecimal.ZERO

                mutableResultFlow.emit(
                    MesraRedemptionState(
                        status = MesraRedemptionStatus.REDEMPTION_SUCCESS,
                        successRedeemedPoints = response.amount.toString(),
                        successRedeemedAmount = amount,
                        successRedeemedAmountInRinggit = amount.formatCurrencyDecimal(),
                    ),
                )

                // The return value is discarded here, so capResponseFlow and the ratio fields keep
                // their old values.
                loyaltyRepo.fetchRedemptionCap()
            }

            RedeemPointsResponse.StatusEnum.PENDING -> {
                // A pending redemption is tracked as an error, with code "200" and the PENDING
                // status value as the message.
                trackError("200", RedeemPointsResponse.StatusEnum.PENDING.value)

                mutableResultFlow.emit(
                    MesraRedemptionState(
                        status = MesraRedemptionStatus.REDEMPTION_PROCESSING,
                    ),
                )
            }

            else -> {
                // This branch catches FAILED and any other status, but the tracked message is
                // always FAILED's value.
                trackError("200", RedeemPointsResponse.StatusEnum.FAILED.value)

                mutableResultFlow.emit(
                    MesraRedemptionState(
                        status = MesraRedemptionStatus.REDEMPTION_ERROR_FAIL,
                    ),
                )
            }
        }
    }

    /**
     * Changing the ratio does not update amountText; the new ratio only shows after the next
     * onPointsChanged call.
     */
    fun setRedemptionAmount(value: Float?) {
        redemptionAmount = value
    }

    fun onPointsChanged(value: Int) {
        points = value
        // Zero or negative points disable the action, whether or not the ratio is known.
        setEnabled(value > 0)

        val pAmount = pointsAmount
        val rAmount = redemptionAmount
        if (pAmount != null && rAmount != null) {

            // Points are scaled by the cap's ratio: with pointsAmount 100 and redemptionAmount
            // 1.0, 250 points give 2.5, shown as "2.50". The ratio amount is taken from its printed
            // form, such as 0.1, and not from its binary Float value.
            // Rounding is UP at two decimals, so 0.001 shows as "0.01" and any fraction of a cent
            // is shown as the next cent.
            mutableAmountText.value = BigDecimal(value).multiply(BigDecimal(rAmount.toString()))
                .divide(BigDecimal(pAmount), 2, RoundingMode.UP)
                .toPlainString()
        } else {
            mutableAmountText.value = "0.00"
        }
    }

    fun fetchRedemptionCap() {
        viewModelScope.launch {
            setLoading(true)
            // An Either.Value holding null emits nothing and leaves the ratio unchanged. Loading
            // is cleared after either branch.
            when (val response = loyaltyRepo.fetchRedemptionCap()) {
                is Either.Value -> response.value?.let { value ->
                    setPointsAmount(value.pointsRatio.pointsAmount)
                    setRedemptionAmount(value.pointsRatio.redemptionAmount)
                    mutableCapResponseFlow.emit(value)
                }

                is Either.Failure -> {
                    handleError(response.error)
                }
            }
            setLoading(false)
        }
    }

    /**
     * bypassCreditCap is passed unchanged to the repository and defaults to false.
     */
    fun redeemPoints(bypassCreditCap: Boolean = false) {
        // The start event is tracked synchronously, before the coroutine emits REDEMPTION_START.
        trackStart()

        viewModelScope.launch {
            mutableResultFlow.emit(
                MesraRedemptionState(
                    status = MesraRedemptionStatus.REDEMPTION_START,
                ),
            )

            val account = accountRepo.observeAccountState()
            // A missing walletId ends the coroutine with an exception state, after REDEMPTION_START
            // has already been emitted.
            val walletId = account.walletId ?: run {
                mutableResultFlow.emit(
                    MesraRedemptionState(
                        status = MesraRedemptionStatus.REDEMPTION_ERROR_EXCEPTION,
                    ),
                )
                return@launch
            }
            // This uses the points value current when the coroutine reaches the call, not when
            // redeemPoints was invoked.
            when (val response = loyaltyRepo.redeemPoints(walletId, points, bypassCreditCap)) {
                is Either.Value -> handleRedeemResponse(response.value)
                is Either.Failure -> handleRedeemError(response.error)
            }
        }
    }

    fun setPointsAmount(value: Int?) {
        pointsAmount = value
    }

    /**
     * A later onPointsChanged call overwrites any value set here directly.
     */
    fun setEnabled(enable: Boolean) {
        mutableEnabled.value = enable
    }
}
