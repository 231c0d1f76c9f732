/*
 * Backs the fuel receipt screen. showReceipt, or fetchReceiptForOrder, which maps an order and
 * then calls it, stores the receipt and starts coroutines that load the station, refresh the
 * account, fetch the payment timeline and dunning data, load carbon emission details and resolve a
 * deep-link reference. Results reach the view through LiveData for loading, station and e-mail
 * state, and through flows for the receipt, checkout URL, emission details and combined dunning
 * state. showReceipt must run before fetchTransactionForReceipt, requestCheckoutRedirect,
 * resendReceipt or downloadPdf, and downloadPdf must set pdfInputStream before writePdf copies it.
 */
package com.alsaria.zap.fuel.receipt

import android.os.ParcelFileDescriptor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.analytics.events.PaymentEvent
import com.alsaria.zap.pelraro.domain.CarbonEmissionServiceType
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.toReceiptPresentationModel
import com.alsaria.zap.repo.AccountRepository
import repository.DunningRepository
import com.alsaria.zap.repo.StationRepo
import repository.TransactionsRepository
import com.alsaria.zap.ui.presentationmodel.ReceiptPresentationModel
import com.alsaria.zap.utils.Quintuple
import com.alsaria.zap.utils.pickCaptureResult
import com.alsaria.zap.utils.filterNotAuthorized
import com.alsaria.zap.utils.savedStateValue
import app.remote.api.FuelPurchaseRepository
import carbon.CarbonEmissionDetails
import carbon.CarbonEmissionRepository
import app.featureflags.FeatureFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import my.setel.client.model.payments.TimelineTransactionDto
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import com.alsaria.zap.usecase.download.DocumentFile
import app.documents.DocumentStorage
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull
import my.setel.client.model.orders.EInvoiceInstructionSetting

class FuelReceiptDetailsViewModel @Inject constructor(
    val stationRepo: StationRepo,
    val fuelRepo: FuelPurchaseRepository,
    val accountRepo: AccountRepository,
    val transactionRepo: TransactionsRepository,
    val pelraRoRepo: CarbonEmissionRepository,
    private val featureManager: FeatureManager,
    val paymentDunningRepo: DunningRepository,
    val analyticManager: AnalyticManager,
    handle: SavedStateHandle,
    documentsDir: File,
) : BaseViewModel() {
    /**
     * fileState reads the documents flow of this same instance, and downloadPdf saves into it.
     */
    private val documentStorage = DocumentStorage(documentsDir)

    /** Each downloaded receipt once it is written to the documents folder. */
    val fileState: SharedFlow<DocumentFile>
        get() = documentStorage.documents

    /** Set from the dunning mini app's result; a paid debt shows the payment timeline. */
    var isDunningPaymentSuccess = false

    /** Whether the payment timeline shows every transaction rather than the first ones. */
    var isShowAllTransactions = false

    /** Whether the receipt e-mail has been sent once from this screen. */
    var isFirstTimeSendClicked = false

    /** The fuel flag of this setting says whether the e-invoice instruction shows on fuel receipts. */
    val eInvoiceSetting: Flow<EInvoiceInstructionSetting> = featureManager
        .observeValue(FeatureFlag.RetailFuelOrderEinvoicingInstruction, null, EInvoiceInstructionSetting::class.java)
        .filterNotNull()

    /**
     * This is nullable, and checkDunning tracks its analytics event only when it is exactly true,
     * so a missing value acts like false.
     */
    private val isFromDeeplink by handle.savedStateValue<Boolean?>()

    /**
     * Only downloadPdf sets this, after a successful fetch, and nothing here resets it.
     */
    var pdfLoaded: Boolean = false

    /**
     * This stays null until loadDeepLinkReference's lookup finishes. It also stays null if the
     * transaction flow ends without a value or the transaction has no reference.
     */
    var deepLinkReference: String? = null

    /**
     * This is lateinit, so every method that reads it throws if showReceipt has not stored a
     * receipt first.
     */
    private lateinit var receipt: ReceiptPresentationModel

    /**
     * downloadPdf assigns this and writePdf reads it; writePdf's use block closes the stream after
     * one copy.
     */
    lateinit var pdfInputStream: InputStream

    val stationLiveData = MutableLiveData<Station>()

    /**
     * A null badge counts as not eligible.
     */
    private val eligibilityFlow = accountRepo.badgeFlow.map { it?.isActive ?: false }

    /**
     * This emits once both the badge state and the EligibilityConfig string have produced a value,
     * then again whenever either changes.
     */
    private val eligibilityPairFlow = combine(
        eligibilityFlow,
        featureManager.observeString(FeatureFlag.EligibilityConfig)
    ) { isActive, featureDetails -> Pair(isActive, featureDetails) }

    val loadingLiveData = MutableLiveData(false)

    val emailLiveData = MutableLiveData<String>()

    /**
     * This is null until loadPelraRo succeeds. The String half is the receipt's fuel quantity,
     * paired with the emission details.
     */
    private val carbonEmissionFlowData = MutableStateFlow<Pair<CarbonEmissionDetails, String>?>(null)
    val carbonEmissionFlow = carbonEmissionFlowData.asStateFlow()

    /**
     * The flow has no replay, so a checkout URL emitted while nothing collects is dropped.
     */
    private val requestCheckoutUrlFlowData = MutableSharedFlow<Pair<String, String>>()
    val requestCheckoutUrl = requestCheckoutUrlFlowData.asSharedFlow()

    private val transactionsFlowData = MutableStateFlow<List<TimelineTransactionDto>>(emptyList())
    private val transactionsFlow = transactionsFlowData.asStateFlow()
    /**
     * The transaction list starts empty, so this emits as soon as the other three sources have
     * values, then on any change. The second element is derived by pickCaptureResult from the same
     * list as the first.
     */
    val dunningState = combine(
        transactionsFlow,
        paymentDunningRepo.userDunningStateFlow,
        eligibilityPairFlow,
        featureManager.observeBoolean(FeatureFlag.DunningEnabled)
    ) { transactions, dunning, eligibilityState, featureFlagValue ->
        Quintuple(
            first = transactions,
            second = transactions.pickCaptureResult(),
            third = dunning,
            fourth = eligibilityState,
            fifth = featureFlagValue
        )
    }

    /**
     * There is no replay: fetchReceiptForOrder emits here before calling showReceipt, so a
     * collector that subscribes later misses that receipt.
     */
    private val receiptFlowData = MutableSharedFlow<ReceiptPresentationModel>()
    val receiptFlow = receiptFlowData.asSharedFlow()

    var initialLoad = true

    private val transactionEventFlowData = MutableSharedFlow<Unit>()
    /**
     * This signals success only; the fetched transaction details are not passed to collectors.
     */
    val transactionEventFlow = transactionEventFlowData.asSharedFlow()

    /**
     * This is read once at construction from the current badge state. It is null if no badge was
     * loaded by then, and it does not follow later refreshes.
     */
    val accountId = accountRepo.badgeState.value?.accountId

    /**
     * The fetched dunnings are not stored here; they only drive analytics and error handling. For
     * example, a non-empty list with isFromDeeplink true tracks one ReceiptDunningAction from
     * MINI_APP, while an empty list or a false or null flag tracks nothing.
     */
    private fun checkDunning(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)
            val eitherDunning = paymentDunningRepo.fetchUserDunnings(referenceId)
            if (eitherDunning is Either.Value) {
                if (eitherDunning.value.firstOrNull() != null && isFromDeeplink == true) {
                    analyticManager.trackEventModel(
                        PaymentEvent.ReceiptDunningAction(
                            source = PaymentEvent.DunningSource.MINI_APP
                        )
                    )
                }
            }
            if (eitherDunning is Either.Failure) {
                handleError(eitherDunning.error)
            }
            setLoading(false)
        }
    }

    /**
     * firstOrNull takes only the first value of the transaction flow, so later updates to that
     * transaction do not change deepLinkReference.
     */
    private fun loadDeepLinkReference(orderId: String) {
        viewModelScope.launch {
            deepLinkReference = transactionRepo.observeTransaction(orderId).firstOrNull()?.referenceId
        }
    }

    /**
     * Only a success is published. A failure leaves the previous value, which is null on first
     * load, and handleError is not called.
     */
    private fun loadPelraRo(orderId: String, fuelQuantity: String) {
        viewModelScope.launch {
            val either = pelraRoRepo.getEmissionDetails(orderId, CarbonEmissionServiceType.FUEL_ORDER)
            if (either is Either.Value) {
                carbonEmissionFlowData.emit(Pair(either.value, fuelQuantity))
            }
        }
    }

    /**
     * Entries are passed through filterNotAuthorized before they are stored. A failure keeps the
     * previous list, which stays empty if nothing loaded yet.
     */
    private fun loadTransactions(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)
            val eitherTransactions = transactionRepo.fetchTimeline(orderId = referenceId)
            if (eitherTransactions is Either.Value) {
                transactionsFlowData.value = eitherTransactions.value.filterNotAuthorized()
            }
            if (eitherTransactions is Either.Failure) {
                handleError(eitherTransactions.error)
            }
            setLoading(false)
        }
    }

    /**
     * The receipt is stored before the loaders start, because the later methods read this.receipt.
     * The loaders then run concurrently. The timeline and dunning lookups both use orderId as
     * their reference.
     */
    fun showReceipt(receipt: ReceiptPresentationModel) {
        this.receipt = receipt
        loadStation(receipt.stationId)
        refreshAccount()
        loadReceiptDetails(receipt.orderId)
        loadPelraRo(receipt.orderId, receipt.fuelQuantity)
        loadDeepLinkReference(receipt.orderId)
    }

    /**
     * This returns without fetching or touching the loading flag when the receipt has no
     * transaction id.
     */
    fun fetchTransactionForReceipt() {
        val txId = receipt.transactionId ?: return
        viewModelScope.launch {
            setLoading(true)
            val eitherTransactionDetails = transactionRepo.fetchTransaction(txId)
            if (eitherTransactionDetails is Either.Value) {
                transactionEventFlowData.emit(Unit)
            }
            if (eitherTransactionDetails is Either.Failure) {
                handleError(eitherTransactionDetails.error)
            }
            setLoading(false)
        }
    }

    /**
     * A successful but null checkout emits nothing and reports no error. The station is fetched
     * again rather than read from stationLiveData, and a missing station yields an empty name. The
     * &utm_medium=mini suffix is appended to the redirect URL verbatim.
     */
    fun requestCheckoutRedirect(orderId: String) {
        viewModelScope.launch {
            setLoading(true)
            val eitherCheckout = paymentDunningRepo.payDebt(orderId)
            if (eitherCheckout is Either.Value && eitherCheckout.value != null) {
                val checkout = eitherCheckout.value!!
                val station = stationRepo.getStation(receipt.stationId)
                requestCheckoutUrlFlowData.emit(
                    Pair(
                        checkout.checkoutSession.redirectUrl + "&utm_medium=mini",
                        station?.name.orEmpty()
                    )
                )
            }
            if (eitherCheckout is Either.Failure) {
                handleError(eitherCheckout.error)
            }
            setLoading(false)
        }
    }

    /**
     * Nothing returned by refreshAccount is read here.
     */
    fun refreshAccount() {
        viewModelScope.launch {
            accountRepo.refreshAccount()
        }
    }

    /**
     * The result is posted even when null, which replaces any station shown before.
     */
    fun loadStation(stationId: String) {
        viewModelScope.launch {
            val station = stationRepo.getStation(stationId = stationId)
            stationLiveData.value = station
        }
    }

    /**
     * emailLiveData receives the response e-mail only when the status equals sent in any letter
     * case, such as SENT or Sent. Any other status, or a failure, posts null.
     */
    fun resendReceipt() {
        viewModelScope.launch {
            setLoading(true)
            val eitherFuelReceiptResponse = fuelRepo.resendFuelReceipt(receipt.orderId)
            if (eitherFuelReceiptResponse is Either.Value) {
                if (eitherFuelReceiptResponse.value.status.equals("sent", ignoreCase = true)) {
                    emailLiveData.value = eitherFuelReceiptResponse.value.email
                } else {
                    emailLiveData.value = null
                }
            } else if (eitherFuelReceiptResponse is Either.Failure) {
                handleError(eitherFuelReceiptResponse.error)
                emailLiveData.value = null
            }
            setLoading(false)
        }
    }

    /**
     * This runs on the IO dispatcher. The nested use blocks close the output stream, and the
     * descriptor with it, and then the input stream, even if the write throws. readBytes holds the
     * whole PDF in memory before writing.
     */
    fun writePdf(parcelFileDescriptor: ParcelFileDescriptor) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val fileOutputStream = ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor)
                fileOutputStream.use { pdfInputStream.use { input -> fileOutputStream.write(input.readBytes()) } }
                // The caught exceptions are only printed, so callers get no failure signal.
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * On success the response body's byte stream is kept in pdfInputStream and also handed to
     * saveDocument. The file name is built from the receipt's completion time.
     */
    fun downloadPdf() {
        viewModelScope.launch {
            setLoading(true)
            val eitherFuelResponse = fuelRepo.getFuelReceipt(receipt.orderId)
            if (eitherFuelResponse is Either.Value) {
                pdfInputStream = eitherFuelResponse.value.byteStream()
                // Marks the PDF as loaded before it is saved to the documents folder.
                pdfLoaded = true
                documentStorage.saveDocument(pdfInputStream, documentStorage.buildReceiptFileName(receipt.transactionCompletedAt))
            } else if (eitherFuelResponse is Either.Failure) {
                handleError(eitherFuelResponse.error)
            }
            setLoading(false)
        }
    }

    /**
     * A failed order lookup is ignored: no error is handled and no loading state is shown. Both
     * nulls go to toReceiptPresentationModel as they are.
     */
    fun fetchReceiptForOrder(orderId: String) {
        viewModelScope.launch {
            val eitherOrder = fuelRepo.getOrder(orderId)
            if (eitherOrder is Either.Value) {
                val receipt = eitherOrder.value.toReceiptPresentationModel(null, null)
                receiptFlowData.emit(receipt)
                showReceipt(receipt)
            }
        }
    }

    /**
     * Each async block only launches another coroutine through loadTransactions or checkDunning.
     * awaitAll therefore returns once both are started, not when their fetches finish.
     */
    fun loadReceiptDetails(referenceId: String) {
        viewModelScope.launch {
            awaitAll(
                async { loadTransactions(referenceId) },
                async { checkDunning(referenceId) },
            )
        }
    }
}
