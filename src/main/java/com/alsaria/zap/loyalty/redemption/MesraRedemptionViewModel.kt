/*
 * Drives a loyalty-points redemption screen: loadRedemptionCap fetches the cap and stores its
 * points-to-currency ratio, which updateSelectedPoints uses to turn a chosen point count into
 * amount text and a button-enabled flag. redeem emits REDEMPTION_START, looks up the wallet, calls
 * redeemPoints and maps the outcome to a later state on redemptionStates. Analytics events under
 * one event name mark start, completion and errors. Until a cap load succeeds, the ratio is null
 * and the amount text stays "0.00".
 */
package com.alsaria.zap.loyalty.redemption

import app.model.Account
import com.alsaria.zap.analytics.AnalyticManager
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.AmountFormatter
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.loyalty.RedeemPointsResponse
import my.setel.client.model.loyalty.RedemptionCapResponse

class MesraRedemptionViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val analyticManager: AnalyticManager
) : BaseViewModel() {

    /**
     * With no replay or extra buffer, a value emitted while nothing collects is dropped, so the
     * screen has to be collecting before loadRedemptionCap or redeem emit.
     */
    private val _capResponses = MutableSharedFlow<RedemptionCapResponse>()
    val capResponses: SharedFlow<RedemptionCapResponse> = _capResponses.asSharedFlow()

    private val _redemptionStates = MutableSharedFlow<MesraRedemptionState>()
    val redemptionStates: SharedFlow<MesraRedemptionState> = _redemptionStates.asSharedFlow()

    /**
     * pointsAmount and redemptionAmount hold the ratio from the last successful cap response; a
     * failed load leaves the earlier values in place.
     */
    private var pointsAmount: Int? = null
    private var redemptionAmount: Float? = null
    /**
     * Stays null until updateSelectedPoints first runs; as a StateFlow it keeps only the latest
     * text.
     */
    private val _amountText = MutableStateFlow<String?>(null)
    val amountText: StateFlow<String?> = _amountText.asStateFlow()

    /**
     * Starts false, and updateSelectedPoints sets it true only for a positive point count.
     */
    private val _enabled = MutableStateFlow(false)
    val enabled: StateFlow<Boolean> = _enabled.asStateFlow()

    fun setButtonEnabled(enable: Boolean) {
        _enabled.value = enable
    }

    fun setPointsAmount(pointsAmount: Int?) {
        this.pointsAmount = pointsAmount
    }

    fun setRedemptionAmount(redemptionAmount: Float?) {
        this.redemptionAmount = redemptionAmount
    }

    /**
     * Written only by updateSelectedPoints and read by redeem as the number of points to redeem.
     */
    var selectedPoints: Int = 0
        private set

    /**
     * All three track methods send MESRA_REDEMPTION_STATE and differ in the STATE value; only
     * errors add a code and a message, which may be null.
     */
    private fun trackError(code: String, message: String?) {
        analyticManager.trackEvent(
            EventName.MESRA_REDEMPTION_STATE,
            mapOf(
                EventParam.STATE to EventValue.STATE_ERROR,
                EventParam.HTTP_CODE to code,
                EventParam.HTTP_ERROR_MESSAGE to message
            )
        )
    }

    private fun trackStart() {
        analyticManager.trackEvent(
            EventName.MESRA_REDEMPTION_STATE,
            mapOf(EventParam.STATE to EventValue.STATE_START)
        )
    }

    private fun trackComplete() {
        analyticManager.trackEvent(
            EventName.MESRA_REDEMPTION_STATE,
            mapOf(EventParam.STATE to EventValue.STATE_COMPLETE)
        )
    }

    /**
     * The error is tracked before any state is emitted, whichever branch follows.
     */
    private suspend fun handleRedeemError(error: DomainError) {
        trackError(error.errorCode, error.errorMessage)
        when (error) {
            is DomainError.ApiError -> {
                // A 422 API error gets its own state, the wallet balance limit, together with the
                // server's code and message. Every other failure goes through handleError and a
                // generic exception state.
                if (error.errorCode == "422") { // wallet balance limit reach
                    _redemptionStates.emit(
                        MesraRedemptionState(
                            status = MesraRedemptionStatus.REDEMPTION_ERROR_WALLET_BALANCE_LIMIT_REACHED,
                            responseCode = error.errorCode,
                            responseMessage = error.errorMessage
                        )
                    )
                } else {
                    emitException(error)
                }
            }

            else -> {
                emitException(error)
            }
        }
    }

    /**
     * The base class's handleError is called first, then a bare exception state with no code or
     * message is emitted.
     */
    private suspend fun emitException(error: DomainError) {
        handleError(error)
        _redemptionStates.emit(
            MesraRedemptionState(
                status = MesraRedemptionStatus.REDEMPTION_ERROR_EXCEPTION
            )
        )
    }

    /**
     * Each status leads to one emitted state; only SUCCESSFUL also refreshes loyalty points and
     * calls getRedemptionCap.
     */
    private suspend fun handleRedeemResponse(response: RedeemPointsResponse) {
        when (response.status) {
            RedeemPointsResponse.StatusEnum.SUCCESSFUL -> {
                trackComplete()
                // Points are refreshed before the success state is emitted, and getRedemptionCap
                // is called only after it.
                accountRepository.refreshLoyaltyPoints()
                _redemptionStates.emit(
                    MesraRedemptionState(
                        status = MesraRedemptionStatus.REDEMPTION_SUCCESS,
                        points = response.amount.toString(),
                        dollarsAmount = AmountFormatter.formatAmount(response.referenceAmount)

                    )
                )
                accountRepository.getRedemptionCap()
            }

            RedeemPointsResponse.StatusEnum.PENDING -> {
                // A pending redemption is tracked as an error with code "200" and the PENDING
                // value as its message, and the screen gets REDEMPTION_PROCESSING.
                trackError("200", RedeemPointsResponse.StatusEnum.PENDING.value)
                _redemptionStates.emit(
                    MesraRedemptionState(
                        status = MesraRedemptionStatus.REDEMPTION_PROCESSING
                    )
                )
            }

            else -> {
                // Any status other than SUCCESSFUL or PENDING lands here, and the tracked message
                // is always the FAILED value, whatever the actual status was.
                trackError("200", RedeemPointsResponse.StatusEnum.FAILED.value)
                _redemptionStates.emit(
                    MesraRedemptionState(
                        status = MesraRedemptionStatus.REDEMPTION_ERROR_FAIL
                    )
                )
            }
        }
    }


    fun updateSelectedPoints(points: Int) {
        selectedPoints = points
        setButtonEnabled(selectedPoints > 0)
        // "0.00" is shown only while pointsAmount is null. If pointsAmount is set but
        // redemptionAmount is null, the inner let gives null, so the run block still runs and
        // shows "0.00". A pointsAmount of 0 makes the BigDecimal division throw.
        pointsAmount?.let { qty ->
            redemptionAmount?.let {
                // Computes points / pointsAmount * redemptionAmount, rounded up to 2 decimals.
                // With a ratio of 100 points to 1.0 and 250 points selected, 250 / 100 * 1.0 =
                // 2.5, shown as "2.50". The float is turned into a string before the BigDecimal
                // so the rounding works on its printed form, such as 0.1, and not on its exact
                // binary value.
                _amountText.value = BigDecimal(points).multiply(BigDecimal(it.toString()))
                    .divide(BigDecimal(qty), 2, RoundingMode.UP)
                    .toPlainString()
            }
        } ?: run { _amountText.value = "0.00" }
    }


    /**
     * trackStart runs at once on the caller's thread; everything after it runs in a coroutine tied
     * to the view model's lifetime.
     */
    fun redeem() {
        trackStart()
        viewModelScope.launch {
            _redemptionStates.emit(
                MesraRedemptionState(
                    status = MesraRedemptionStatus.REDEMPTION_START
                )
            )
            val walletRow: Account = accountRepository.getAccount()
            val walletId: String? = walletRow.walletId
            // When the account has no wallet, an exception state follows REDEMPTION_START and
            // the redemption stops.
            if (walletId == null) {
                _redemptionStates.emit(
                    MesraRedemptionState(
                        status = MesraRedemptionStatus.REDEMPTION_ERROR_EXCEPTION
                    )
                )
                return@launch
            }
            // redeem itself does not check selectedPoints, so whatever updateSelectedPoints last
            // set, 0 included, is sent.
            val response = accountRepository.redeemPoints(
                walletId,
                selectedPoints.toInt()
            )

            // A success value goes through handleRedeemResponse and a failure through
            // handleRedeemError.
            if (response is Either.Value) {
                handleRedeemResponse(response.value)
            } else if (response is Either.Failure) {
                handleRedeemError(response.error)
            }
        }
    }

    fun loadRedemptionCap() {
        viewModelScope.launch {
            // The loading flag brackets the request and is cleared on both the success and the
            // failure branch.
            setLoading(true)
            val response = accountRepository.getRedemptionCap()
            if (response is Either.Value) {
                // The ratio is stored before the cap is emitted, so a collector that calls
                // updateSelectedPoints on receiving it already sees the new ratio.
                setPointsAmount(response.value.pointsRatio.pointsAmount)
                setRedemptionAmount(response.value.pointsRatio.redemptionAmount)
                _capResponses.emit(response.value)
            } else if (response is Either.Failure) {
                handleError(response.error)
            }
            setLoading(false)
        }
    }
}
