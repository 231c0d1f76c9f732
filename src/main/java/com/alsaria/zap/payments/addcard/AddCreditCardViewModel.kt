/*
 * Runs the add-card flow against a hosted payment form. The screen's typed fields go into local
 * state, which uiState merges with the account and the user's location. addCard fetches the form
 * config and prepares a payment, storing the card and config on the way. submitRedirect then
 * watches the form's redirects. A redirect to the callback URL parses the reply, copies its token
 * data onto the stored card and saves it, after first confirming an existing card when a cardId
 * was passed. addCard must therefore run before any redirect is handled.
 */
package com.alsaria.zap.payments.addcard

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dorvobex.mobile.R
import com.alsaria.zap.analytics.events.PaymentEvent
import com.alsaria.zap.analytics.services.adjust.AdjustEventToken
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.model.CreditCard
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.repo.AccountRepository
import repository.TransactionsRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.HtmlUtils
import com.alsaria.zap.utils.nullableSavedStateValue
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import bj.PaymentFormConfig
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager

class AddCreditCardViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val walletRepo: WalletRepository,
    private val paymentTransactionRepo: TransactionsRepository,
    private val analyticManager: AnalyticManager,
    locationRequester: LocationRequester,
    handle: SavedStateHandle
) : BaseViewModel() {

    /**
     * source is sent along with the saved card and with the added-card analytics event; a null
     * cardId sends the card straight to addCreditCard after authorisation.
     */
    private val source: AddCreditCardSource by handle.savedStateValue()
    private val cardId: String? by handle.nullableSavedStateValue()
    private val isPrimaryCard by handle.savedStateValue<Boolean>()

    /**
     * Both stay null until addCard gets a config; then handleAuthResponse reports an error and
     * submitRedirect ignores every redirect.
     */
    private var creditCard: CreditCard? = null
    private var paymentConfig: PaymentFormConfig? = null

    /**
     * With no replay, a payment result emitted while nothing collects is dropped.
     */
    private val mutablePaymentResults = MutableSharedFlow<Pair<String, String>>()
    val paymentResults = mutablePaymentResults.asSharedFlow()

    private val mutableCardAdded = MutableSharedFlow<Unit>()
    val cardAdded = mutableCardAdded.asSharedFlow()

    private val mutableUiState = MutableStateFlow(AddCardState())
    /**
     * Seeded from the location flow's current value, so uiState has a location before the first
     * emission.
     */
    private val userLocation = MutableStateFlow(locationRequester.userLocationFlow().value)

    init {
        // Writes only when differsFrom reports a change, so an equal location does not make
        // uiState emit again.
        locationRequester.userLocationFlow()
            .onEach { if (it.differsFrom(userLocation.value)) userLocation.value = it }
            .launchIn(viewModelScope)

        // Only a non-blank cardId together with the primary flag marks the state primary. This
        // runs before uiState is initialised below, so its initial value already carries
        // isPrimary.
        if (!cardId.isNullOrBlank() && isPrimaryCard) {
            setPrimaryFlag()
        }
    }

    /**
     * combine waits until all three sources have emitted. WhileSubscribed(5000) keeps the upstream
     * alive for 5 s after the last collector leaves.
     */
    val uiState = combine(mutableUiState, accountRepo.accountFlow(), userLocation) { state, account, location ->
        state.copy(account = account, location = location)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), mutableUiState.value)

    /**
     * The checks run in order, and each emits its own error and stops: no stored card, no parsed
     * reply, an error with a message, then an error without one.
     */
    private suspend fun handleAuthResponse(ipay88Response: IPay88Response?) {
        val current = creditCard ?: run {
            emitError(resourceError(R.string.error_something_wrong))
            return
        }

        if (ipay88Response == null) {
            emitError(resourceError(R.string.error_something_wrong))
            return
        }

        val errorMessage = ipay88Response.message
        if (ipay88Response.isError && !errorMessage.isNullOrBlank()) {
            emitError(stringError(errorMessage))
            return
        }

        if (ipay88Response.isError) {
            emitError(resourceError(R.string.error_default_auth_ipay88))
            return
        }

        // Only the authorisation fields are replaced; the number, holder and expiry given to
        // addCard are kept.
        val newCard = current.copy(
            token = ipay88Response.token,
            issuingCountry = ipay88Response.issuingCountry,
            issuingBank = ipay88Response.issuingBank,
            cardType = ipay88Response.cardType,
            cardCategory = ipay88Response.cardCategory,
            paymentType = ipay88Response.paymentType,
            firstSixDigits = ipay88Response.firstSixDigits
        )

        creditCard = newCard

        // For an existing card, the enriched card is added only after confirmCardPrimary resumes
        // with true; on false the failure was already emitted there.
        if (cardId == null) {
            emitCardAdded(newCard)
        } else {
            val confirmed = confirmCardPrimary(cardId = cardId!!)
            if (confirmed) {
                emitCardAdded(newCard)
            }
        }
    }

    private fun parseAuthResponse(htmlContent: String): IPay88Response? {
        // A null from fromHtml is passed on to the parser as a null string.
        return HtmlUtils.parseIPay88Response(HtmlUtils.fromHtml(htmlContent)?.toString())
    }

    private fun resourceError(@StringRes resId: Int): DomainError.StringError {
        return DomainError.StringError(ViewError.ResourceError(resId))
    }

    private fun stringError(message: String): DomainError.StringError {
        return DomainError.StringError(ViewError.StringError(message))
    }

    // Resumes with true once the existing card has been updated and the account refreshed
    private suspend fun confirmCardPrimary(cardId: String): Boolean = suspendCoroutine { continuation ->
        viewModelScope.launch {
            setLoading(true)
            // suspendCoroutine suspends handleAuthResponse until one of the branches calls resume,
            // while the work itself runs in a separately launched coroutine.
            when (val result = accountRepo.submitCard(cardId)) {
                is Either.Value -> {
                    // The card is synced and the account refreshed before resuming, so the caller
                    // continues with the updated account.
                    walletRepo.syncCard(cardId)
                    accountRepo.refreshAccount()

                    continuation.resume(true)
                }

                is Either.Failure -> {
                    emitError(result.error)
                    continuation.resume(false)
                }
            }
            // Loading is cleared only after the continuation has been resumed.
            setLoading(false)
        }
    }

    private fun setPrimaryFlag() {
        mutableUiState.value = mutableUiState.value.copy(isPrimary = true)
    }

    private fun emitCardAdded(creditCard: CreditCard) {
        viewModelScope.launch {
            setLoading(true)
            // On success the two analytics events are tracked before cardAdded fires, and nothing
            // is tracked on failure.
            when (val result = accountRepo.addCreditCard(creditCard, source)) {
                is Either.Value -> {
                    analyticManager.trackEventModel(PaymentEvent.CreditCardAdded(source))
                    analyticManager.trackAdjustEvent(AdjustEventToken.TOKEN_CC_ADD)
                    mutableCardAdded.emit(Unit)
                }

                is Either.Failure -> {
                    emitError(result.error)
                }
            }
            setLoading(false)
        }
    }

    /**
     * Runs in its own coroutine with its own loading toggle, separate from the coroutine in
     * addCard that launched it.
     */
    private fun startPayment(creditCard: CreditCard, config: PaymentFormConfig) {
        viewModelScope.launch {
            setLoading(true)
            when (val result = paymentTransactionRepo.preparePayment(creditCard, config)) {
                is Either.Value -> mutablePaymentResults.emit(result.value)
                is Either.Failure -> emitError(result.error)
            }
            setLoading(false)
        }
    }

    fun addCard(creditCard: CreditCard) {
        viewModelScope.launch {
            setLoading(true)
            when (val result = accountRepo.getPaymentFormConfig()) {
                is Either.Value -> {
                    val response = result.value
                    // The qualifier is needed because the parameter shadows the field. The card
                    // and config are stored before the payment starts so that later redirects can
                    // find them.
                    this@AddCreditCardViewModel.creditCard = creditCard
                    paymentConfig = response
                    startPayment(creditCard, response)
                }

                is Either.Failure -> {
                    emitError(result.error)
                }
            }
            setLoading(false)
        }
    }

    /**
     * Each setter copies the current state with one field changed, and uiState then carries the
     * change.
     */
    fun setCvv(cvv: String) {
        mutableUiState.value = mutableUiState.value.copy(cvv = cvv)
    }

    fun setCardExpiryDate(cardExpiryDate: String) {
        mutableUiState.value = mutableUiState.value.copy(expiryDate = cardExpiryDate)
    }

    fun setCardNumber(cardNumber: String) {
        mutableUiState.value = mutableUiState.value.copy(cardNumber = cardNumber)
    }

    fun setHolderName(holderName: String) {
        mutableUiState.value = mutableUiState.value.copy(holderName = holderName)
    }

    // Handles a redirect to one of the payment form's URLs
    fun submitRedirect(url: String, content: String) {
        // Redirects that arrive before addCard has a config are ignored.
        val paymentConfig = paymentConfig ?: return
        viewModelScope.launch {
            // The URL must equal one of the config's URLs exactly; any other redirect does
            // nothing.
            when (url) {
                // This branch only reports errors. A successful reply here changes nothing,
                // because the card is saved only from the callback URL.
                paymentConfig.responseUrl() -> {
                    // Content that cannot be parsed is ignored silently here, whereas the callback
                    // branch passes the null on and a generic error is shown.
                    val response = parseAuthResponse(content) ?: return@launch

                    val errorMessage = response.message
                    if (response.isError && !errorMessage.isNullOrBlank()) {
                        emitError(stringError(errorMessage))
                        return@launch
                    }

                    if (response.isError) {
                        emitError(resourceError(R.string.error_default_auth_ipay88))
                        return@launch
                    }
                }

                paymentConfig.callbackUrl() -> {
                    val response = parseAuthResponse(content)
                    handleAuthResponse(response)
                }

                else -> Unit
            }
        }
    }
}
