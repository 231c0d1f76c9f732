/*
 * Backs a screen that shows one QR payment transaction and its receipt actions. The detail starts
 * from saved state and can be replaced by a wallet fetch; the timeline, loyalty and fuel subsidy
 * lookups fill their own flows, and the combined flows pair them for the screen. A receipt
 * download writes the PDF body to a cache file, stores its URI in receiptFileUri and emits it,
 * which becomes a RequireUri side effect. The screen answers with a file descriptor, and
 * saveReceiptTo copies the cache file there and deletes it, so saveReceiptTo works only after a
 * successful download. Resending a receipt emits the email address the receipt went to.
 */
package com.alsaria.zap.ewallet

import android.os.ParcelFileDescriptor
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.ewallet.model.PayWithQRTransactionDetailPresentationModel
import com.alsaria.zap.fuelsubsidy.FuelSubsidyBreakdown
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.toLoyaltyTransactionModel
import com.alsaria.zap.repo.AccountRepository
import repository.FuelSubsidyRepository
import repository.LoyaltyRepository
import repository.TransactionsRepository
import repository.CountriesRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.savedStateValue
import payqr.toPresentationModel
import app.featureflags.FeatureFlag
import app.model.LoyaltyTransaction
import base.BaseViewModel
import java.io.File
import java.io.FileInputStream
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
import my.setel.client.model.orders.ResendEWalletReceiptSuccessDto
import my.setel.client.model.payments.TimelineTransactionDto
import my.setel.client.model.payments.TransactionDto
import okhttp3.ResponseBody

/**
 * featureManager and handle are used only while properties are initialised and are not kept as
 * fields.
 */
class PayWithQRTransactionDetailViewModel @Inject constructor(
    private val walletRepo: WalletRepository,
    private val accountRepo: AccountRepository,
    private val loyaltyRepo: LoyaltyRepository,
    private val transactionRepo: TransactionsRepository,
    private val fuelSubsidyRepo: FuelSubsidyRepository,
    private val countriesRepo: CountriesRepository,
    featureManager: FeatureManager,
    handle: SavedStateHandle,
) : BaseViewModel() {

    // Transaction detail kept in the saved state handle
    private val data: PayWithQRTransactionDetailPresentationModel by handle.savedStateValue()

    // URI of the temporary receipt file written from the API response;
    // the file is deleted once the receipt has been saved to the chosen destination
    private var receiptFileUri: URI? = null

    /**
     * The second value of the pair is the accountId read at construction and is stored alongside
     * each fetched timeline; both values start empty or null.
     */
    private val _timeline = MutableStateFlow<Pair<List<TimelineTransactionDto>, String?>>(
        Pair(listOf(), null),
    )
    private val timeline = _timeline.asStateFlow()

    /**
     * With no replay buffer, a URI emitted while nothing is collecting is dropped, and the screen
     * is not asked for a destination.
     */
    private val _receiptUri = MutableSharedFlow<URI>()
    val receiptUri: SharedFlow<URI> = _receiptUri.asSharedFlow()

    /**
     * Each receipt written to the cache asks the screen for a destination to save it to.
     */
    val pdfDownloadSideEffect: Flow<PdfDownloadSideEffect> = receiptUri.map { PdfDownloadSideEffect.RequireUri }

    /**
     * Also has no replay, so an email emitted with no collector is lost.
     */
    private val _receiptEmail = MutableSharedFlow<String>()
    val receiptEmail: SharedFlow<String> = _receiptEmail.asSharedFlow()

    private val _fuelSubsidy = MutableStateFlow<FuelSubsidyBreakdown?>(null)
    val fuelSubsidy: StateFlow<FuelSubsidyBreakdown?> = _fuelSubsidy.asStateFlow()

    /**
     * Seeded from the saved detail; loadPayWithQrDetail replaces it with the fetched model.
     */
    private val _transactionDetail =
        MutableStateFlow<PayWithQRTransactionDetailPresentationModel>(data)
    val transactionDetail = _transactionDetail.asStateFlow()

    /**
     * Both sources are StateFlows, so the pair emits at once with an empty timeline and again
     * whenever either side changes.
     */
    val timelineWithDetail = timeline.combine(transactionDetail) { timeline, detail ->
        timeline to detail
    }

    private val _loyaltyTransaction = MutableStateFlow<LoyaltyTransaction?>(null)
    val loyaltyTransaction = _loyaltyTransaction
        .combine(_transactionDetail) { loyaltyTx, transactionDetail ->
            loyaltyTx.takeIf {
                // A loyalty transaction is exposed only for non-refund details in the SUCCESSFUL
                // state; for example, a successful loyalty record on a REFUND detail yields null.
                // Eager sharing keeps the value current even with no collector.
                transactionDetail.type != TransactionDto.TypeEnum.REFUND &&
                    it?.state == my.setel.client.model.loyalty.TransactionDto.StatusEnum.SUCCESSFUL
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )
    /**
     * An account that is not loaded yet counts as not verified.
     */
    private val accountFlag = accountRepo.badgeState.map { it?.emailVerified ?: false }
    /**
     * Emits (email verified, flag string, detail) again whenever any of the three sources changes.
     */
    val detailTriple = combine(
        accountFlag,
        featureManager.observeString(FeatureFlag.PaymentResendTransactionDetailsVerifyEmailVerification),
        transactionDetail,
    ) { isSubscribed, featureValue, detail ->
        Triple(isSubscribed, featureValue, detail)
    }

    /**
     * Read once at construction; if the account is not loaded then, it stays null for the timeline
     * pair and for the ownership check in loadTimeline.
     */
    private val accountId = accountRepo.badgeState.value?.accountId

    /**
     * The result is stored even when it is null, which clears any earlier URI; only a non-null URI
     * is emitted.
     */
    private suspend fun emitReceiptUri(
        cacheDirectory: File,
        responseBody: ResponseBody,
    ) {
        val uri = writeReceiptFile(cacheDirectory, responseBody)
        receiptFileUri = uri
        if (uri != null) {
            _receiptUri.emit(uri)
        }
    }

    /**
     * A null or blank email counts as a failure and is reported as UnknownError instead of being
     * emitted.
     */
    private suspend fun emitReceiptEmail(receiptDto: ResendEWalletReceiptSuccessDto) {
        val email = receiptDto.email
        if (!email.isNullOrBlank()) {
            _receiptEmail.emit(email)
        } else {
            handleError(DomainError.UnknownError)
        }
    }

    private suspend fun writeReceiptFile(
        cacheDirectory: File,
        responseBody: ResponseBody,
    ): URI? {
        // Suspends the calling coroutine until the write finishes on the IO dispatcher, so the URI
        // is known before it is stored and emitted.
        return withContext(Dispatchers.IO) {
            // Declared outside the try so the catch block can delete a file that was created
            // before the write failed.
            var file: File? = null
            try {
                // create temporary file to store the receipt
                file = File.createTempFile("receipt", ".temp", cacheDirectory)
                // The stream is always closed; if the write throws, the partial file is deleted,
                // the exception is reported and null is returned.
                FileOutputStream(file).use { fos -> fos.write(responseBody.bytes()) }
                // responseBody.bytes() reads the whole body into memory before writing it.
                file.toURI()
            } catch (exception: Exception) {
                file?.delete()
                handleError(DomainError.SystemException(exception))
                CrashReporter.logException(exception)
                return@withContext null
            }
        }
    }

    private val _countryCode = MutableSharedFlow<String>()
    val countryCode = _countryCode.asSharedFlow()

    /**
     * Finds the country by ISO3 code, ignoring case. For example, "mys1234" takes "mys", which
     * matches "MYS". A number shorter than three characters is compared whole, and when no country
     * matches nothing is emitted.
     */
    fun emitCountryCodeForPassport(passportNumber: String) {
        viewModelScope.launch {
            // The first three characters of the passport number are compared with the country code
            val country = countriesRepo.fetchCountries().firstOrNull {
                it.iso3.uppercase() == passportNumber.take(3).uppercase()
            }
            if (country != null) {
                _countryCode.emit(country.name)
            }
        }
    }

    /**
     * Reads the account again after the email is verified, so the email verification flag
     * re-emits from the stored account.
     */
    fun refreshProfile() {
        viewModelScope.launch { accountRepo.refreshAccount() }
    }

    /**
     * On success the breakdown replaces the current value; on failure the previous value,
     * initially null, stays.
     */
    fun loadFuelSubsidy(id: String) {
        viewModelScope.launch {
            when (val result = fuelSubsidyRepo.getSubsidyBreakdownById(id)) {
                is Either.Value -> {
                    _fuelSubsidy.value = result.value.toFuelSubsidyBreakdown()
                }

                is Either.Failure -> {
                    // Errors are not reported
                }
            }
        }
    }

    fun loadLoyaltyTransaction() {
        // Uses the reference ID of the current detail and returns without launching when it is
        // null.
        val loyaltyId = transactionDetail.value.referenceId ?: return

        viewModelScope.launch {
            when (val result = loyaltyRepo.fetchTransaction(loyaltyId)) {
                is Either.Value -> {
                    // A null result from the repository clears any earlier loyalty transaction.
                    _loyaltyTransaction.emit(result.value?.toLoyaltyTransactionModel())
                }

                is Either.Failure -> {
                    // Errors are not reported
                }
            }
        }
    }

    /**
     * The loading flag is turned on before the fetch and off after it, whatever the result; on
     * failure the detail keeps its previous value.
     */
    fun loadPayWithQrDetail(
        referenceId: String,
        type: TransactionDto.TypeEnum?,
    ) {
        viewModelScope.launch {
            setLoading(true)
            val result = walletRepo.readPayWithScanQRHistory(referenceId, type)
            when (result) {
                is Either.Value -> {
                    _transactionDetail.emit(result.value.toPresentationModel())
                }

                is Either.Failure -> {}
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }

    /**
     * Runs on the IO dispatcher and depends on downloadReceipt having stored receiptFileUri;
     * otherwise it fails with "missing source file".
     */
    fun saveReceiptTo(destination: ParcelFileDescriptor) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // check if file has already been created
                val receiptFileUri = receiptFileUri ?: throw IllegalStateException("missing source file")

                val receiptFile = File(receiptFileUri)

                // save from the temporary file to the user specified location
                val fos = FileOutputStream(destination.fileDescriptor)
                val sourceInput = FileInputStream(receiptFile)

                // The nested use blocks close both streams even if the copy throws.
                sourceInput.use { fos.use { sourceInput.copyTo(fos) } }
                destination.close()

                // delete the file once the file save has been done
                receiptFile.delete()
                // Clearing the URI means a second save without a new download ends in the
                // missing-source error.
                this@PayWithQRTransactionDetailViewModel.receiptFileUri = null
            } catch (exception: Exception) {
                // The descriptor may already be closed, or closing may throw again, so the failure
                // is ignored here to let the original exception be reported.
                runCatching { destination.close() }
                handleError(DomainError.SystemException(exception))
                CrashReporter.logException(exception)
                return@launch
            }
        }
    }

    /**
     * The type and subtype are passed only for DuitNow transfers; the plain QR resend uses just
     * the reference ID.
     */
    fun resendReceipt(
        referenceId: String,
        isDuitNowTransferQrTransaction: Boolean,
        transactionType: TransactionDto.TypeEnum?,
        transactionSubType: TransactionDto.SubtypeEnum? = null,
    ) {
        viewModelScope.launch {
            setLoading(true)
            val result =
                if (!isDuitNowTransferQrTransaction) {
                    walletRepo.resendQRPaymentReceipt(referenceId)
                } else {
                    walletRepo.resendDuitNowTransfer(referenceId, transactionType, transactionSubType)
                }

            when (result) {
                is Either.Value -> {
                    emitReceiptEmail(result.value)
                }

                is Either.Failure -> {}
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun downloadReceipt(
        cacheDirectory: File,
        referenceId: String,
        isDuitNowTransferQrTransaction: Boolean,
        transactionType: TransactionDto.TypeEnum?,
        transactionSubType: TransactionDto.SubtypeEnum? = null,
    ) {
        // Reads the account ID fresh, unlike the accountId field, and returns without showing
        // loading when no account is loaded.
        val accountId = accountRepo.badgeState.value?.accountId ?: return
        viewModelScope.launch {
            setLoading(true)
            val result =
                if (!isDuitNowTransferQrTransaction) {
                    walletRepo.downloadReceipt(accountId, referenceId, "QROrder")
                } else {
                    walletRepo.downloadDuitNowTransferPDFReceipt(accountId, referenceId, transactionType, transactionSubType)
                }

            when (result) {
                is Either.Value -> {
                    // A null body emits nothing and leaves any earlier receiptFileUri in place.
                    result.value?.let { emitReceiptUri(cacheDirectory, it) }
                }

                is Either.Failure -> {}
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun loadTimeline(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)
            val result = transactionRepo.fetchTimeline(transactionId = referenceId)
            when (result) {
                is Either.Value -> {
                    val timeline = result.value
                    // Stores the timeline together with the construction-time account ID, not the
                    // account ID current at fetch time.
                    _timeline.value = timeline to accountId
                    // Only the first CHARGE entry is checked for ownership.
                    val chargeTransaction =
                        timeline.firstOrNull { it.type == TimelineTransactionDto.TimelineTypeEnum.CHARGE }
                    // Load loyalty transaction if charge transaction is from this user
                    if (chargeTransaction != null &&
                        (chargeTransaction.circleId == null || chargeTransaction.circleOwnerId == accountId)
                    ) {
                        // The loyalty lookup is checked only for a charge without a circle or one
                        // whose circle owner is this account. For example, with circleId "c1", an
                        // owner ID equal to accountId loads it, while a null accountId against a
                        // set owner skips it. It starts its own coroutine, so the loading flag
                        // below clears before the lookup finishes.
                        loadLoyaltyTransaction()
                    }
                }

                is Either.Failure -> {}
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }
}
