package com.alsaria.zap.payments.topup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.savedStateOptionalValue
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.events.TopupEvent.TopupProcess
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.errors.DomainError

class TopupViewModel @Inject constructor(
    private val walletRepo: WalletRepository,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val analyticManager: AnalyticManager,
    handle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Read from the saved state, so the details survive process death; every handler below reads
     * it, so it must be present before any charge status or payment error arrives.
     */
    private val grabPayTopupDetails: GrabPayTopupDetails by handle.savedStateOptionalValue()

    /**
     * No replay and no buffer: emit suspends until collectors take the event, and nothing is held
     * for a screen that subscribes later.
     */
    private val mutableEvents = MutableSharedFlow<TopupState>()

    val events: SharedFlow<TopupState> = mutableEvents.asSharedFlow()

    /**
     * Only the five listed status strings act; any other value, including an empty one, is ignored
     * without an event.
     */
    fun handleChargeStatus(chargeStatus: String) {
        viewModelScope.launch {
            when (chargeStatus) {
                "success" -> mutableEvents.emit(
                    TopupState.GrabPaySuccess(
                        grabPayTopupDetails.topupInput.amount.toDollars(),
                    ),
                )

                "failed" -> mutableEvents.emit(
                    TopupState.GrabPayFailure(
                        grabPayTopupDetails.topupInput.amount.toDollars(),
                    ),
                )

                "user_canceled" -> cancelGrabPayTopup()
                "processing" -> mutableEvents.emit(
                    TopupState.GrabPayProcessing(grabPayTopupDetails.topupInput.amount.toDollars()),
                )

                "cancelled" -> mutableEvents.emit(TopupState.GrabPayCancelled)
            }
        }
    }

    fun cancelGrabPayTopup() {
        // With no reference id there is nothing to cancel on the server, so no loading state and
        // no event are produced.
        val referenceId = grabPayTopupDetails.referenceId ?: return
        viewModelScope.launch {
            setLoading(true)
            when (val result = walletRepo.cancelTopup(referenceId)) {
                is Either.Value -> mutableEvents.emit(TopupState.UserCancelled)
                is Either.Failure -> handleError(result.error)
            }
            // Runs after either branch, so loading is cleared on both success and failure.
            setLoading(false)
        }
    }

    fun onPaymentError(error: String?) {
        viewModelScope.launch {
            // Mirrors the "user_canceled" status so both paths cancel the same way.
            if (error == "user_canceled") {
                cancelGrabPayTopup()
            } else {
                mutableEvents.emit(
                    TopupState.GrabPayFailure(grabPayTopupDetails.topupInput.amount.toDollars()),
                )
            }
        }
    }

    /**
     * There is no replay, so an event emitted while nothing collects is lost. Emit suspends until
     * current subscribers take it, which keeps the caller's loading flag on until then.
     */
    private val _topupResultEvents = MutableSharedFlow<TopupState>()
    val topupResultEvents = _topupResultEvents.asSharedFlow()

    /**
     * Every collector reads this as the topup source. initTopupSource must run first, or the first
     * read throws UninitializedPropertyAccessException.
     */
    private lateinit var sourceStatic: TopupSource

    fun initTopupSource(sourceStatic: TopupSource) {
        this.sourceStatic = sourceStatic
    }

    private suspend fun cardTopupCollector(showLoading: Boolean, viewModel: BaseViewModel, reportError: Boolean, card: TopupInput.Card) {
        if (showLoading) viewModel.setLoading(true)
        // refreshState stays true only for the repository call, and it is reset before any result
        // handling or event emission.
        refreshState.value = true
        val response = walletRepo.topupViaCreditCard(card.toCreateWalletTopupInput())
        refreshState.value = false
        response.onValue {
            // Success is tracked before the result event, so analytics records it even if no one
            // collects the event.
            analyticManager.trackEventModel(TopupProcess(source = sourceStatic, isSuccess = true, topupInput = card))
            _topupResultEvents.emit(
                TopupState.CardSubmitted(
                    amount = card.amount.value,
                    redirectUrl = it.data?.redirectUrl,
                    responseUrl = it.data?.responseUrl,
                    referenceId = it.data?.referenceId,
                ),
            )
        }

        response.onFailure {
            // The whole input is logged before the error is classified, so every failure type
            // leaves a trace in the crash log.
            CrashReporter.logMessage(card.toString())
            when (it) {
                is DomainError.ApiError -> {
                    analyticManager.trackEventModel(
                        TopupProcess(
                            source = sourceStatic,
                            isSuccess = false,
                            topupInput = card,
                            errorCode = it.errorCode,
                            errorMessage = it.errorMessage,
                        ),
                    )
                    _topupResultEvents.emit(TopupState.CardFailure(card.amount.value))
                }
                is DomainError.NetworkException -> {
                    analyticManager.trackEventModel(
                        TopupProcess(
                            source = sourceStatic,
                            isSuccess = false,
                            topupInput = card,
                            errorCode = it.errorCode,
                            errorMessage = it.errorMessage,
                        ),
                    )
                    _topupResultEvents.emit(TopupState.CardFailure(card.amount.value))
                }
                else -> handleError(it)
            }
        }

        // This runs after the typed handling above. So an ApiError or NetworkException both emits
        // CardFailure here and reaches the caller's handleError when reportError is set.
        if (reportError) {
            response.onFailure {
                viewModel.handleError(it)
            }
        }
        // Loading clears only after the events are emitted. A failure path therefore stops the
        // spinner after the failure event, not before.
        if (showLoading) viewModel.setLoading(false)
    }

    private suspend fun boostTopupCollector(showLoading: Boolean, viewModel: BaseViewModel, reportError: Boolean, boost: TopupInput.Boost) {
        if (showLoading) viewModel.setLoading(true)
        refreshState.value = true
        val response = walletRepo.createTopup(boost.toCreateTopupInput())
        refreshState.value = false
        response.onValue {
            val transactionId = it.transaction.id
            // The single key holds only the latest pending id. The list below keeps every one, and
            // the list is read, appended and written back without checking for duplicates.
            sharedPreferenceManager.putString("KEY_PENDING_TRANSACTION_ID", transactionId)
            val transactionList = sharedPreferenceManager.getObject<ArrayList<String>>("KEY_LIST_PENDING_TRANSACTION", ArrayList())
            transactionList.add(transactionId)
            sharedPreferenceManager.putObject("KEY_LIST_PENDING_TRANSACTION", transactionList)

            // Navigate to Boost
            val deeplink = it.meta?.nextAction?.deeplinkUrl
            // A successful response with no deeplink has nowhere to send the user, so the UI gets
            // a cancel instead of a redirect.
            if (deeplink == null) {
                // No deeplink returned, treat as cancelled
                _topupResultEvents.emit(TopupState.TransactionCancel)
            } else {
                _topupResultEvents.emit(TopupState.BoostRedirect(deeplink))
            }
        }

        if (reportError) {
            response.onFailure {
                viewModel.handleError(it)
            }
        }
        if (showLoading) viewModel.setLoading(false)
    }

    private suspend fun bankTopupCollector(
        showLoading: Boolean,
        viewModel: BaseViewModel,
        reportError: Boolean,
        bank: TopupInput.Bank,
    ) {
        if (showLoading) viewModel.setLoading(true)
        refreshState.value = true
        // Unlike the card and Boost calls, the bank call also passes the topup source to the
        // repository.
        val response = walletRepo.topupViaBankAccount(bank.toBankAccountTopupInput(), sourceStatic)
        refreshState.value = false
        response.onValue {
            // Fuel-related sources map to the fuel tab. Every other source, including any added
            // later, falls to the payment tab.
            val topupTab = when (sourceStatic) {
                TopupSource.FUEL, TopupSource.FUEL_PURCHASE_WITH_INSUFFICIENT_BALANCE -> EventParam.FUEL.toString()
                else -> EventParam.PAYMENT.toString()
            }
            // This is null when the redirect request carries no params, and BankRedirect receives
            // that null as the topup mode.
            val topupMode: String? = it.redirectRequest.params?.refNo
            _topupResultEvents.emit(TopupState.BankRedirect(bank, topupTab, topupMode, it.id, it.autoTopupRedirect, it.redirectRequest.returnUrl))
        }

        response.onFailure {
            CrashReporter.logMessage(bank.toString())
            when (it) {
                is DomainError.ApiError -> {
                    analyticManager.trackEventModel(
                        TopupProcess(
                            source = sourceStatic,
                            isSuccess = false,
                            topupInput = bank,
                            errorCode = it.errorCode,
                            errorMessage = it.errorMessage,
                        ),
                    )
                    _topupResultEvents.emit(TopupState.CardFailure(bank.amount.value))
                }
                is DomainError.NetworkException -> {
                    analyticManager.trackEventModel(
                        TopupProcess(
                            source = sourceStatic,
                            isSuccess = false,
                            topupInput = bank,
                            errorCode = it.errorCode,
                            errorMessage = it.errorMessage,
                        ),
                    )
                    _topupResultEvents.emit(TopupState.CardFailure(bank.amount.value))
                }
                else -> handleError(it)
            }
        }

        if (reportError) {
            response.onFailure {
                viewModel.handleError(it)
            }
        }
        if (showLoading) viewModel.setLoading(false)
    }
}
