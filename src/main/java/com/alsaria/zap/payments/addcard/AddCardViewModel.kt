package com.alsaria.zap.payments.addcard

import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.PaymentEvent
import com.alsaria.zap.analytics.services.adjust.AdjustEventToken
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.CreditCard
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.model.toPaymentMethod
import com.alsaria.zap.model.toWallet
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.payments.PaymentWebError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.HtmlUtils
import com.alsaria.zap.utils.savedStateValue
import com.alsaria.zap.utils.savedStateOptionalValue
import payment2.Ipay88Config
import app.featureflags.FeatureFlag
import my.setel.client.model.payments.SubmitAddCardRequest
import prefs.AppSharedPreference
import repository.TransactionsRepository
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.Date
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * source, cardId and isPrimaryCard are read from the SavedStateHandle; a null or empty cardId
 * means a brand-new card, otherwise it names the card being replaced.
 */
class AddCardViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val walletRepo: WalletRepository,
    private val paymentTransactionRepo: TransactionsRepository,
    private val analyticManager: AnalyticManager,
    private val appSharedPreference: AppSharedPreference,
    private val featureManager: FeatureManager,
    locationRequester: LocationRequester,
    handle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Set once a submission or config fetch succeeds, and read later when the return URL loads;
     * handlePay88Response replaces it with a copy carrying the token fields.
     */
    private var selectedCard: CreditCard? = null
    /**
     * Non-null only after the non-encrypted path has fetched a config, which is what enables the
     * second block of handlePay88ResponseUrl.
     */
    private var addCardConfig: Ipay88Config? = null

    private val source: AddCreditCardSource by handle.savedStateValue()
    private val cardId: String? by handle.savedStateOptionalValue()
    private val isPrimaryCard: Boolean by handle.savedStateValue()

    /**
     * Carries the two strings returned by tokenizeCard, with each null replaced by an empty
     * string.
     */
    private val _cardPairEvents = MutableSharedFlow<Pair<String, String>>()
    val cardPairEvents: SharedFlow<Pair<String, String>> = _cardPairEvents.asSharedFlow()

    /**
     * Pairs of return URL and page HTML, decrypted first when the response is encrypted; nulls
     * become empty strings.
     */
    private val _paymentStatusEvents = MutableSharedFlow<Pair<String, String>>()
    val paymentStatusEvents: SharedFlow<Pair<String, String>> = _paymentStatusEvents.asSharedFlow()

    /**
     * Holds the id of the card that was added or linked; stays null until one of those succeeds.
     */
    private val _linkedCardIdState = MutableStateFlow<String?>(null)
    val linkedCardIdState: StateFlow<String?> = _linkedCardIdState.asStateFlow()

    private val _deleteEvent = MutableSharedFlow<Unit>()
    val deleteEvent: SharedFlow<Unit> = _deleteEvent.asSharedFlow()

    /**
     * Holds the failure parsed from a page whose status is failed; resetPaymentState clears it.
     */
    private val _paymentUiState = MutableStateFlow<PaymentWebError?>(null)
    val paymentUiState: StateFlow<PaymentWebError?> = _paymentUiState.asStateFlow()

    /**
     * Raw form fields only; the public formState adds account and location to them.
     */
    private val _formState = MutableStateFlow(AddCardRule())

    /**
     * Return URL from the encrypted submit response; it stays null until then, and because loaded
     * URLs are non-null, none can match it before that.
     */
    private val _returnUrlState = MutableStateFlow<String?>(null)

    /**
     * Seeded with the requester's current value and then updated only on a significant change, so
     * small location moves do not make formState emit again.
     */
    private val userLocationState: MutableStateFlow<UserLocation> =
        MutableStateFlow(locationRequester.userLocationFlow.value)

    /**
     * Assigned at the end of init, after setFormPrimaryCard, so its initial value already includes
     * the primary-card flag.
     */
    val formState: StateFlow<AddCardRule>

    init {
        // Collected in viewModelScope, so it runs until the view model is cleared.
        locationRequester
            .userLocationFlow
            .onEach { location ->
                if (location.isSignificantChangeFrom(userLocationState.value)) {
                    userLocationState.value = location
                }
            }
            .launchIn(viewModelScope)

        // Replacing a primary card makes the new card primary too.
        if (!cardId.isNullOrBlank() && isPrimaryCard) {
            setFormPrimaryCard()
        }

        // combine emits only after all three flows have a value, so until then subscribers see the
        // captured _formState.value without account or location; WhileSubscribed(5000L) keeps the
        // upstream running for five seconds after the last subscriber leaves.
        formState =
            combine(_formState, accountRepo.badgeState, userLocationState) { formState, account, userLocation ->
                formState.copy(account = account, userLocation = userLocation)
            }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), _formState.value)
    }

    fun resetPaymentState() {
        _paymentUiState.value = null
    }

    /**
     * Null when there is no account badge.
     */
    fun getAccountId(): String? = accountRepo.badgeState.value?.phone

    /**
     * The when block and the addCardConfig block are both evaluated for every call, so one URL can
     * trigger work in each of them.
     */
    fun handlePay88ResponseUrl(url: String, content: String) {
        // The page status is lowercased before being compared with the FAILED enum value.
        val redirectStatus = HtmlUtils.parseStatus(content).lowercase()
        when {
            // A failed status takes precedence over a match with the return URL.
            redirectStatus == com.alsaria.zap.db.model.PaymentEvent.StatusEnum.FAILED.value ->
                viewModelScope.launch { _paymentUiState.emit(HtmlUtils.parsePaymentResponse(content)) }

            url == _returnUrlState.value ->
                viewModelScope.launch {
                    // A replacement is detected from the saved cardId; null or empty means a new
                    // card.
                    val isNewCard = cardId.isNullOrEmpty()
                    // Uses only the cached key; if there is no cached key or no selected card,
                    // encryptedCardDetails is null.
                    val encryptedCard = appSharedPreference.getAddCardEncrypt()?.key?.let {
                        selectedCard?.encryptCard(it)
                    }
                    val addCardRequest = SubmitAddCardRequest(
                        userId = selectedCard?.userId,
                        isDefault = false,
                        encryptedCardDetails = encryptedCard,
                        cardId = cardId,
                    )
                    // When replacing, the old card's wallet entry is deleted before the new card
                    // is created.
                    if (!isNewCard) {
                        walletRepo.deleteCardWallet(cardId ?: "", false)
                    }
                    // The session id is parsed from the returned page content and sent with the
                    // request.
                    createCardRequest(HtmlUtils.parseId(content), addCardRequest)
                }
        }

        // This branch serves the non-encrypted iPay88 flow and runs only once addCard has stored a
        // config; any URL other than its entry or return URL is ignored.
        addCardConfig?.let {
            // Runs in its own coroutine, independent of the when branches above.
            viewModelScope.launch {
                when (url) {
                    // Only errors are acted on for the entry URL; a successful entry page does
                    // nothing here.
                    it.entryUrl -> {
                        HtmlUtils.parsePay88Response(content)?.let { response ->
                            if (response.isError && !response.message.isNullOrBlank()) {
                                handleError(response.message.orEmpty().toStringError())
                            } else if (response.isError) {
                                // An error without a message falls back to a fixed string
                                // resource.
                                handleError(2132018308.toResourceError())
                            }
                        }
                    }
                    it.returnUrl -> {
                        // A page that fails to parse gives null, which handlePay88Response reports
                        // as an error.
                        val response = HtmlUtils.parsePay88Response(content)
                        handlePay88Response(response)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Read on every access, so a change to the flag applies to the next addCard call.
     */
    val isCardEncryptionEnabled: Boolean
        get() = featureManager.getBoolean(FeatureFlag.PaymentBindCard20Flag, true)

    fun addCard(creditCard: CreditCard) {
        if (isCardEncryptionEnabled) {
            encryptCardOrLoadKey(creditCard)
        } else {
            viewModelScope.launch {
                setLoading(true)
                // The wallet summary result is used as the Ipay88Config for tokenization.
                val result = walletRepo.fetchWalletSummary()
                if (result is Either.Value) {
                    val config = result.value
                    selectedCard = creditCard
                    addCardConfig = config
                    submitCardForConfig(creditCard, config)
                }
                if (result is Either.Failure) {
                    handleError(result.error)
                }
                // submitCardForConfig launches its own coroutine and sets loading again, so
                // clearing it here does not end that request's loading.
                setLoading(false)
            }
        }
    }

    private fun encryptCardOrLoadKey(creditCard: CreditCard) {
        val encryptResponse = appSharedPreference.getAddCardEncrypt()
        val publicKey = encryptResponse?.key
        // A key with no expiry date counts as unexpired.
        val isPublicKeyExpired =
            appSharedPreference.getAddCardEncrypt()?.expiredAt?.before(Date()) ?: false

        // Reuses a cached, unexpired public key; otherwise fetches a new one, which is cached and
        // then used directly to encrypt the card.
        if (publicKey != null && !isPublicKeyExpired) {
            encryptCardData(creditCard, publicKey)
        } else {
            loadEncryptionKey(creditCard)
        }
    }

    /**
     * Each call creates a new 256-bit AES session key and a random 12-byte IV, encodes both as
     * Base64 without line breaks, and sends them encrypted with the public key next to the
     * encrypted card; secretKey is later used to decrypt an encrypted HTML response.
     */
    private fun encryptCardData(creditCard: CreditCard, publicKey: String) {
        val keyGen = KeyGenerator.getInstance("AES")
        keyGen.init(256) // Use 256-bit AES

        val secretKey = keyGen.generateKey()
        val rawKey = secretKey.encoded

        // Generate a 12-byte IV (GCM standard)
        val iv = ByteArray(12)
        SecureRandom().nextBytes(iv)

        val keyStr = Base64.encodeToString(rawKey, Base64.NO_WRAP)
        val ivStr = Base64.encodeToString(iv, Base64.NO_WRAP)
        val sessionKeyModel = SessionKeyModel(keyStr, ivStr)

        // launch returns at once, so the finally block runs as soon as the coroutine is started,
        // not when the request finishes.
        try {
            viewModelScope.launch {
                setLoading(true)
                val request = SubmitAddCardRequest(
                    userId = creditCard.userId,
                    isDefault = false,
                    encryptedCardDetails = creditCard.encryptCard(publicKey),
                    encryptedSessionKey = sessionKeyModel.encrypt(publicKey),
                    cardId = cardId,
                )
                val result = walletRepo.submitAddCardRequest(request)
                if (result is Either.Value) {
                    val response = result.value
                    selectedCard = creditCard
                    // Plain HTML is forwarded unchanged.
                    if (!response.isEncryptedHtml) {
                        _paymentStatusEvents.emit(Pair(response.returnUrl ?: "", response.html ?: ""))
                    } else {
                        try {
                            // Prepare the encrypted data and auth tag
                            val encryptedData = response.htmlBytes!!
                            val authTag = response.authTagBytes!!

                            // Set up AES/GCM cipher
                            val gcmSpec = GCMParameterSpec(128, response.ivBytes) // 128-bit authentication tag
                            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                            cipher.init(Cipher.DECRYPT_MODE, secretKey, gcmSpec)

                            // Combine encrypted data and auth tag for decryption
                            val combinedData =
                                ByteBuffer
                                    .allocate(encryptedData.size + authTag.size)
                                    .put(encryptedData)
                                    .put(authTag)
                                    .array()

                            // Attempt to decrypt the data
                            val decryptedBytes = cipher.doFinal(combinedData)
                            val decryptedHtml = String(decryptedBytes, Charsets.UTF_8)
                            _paymentStatusEvents.emit(Pair(response.returnUrl ?: "", decryptedHtml))
                        } catch (e: AEADBadTagException) {
                            // Authentication tag verification failed
                            CrashReporter.logException(
                                Exception(
                                    "Decryption failed: Authentication tag invalid. Data may be tampered or incorrect key/IV/tag used.",
                                    e,
                                ),
                            )
                            // A tag mismatch is logged and shown as a generic error, and no status
                            // event is emitted.
                            handleError(2132018332.toResourceError())
                        } catch (e: Exception) {
                            // Other decryption errors
                            val exception = Exception("Decryption failed: ${e.message}", e)
                            CrashReporter.logException(exception)
                            handleError(2132018332.toResourceError())
                        }
                    }
                    // Stored after both plain and encrypted responses, even when decryption
                    // failed, and it may be null.
                    _returnUrlState.emit(response.returnUrl)
                }
                if (result is Either.Failure) {
                    handleError(result.error)
                }
                setLoading(false)
            }
        } finally {
            // Always clear the key from memory
            rawKey?.fill(0)
        }
    }

    private suspend fun handlePay88Response(response: IPay88Response?) {
        // Copied to a local so the null check holds even though selectedCard is a mutable
        // property.
        val currentCard = selectedCard
        if (currentCard == null) {
            // Without a selected card the response cannot be tied to any card, so it is reported
            // as an error.
            handleError(2132018332.toResourceError())
        } else if (response != null) {
            if (response.isError && !response.message.isNullOrBlank()) {
                handleError(response.message.orEmpty().toStringError())
            } else if (response.isError) {
                handleError(2132018308.toResourceError())
            } else {
                // The token and card metadata from the response are added to the card the user
                // entered.
                val creditCardFromResponse =
                    currentCard.copy(
                        paymentToken = response.token,
                        issuingCountry = response.issuingCountry,
                        issuingBank = response.issuingBank,
                        cardType = response.cardType,
                        cardCategory = response.cardCategory,
                        paymentType = response.paymentType,
                        firstSixDigits = response.getFirstSixDigits(),
                    )
                selectedCard = creditCardFromResponse

                // For a replacement, the new card is added only when deleting the old one returns
                // true; deleteCard has already reported a failed delete.
                val replacedCardId = cardId
                if (replacedCardId == null) {
                    addCreditCard(creditCardFromResponse)
                } else if (deleteCard(replacedCardId)) {
                    addCreditCard(creditCardFromResponse)
                }
            }
        } else {
            handleError(2132018332.toResourceError())
        }
    }

    /**
     * On success it records one analytics event and one attribution event, then publishes the new
     * card's id.
     */
    private fun addCreditCard(creditCard: CreditCard) {
        viewModelScope.launch {
            setLoading(true)
            val result = walletRepo.addCreditCard(creditCard, source)
            if (result is Either.Value) {
                analyticManager.trackEventModel(PaymentEvent.AddCreditCardSuccess(source))
                analyticManager.trackAdjustEvent(AdjustEventToken.TOKEN_CC_ADD)
                _linkedCardIdState.emit(result.value.id)
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }

    /**
     * The fetched response is cached even when its key is null, and a null key is reported as an
     * error.
     */
    private fun loadEncryptionKey(creditCard: CreditCard) {
        viewModelScope.launch {
            setLoading(true)
            val result = walletRepo.getAddCardEncryptPublicKey()
            if (result is Either.Value) {
                val encryptResponse = result.value
                appSharedPreference.setAddCardEncrypt(encryptResponse)
                val fetchedKey = encryptResponse.key
                if (fetchedKey != null) {
                    // encryptCardData starts its own coroutine and sets loading again, so clearing
                    // it below does not end that request's loading.
                    encryptCardData(creditCard, fetchedKey)
                } else {
                    handleError("Public key not found".toStringError())
                }
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }

    private fun submitCardForConfig(creditCard: CreditCard, config: Ipay88Config) {
        viewModelScope.launch {
            setLoading(true)
            val result = paymentTransactionRepo.tokenizeCard(creditCard, config)
            if (result is Either.Value) {
                // Null halves of the pair become empty strings.
                _cardPairEvents.emit(result.value.first.orEmpty() to result.value.second.orEmpty())
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }

    private suspend fun createCardRequest(sessionId: String, submitAddCardRequest: SubmitAddCardRequest) {
        // On success the new card id goes to linkCardToWallet; on failure only the error is
        // reported.
        val result = walletRepo.createCard(sessionId, submitAddCardRequest)
        if (result is Either.Value) {
            linkCardToWallet(result.value.cardId)
        }
        if (result is Either.Failure) {
            handleError(result.error)
        }
    }

    /**
     * If the card list cannot be fetched, it returns without emitting a linked id.
     */
    private suspend fun linkCardToWallet(cardId: String?) {
        val cards = walletRepo.fetchCreditCards()
        if (cards !is Either.Value) {
            return
        }
        // The new card becomes the selected wallet only when no wallet is selected yet.
        if (walletRepo.getSelectedWallet() == null) {
            val newCard =
                cards.value
                    .firstOrNull { it.id == cardId }
                    ?.toPaymentMethod()
            val wallet = newCard?.toWallet()
            val walletId = wallet?.id
            if (wallet != null && walletId != null) {
                // The wallet is stored only if the store does not already hold one with this id.
                if (walletRepo.observeWalletById(walletId).firstOrNull() == null) {
                    walletRepo.storeWallet(wallet)
                }
                walletRepo.selectWallet(wallet.id)
                // this.cardId is the replaced card from saved state, not the new card id passed
                // in; for a new card it is an empty string.
                walletRepo.replaceWalletId(this.cardId ?: "", wallet.cardId ?: "")
            } else {
                // If the new card is missing from the list or has no wallet id, the wallet session
                // is cleared.
                walletRepo.clearWalletSession()
            }
        }
        // Emitted in every case once the card list was fetched, even when the id is null.
        _linkedCardIdState.emit(cardId)
    }

    /**
     * Suspends the caller until the launched coroutine resumes it: true after the local wallet
     * entry is removed and the card list refreshed, before the optional delete event; false after
     * a failure is reported.
     */
    suspend fun deleteCard(cardId: String, isNotifyView: Boolean = false): Boolean =
        suspendCoroutine { continuation ->
            viewModelScope.launch {
                setLoading(true)
                val result = walletRepo.deleteCreditCard(cardId)
                if (result is Either.Value) {
                    walletRepo.deleteCardWallet(cardId)
                    walletRepo.fetchCreditCards()
                    continuation.resume(true)
                    if (isNotifyView) {
                        _deleteEvent.emit(Unit)
                    }
                } else if (result is Either.Failure) {
                    handleError(result.error)
                    continuation.resume(false)
                }
                setLoading(false)
            }
        }

    /**
     * Each setter replaces one field through copy, and formState picks up the change through
     * combine.
     */
    fun setCvv(cvv: String) {
        _formState.value =
            _formState.value.copy(
                cardCvv = cvv,
            )
    }

    fun setCardExpiryDate(cardExpiryDate: String) {
        _formState.value =
            _formState.value.copy(
                cardExpiryDate = cardExpiryDate,
            )
    }

    fun setCardNumber(cardNumber: String) {
        _formState.value =
            _formState.value.copy(
                cardNumber = cardNumber,
            )
    }

    fun setHolderName(holderName: String) {
        _formState.value =
            _formState.value.copy(
                holderName = holderName,
            )
    }

    /**
     * Called only from init, before formState is built.
     */
    private fun setFormPrimaryCard() {
        _formState.value = _formState.value.copy(isPrimaryCard = true)
    }

    // Wraps a string resource id as a displayable domain error
    private fun Int.toResourceError(): DomainError.StringError =
        DomainError.StringError(ViewError.ResourceError(this))

    /**
     * Wraps raw text, such as a parsed page message, as a displayable domain error.
     */
    private fun String.toStringError(): DomainError.StringError =
        DomainError.StringError(ViewError.StringError(this))
}
