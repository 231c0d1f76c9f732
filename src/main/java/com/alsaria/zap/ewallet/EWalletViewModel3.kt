/*
 * Drives a transaction detail screen for QR and DuitNow payments. It starts from a detail held in
 * saved state, can replace it with one fetched by reference id, and loads the timeline, loyalty
 * points and fuel subsidy for that transaction. Loading the timeline may in turn call
 * loadLoyaltyTransaction, which reads the reference id from whatever detail is current at that
 * moment. Receipts can be resent by email, which emits the address, or downloaded. A download
 * writes the body to a temp file in the cache, remembers its URI and emits it, so downloadReceipt
 * must finish before exportReceipt can copy that file out and delete it.
 */
package com.alsaria.zap.ewallet

import android.os.ParcelFileDescriptor
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import app.model.LoyaltyTransaction
import base.BaseViewModel
import com.alsaria.zap.ewallet.model.PayWithQRTransactionDetailPresentationModel
import com.alsaria.zap.fuelsubsidy.FuelSubsidyBreakdown
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.toLoyaltyTransactionModel
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.savedStateValue
import my.setel.client.model.orders.ResendEWalletReceiptSuccessDto
import my.setel.client.model.payments.TimelineTransactionDto
import my.setel.client.model.payments.TransactionDto
import my.setel.client.model.loyalty.TransactionDto as LoyaltyTransactionDto
import okhttp3.ResponseBody
import payqr.toPresentationModel
import repository.CountriesRepository
import repository.FuelSubsidyRepository
import repository.LoyaltyRepository
import repository.TransactionsRepository
import java.io.File
import java.io.FileOutputStream
import java.net.URI
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class EWalletViewModel3 @Inject constructor(
    private val walletRepo: WalletRepository,
    private val accountRepo: AccountRepository,
    private val loyaltyRepo: LoyaltyRepository,
    private val transactionRepo: TransactionsRepository,
    private val fuelSubsidyRepo: FuelSubsidyRepository,
    private val countriesRepo: CountriesRepository,
    featureManager : FeatureManager,
    handle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Read only once, in the initialiser of _paymentDetail; later detail updates go to that flow,
     * not back into saved state.
     */
    private var data: PayWithQRTransactionDetailPresentationModel by handle.savedStateValue()

    /**
     * Set by emitReceiptUri and cleared by a successful exportReceipt; null means no downloaded
     * file is waiting to be exported.
     */
    private var receiptFileUri: URI? = null

    /**
     * The list is paired with the account id taken at construction; it starts as an empty list
     * with a null id.
     */
    private val _timeline = MutableStateFlow<Pair<List<TimelineTransactionDto>, String?>>(emptyList<TimelineTransactionDto>() to null)
    private val timeline: StateFlow<Pair<List<TimelineTransactionDto>, String?>> = _timeline.asStateFlow()
    /**
     * Captured once when the view model is built, whereas downloadReceipt reads badgeState again
     * on each call.
     */
    private val accountId: String? = accountRepo.badgeState.value?.accountId

    /**
     * No replay, so a URI emitted while nothing is collecting is not delivered later.
     */
    private val _receiptUri = MutableSharedFlow<URI>()
    val receiptUri: SharedFlow<URI> = _receiptUri.asSharedFlow() // hot exposure
    private val _receiptEmail = MutableSharedFlow<String>()
    val receiptEmail: SharedFlow<String> = _receiptEmail.asSharedFlow()
    private val _fuelSubsidy = MutableStateFlow<FuelSubsidyBreakdown?>(null)
    val fuelSubsidy: StateFlow<FuelSubsidyBreakdown?> = _fuelSubsidy.asStateFlow()

    private val _paymentDetail = MutableStateFlow(data)
    val paymentDetail: StateFlow<PayWithQRTransactionDetailPresentationModel> = _paymentDetail.asStateFlow()

    /**
     * Both sources are StateFlows, so this emits at once and again whenever either side changes.
     */
    val timelineWithDetail: Flow<Pair<Pair<List<TimelineTransactionDto>, String?>, PayWithQRTransactionDetailPresentationModel>> =
        combine(timeline, paymentDetail, ::Pair)

    private val _loyaltyTransaction = MutableStateFlow<LoyaltyTransaction?>(null)
    /**
     * A loyalty transaction is shown only when it is SUCCESSFUL and the payment is not a REFUND;
     * for example, a successful loyalty record on a refund detail yields null.
     */
    private val _loyaltyTransactionValid = combine(_loyaltyTransaction, _paymentDetail) { loyaltyTransaction, data ->
        if(data.type != TransactionDto.TypeEnum.REFUND && loyaltyTransaction?.state == LoyaltyTransactionDto.StatusEnum.SUCCESSFUL) {
            loyaltyTransaction
        } else {
            null
        }
    }
    /**
     * Eagerly keeps the filtered value up to date even before the UI collects; it is null until a
     * loyalty transaction passes the filter.
     */
    val loyaltyTransaction = _loyaltyTransactionValid.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // accountRepo badge flow. Check email verified
    private val _validEmailFlow = accountRepo.badgeFlow.map  {
        // A missing badge counts as not verified.
        it?.emailVerified ?: false
    }

    /**
     * The order is fixed: a is the verified-email flag, b is the flag string and c is the payment
     * detail. Collectors unpack the Triple by position.
     */
    val tripleFlow = combine(
        _validEmailFlow,
        featureManager.observeString(FeatureFlag.PaymentResendTransactionDetailsVerifyEmailVerification),
        paymentDetail
    ) { a, b, c ->
        Triple(a, b, c)
    }

    /**
     * Case is ignored on both sides: a passport starting "mys" matches a country whose alpha3Code
     * is "MYS". When no country matches, nothing is emitted.
     */
    fun emitCountryCodeForPassport(passportNumber: String) {
        viewModelScope.launch {
            // The first three characters of the passport number are compared with the country code
            val country = countriesRepo.fetchCountries().firstOrNull {
                // take(3) returns the whole string when it is shorter than three characters, so a
                // short number is compared as it stands.
                it.alpha3Code.uppercase() == passportNumber.take(3).uppercase()
            }
            if(country !=null) {
                _countryCode.emit(country.countryCode)
            }
        }
    }

    /**
     * Failures are dropped without an error or a loading indicator, and fuelSubsidy keeps its
     * previous value.
     */
    fun loadFuelSubsidy(id: String) {
        viewModelScope.launch {
            val result = fuelSubsidyRepo.fetchFuelSubsidy(id)
            when {
                result is Either.Value -> {
                    _fuelSubsidy.value = result.value.toFuelSubsidyBreakdown()
                }
            }
        }
    }

    fun loadLoyaltyTransaction() {
        // Uses the detail current at call time, so a detail later replaced by loadPayWithQRHistory
        // changes which reference is queried. Without a reference id nothing is loaded.
        val referenceId = paymentDetail.value.referenceId ?: return

        viewModelScope.launch {
            val result = loyaltyRepo.fetchLoyaltyTransaction(referenceId)
            when {
                result is Either.Value -> {
                    _loyaltyTransaction.emit(result.value.toLoyaltyTransactionModel())
                }
            }
        }
    }

    fun loadPayWithQRHistory(referenceId: String, type: TransactionDto.TypeEnum?) {
        viewModelScope.launch {
            // Every failure path in the when below falls through to setLoading(false).
            setLoading(true)

            val result = walletRepo.readPayWithScanQRHistory(
                referenceId,
                type
            )
            when {
                result is Either.Value -> {
                    // Replaces the detail from saved state; timelineWithDetail and tripleFlow both
                    // re-emit with it.
                    _paymentDetail.emit(result.value.toPresentationModel())
                }
                result is Either.Failure -> {
                    handleError(result.error)
                }
            }
            setLoading(false)
        }
    }

    fun resendReceipt(referenceId: String, isDuitNowTransferQrTransaction: Boolean, transactionType: TransactionDto.TypeEnum?, transactionSubType: TransactionDto.SubtypeEnum?) {
        viewModelScope.launch {
            setLoading(true)
            // DuitNow transfers go to their own endpoint, which also takes the transaction type
            // and subtype.
            val result = if (!isDuitNowTransferQrTransaction){
                walletRepo.resendQRPaymentReceipt(
                    referenceId
                )
            }else{
                walletRepo.resendDuitNowTransfer(
                    referenceId,
                    transactionType,
                    transactionSubType
                )
            }
            when {
                result is Either.Value -> {
                    // Even a successful response can end in an error when it carries no email.
                    emitReceiptEmail(result.value)
                }
                result is Either.Failure -> {
                    handleError(result.error)
                }
            }
            setLoading(false)
        }
    }

    fun downloadReceipt(cacheDirectory: File, referenceId: String, isDuitNowTransferQrTransaction: Boolean, transactionType: TransactionDto.TypeEnum?, transactionSubType: TransactionDto.SubtypeEnum?) {
        // Without an account id the call returns at once, showing no loading and no error.
        val accountId = accountRepo.badgeState.value?.accountId ?: return

        viewModelScope.launch {
            setLoading(true)

            val result = if (!isDuitNowTransferQrTransaction){
                walletRepo.downloadReceipt(
                    accountId,
                    referenceId,
                    "QROrder"
                )
            }else{
                walletRepo.downloadDuitNowTransferPDFReceipt(
                    accountId,
                    referenceId,
                    transactionType,
                    transactionSubType
                )
            }
            when {
                result is Either.Value -> {
                    // Can't get Uri. Write to disk first, and create Uri from the file
                    emitReceiptUri(cacheDirectory, result.value)
                }
                result is Either.Failure -> {
                    handleError(result.error)
                }
            }
            setLoading(false)
        }
    }

    fun loadTimeline(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)

            val result = transactionRepo.getTransactionTimeline(referenceId)
            when {
                result is Either.Value -> {
                    // Stored before the loyalty check, so the timeline shows even when no loyalty
                    // fetch follows.
                    _timeline.value = result.value to accountId
                    // When showing CHARGE timeline:
                    // Load the loyalty transaction if account is
                    // master (no circle id)
                    // or circle user (with circle id and matching circle owner id)
                    val firstChargeTimeline = result.value.firstOrNull {
                        it.type == TimelineTransactionDto.TimelineTypeEnum.CHARGE
                    }
                    // With a CHARGE entry and no circle id, loyalty loads. With circle id set, it
                    // loads only if circleOwnerId equals accountId. With no CHARGE entry, it does
                    // not load.
                    if (firstChargeTimeline != null &&
                        (firstChargeTimeline.circleId == null ||
                                firstChargeTimeline.circleOwnerId == accountId
                                )
                    ) {
                        loadLoyaltyTransaction()
                    }
                }
                result is Either.Failure -> {
                    handleError(result.error)
                }
            }
            setLoading(false)
        }
    }

    private suspend fun emitReceiptUri(cacheDirectory: File, body: ResponseBody) {
        // A null result is also stored, dropping any earlier URI; the error has already been
        // reported by createReceiptUri.
        val uri = createReceiptUri(cacheDirectory, body)
        receiptFileUri = uri
        uri?.run { _receiptUri.emit(this) }
    }

    private suspend fun emitReceiptEmail(successDto: ResendEWalletReceiptSuccessDto) {
        val email = successDto.email
        // A null or blank address is reported as UnknownError rather than emitted.
        if (email.isNullOrBlank()) {
            handleError(DomainError.UnknownError)
            return
        }
        _receiptEmail.emit(email)
    }


    /**
     * Runs on the IO dispatcher; bytes() reads the whole body into memory before writing. Each
     * call creates a new uniquely named file in cacheDirectory.
     */
    private suspend fun createReceiptUri(cacheDirectory: File, body: ResponseBody): URI? = withContext(Dispatchers.IO) {
        try {
            val receipt = File.createTempFile("receipt", ".temp", cacheDirectory)
            FileOutputStream(receipt).use {
                it.write(body.bytes())
            }
            receipt.toURI()
        } catch (e: Exception) {
            // Any failure in creating or writing the file is reported, logged and turned into a
            // null URI.
            handleError(DomainError.SystemException(e))
            CrashReporter.logException(e)
            null
        }
    }

    fun exportReceipt(destFileDescriptor: ParcelFileDescriptor) {
        // Runs on IO because it copies the file and works with the descriptor directly.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // When no receipt has been downloaded, this throws IllegalStateException, which
                // the catch below reports as a SystemException.
                val src = File(checkNotNull(receiptFileUri) { "missing source file" })
                // use closes the descriptor and both streams whether or not the copy succeeds.
                destFileDescriptor.use { pfd ->
                    FileOutputStream(pfd.fileDescriptor).use { dest ->
                        src.inputStream().use { it.copyTo(dest) }
                    }
                }
                // Reached only after a full copy; on failure the temp file and its URI stay, so
                // the export can be tried again.
                src.delete()
                receiptFileUri = null
            } catch (e: Exception) {
                handleError(DomainError.SystemException(e))
                CrashReporter.logException(e)
            }
        }
    }

    /**
     * Declared last, but read only in coroutines launched after construction, so it is already
     * initialised when emitCountryCodeForPassport runs.
     */
    private val _countryCode = MutableSharedFlow<String>()
    val countryCode = _countryCode.asSharedFlow()
}
